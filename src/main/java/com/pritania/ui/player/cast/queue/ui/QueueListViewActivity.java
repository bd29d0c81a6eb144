/*
 * Hosts the cast queue list: on first creation it puts a QueueListFragment in the activity's
 * content area.
 */
package com.pritania.ui.player.cast.queue.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import queue.QueueListFragment;

/** The screen of the cast queue. */
public class QueueListViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new QueueListFragment()).commit();
        }
    }
}
