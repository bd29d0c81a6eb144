/*
 * Mirrors the cast queue's current item. The title and subtitle are refreshed once at creation and
 * again on every queue status update from the remote client. The play/pause button forwards to
 * that same client. The callback is registered in onCreate and removed in onDestroy, and only when
 * a client exists.
 */
package com.pritania.ui.player.cast;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pritania.R;

import queue.QueueDataProvider;

/**
 * The full-screen controls of what plays on the cast device: the title and subtitle of the queue's
 * current item, and a play/pause button.
 */
public class ExpandedControlsActivity extends AppCompatActivity {
    /**
     * A single instance is kept in a field so that onDestroy can unregister the very object that
     * onCreate registered.
     */
    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onQueueStatusUpdated() {
            showCurrentItem();
        }
    };
    private RemoteMediaClient remoteMediaClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_controls);
        // May be null, and every use below checks for that.
        remoteMediaClient = QueueDataProvider.getInstance(this).getRemoteMediaClient();
        findViewById(R.id.play_pause).setOnClickListener(v -> {
            // While no remote client is present, taps on the button do nothing.
            if (remoteMediaClient != null) {
                remoteMediaClient.G();
            }
        });
        // Without a client there is no callback, so the text shows only what is current at
        // creation.
        if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(statusCallback);
        }
        // Fills the text right away instead of waiting for the first queue update.
        showCurrentItem();
    }

    @Override
    protected void onDestroy() {
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusCallback);
        }
        super.onDestroy();
    }

    /**
     * Reads the provider's current item each time it is called. With no item, or an item without
     * metadata, both lines are set to empty text.
     */
    private void showCurrentItem() {
        MediaQueueItem item = QueueDataProvider.getInstance(this).currentItem;
        MediaMetadata metadata = item != null ? item.getMedia().getMetadata() : null;
        ((TextView) findViewById(R.id.title)).setText(metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : "");
        ((TextView) findViewById(R.id.subtitle)).setText(metadata != null ? metadata.getString(MediaMetadata.KEY_SUBTITLE) : "");
    }
}
