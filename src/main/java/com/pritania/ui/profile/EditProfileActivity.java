/*
 * Fills the form from the stored account, and on save sends the fields to the backend. An empty
 * password field makes it send only the name and email. A successful reply replaces the stored
 * account and closes the screen; any failure shows a message and keeps the form.
 */
package com.pritania.ui.profile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;

import app.network.ApiService;
import injection.AppInitializer;
import managers.ConfigHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import subscription.SubscriptionInfo;

/**
 * Edits the signed-in account's name, email and (when one is typed) password on the backend, and
 * stores the account it sends back.
 */
public class EditProfileActivity extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;

    public ConfigHolder authManager;
    public ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before authManager and api are used, since nothing in
        // this class assigns them.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        EditText name = findViewById(R.id.et_name);
        EditText email = findViewById(R.id.et_email);
        EditText password = findViewById(R.id.et_password);
        // The password field is left empty on purpose, so saving without typing one keeps the
        // current password.
        name.setText(authManager.getUser().name);
        email.setText(authManager.getUser().getEmail());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String n = name.getText().toString();
            String e = email.getText().toString();
            // Read at tap time. For example, p = "" calls updateAccountDetails(n, e), and p = "x"
            // calls updateAccount(n, e, "x"); the name and email are sent as typed, with no
            // checks.
            String p = password.getText().toString();
            (p.isEmpty() ? api.updateAccountDetails(n, e) : api.updateAccount(n, e, p)).enqueue(new Callback<SubscriptionInfo>() {
                @Override
                public void onResponse(Call<SubscriptionInfo> call, Response<SubscriptionInfo> response) {
                    if (response.isSuccessful()) {
                        // The stored account becomes the backend's reply, not the values typed
                        // into the form.
                        authManager.saveUser(response.body());
                        Toast.makeText(EditProfileActivity.this, R.string.profile_saved, Toast.LENGTH_SHORT).show();
                        // The screen closes only on success. On a refusal or a network failure the
                        // typed values stay so the user can try again.
                        finish();
                    } else {
                        Toast.makeText(EditProfileActivity.this, R.string.profile_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionInfo> call, Throwable t) {
                    Toast.makeText(EditProfileActivity.this, R.string.profile_failed, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
