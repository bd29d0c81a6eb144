package com.pritania.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.register.RegistrationSucess;
import com.pritania.ui.viewmodels.LoginViewModel;

import auth.AuthResponse;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.ConfigHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen: signs in with email and password, or creates an account with a name too,
 * stores the login and the account, then opens the main screen (after a new account, the
 * registration success screen).
 */
public class LoginActivity extends AppCompatActivity {
    public ViewModelProvider.Factory viewModelFactory;
    public PlayerSettings tokenManager;
    public ConfigHolder authManager;
    public LoginViewModel loginViewModel;
    public boolean registered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The account is fetched with the new login; once it is stored the main screen opens.
        loginViewModel.resetResult.observe(this, user -> {
            authManager.saveUser(user);
            startActivity(new Intent(this, registered ? RegistrationSucess.class : BaseActivity.class));
            finish();
        });
        findViewById(R.id.btn_login).setOnClickListener(v -> login(
                ((EditText) findViewById(R.id.tv_email)).getText().toString(),
                ((EditText) findViewById(R.id.tv_password)).getText().toString()));
        findViewById(R.id.btn_register).setOnClickListener(v -> register(
                ((EditText) findViewById(R.id.tv_name)).getText().toString(),
                ((EditText) findViewById(R.id.tv_email)).getText().toString(),
                ((EditText) findViewById(R.id.tv_password)).getText().toString()));
    }

    /** Creates the account; its login is stored and the account fetched as after a login. */
    public void register(String name, String email, String password) {
        loginViewModel.repository.api.register(name, email, password).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    tokenManager.saveToken(response.body());
                    registered = true;
                    loginViewModel.register();
                } else {
                    Toast.makeText(LoginActivity.this, R.string.register_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, R.string.register_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void login(String email, String password) {
        loginViewModel.repository.api.login(email, password).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    tokenManager.saveToken(response.body());
                    loginViewModel.register();
                } else {
                    Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
