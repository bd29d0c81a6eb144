/*
 * Shows the success layout and hands the continue button to an ActionClickListener that holds this
 * activity.
 */
package com.pritania.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;

import app.ads.click.ActionClickListener;

/**
 * Shown once a new account is created and signed in; continuing opens the main screen and closes
 * this one.
 */
public class RegistrationSucess extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_success);
        // The listener receives this activity, which is what lets it close this screen.
        findViewById(R.id.btn_continue).setOnClickListener(new ActionClickListener(this));
    }
}
