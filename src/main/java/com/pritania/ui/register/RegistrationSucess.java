package com.pritania.ui.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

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
        // Stands for app.ads.click.ActionClickListener's branch of this screen until that file
        // comes into the build.
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        });
    }
}
