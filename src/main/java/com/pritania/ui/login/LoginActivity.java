/*
 * Sets up the login screen. The access-code gate is chosen in onCreate from the stored settings
 * and the stored code, and the buttons call checkAccessCode, login or register. A successful login
 * or registration stores the token and calls loginViewModel.register(). The resetResult observer
 * then takes over: it stores the fetched account and opens the next screen. The shared registered
 * flag is what lets that observer tell a new account from a plain sign-in.
 */
package com.pritania.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.register.RegistrationSucess;
import com.pritania.ui.viewmodels.LoginViewModel;

import app.ads.click.ObserverCallback;
import auth.AuthResponse;
import config.PlayerSettings;
import injection.AppInitializer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import managers.AdsManager;
import managers.ConfigHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppSettings;

/**
 * The login screen: signs in with email and password, or creates an account with a name too,
 * stores the login and the account, then opens the main screen (after a new account, the
 * registration success screen). When the settings turn the access code on, the form shows only once
 * the backend has accepted the app's access code, which is then stored.
 */
public class LoginActivity extends AppCompatActivity {
    public ViewModelProvider.Factory viewModelFactory;
    public PlayerSettings tokenManager;
    public ConfigHolder authManager;
    public LoginViewModel loginViewModel;
    /**
     * Set to true only by a successful register call. The resetResult observer reads it to choose
     * RegistrationSucess over BaseActivity; it is never set back to false.
     */
    public boolean registered;
    public AdsManager settingsManager;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public View code_access_enable;
    public View formContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before settingsManager, sharedPreferences and the other
        // fields are read, since nothing in this class assigns them.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        code_access_enable = findViewById(R.id.code_access_enable);
        formContainer = findViewById(R.id.form_container);
        // The form is hidden only when the setting equals exactly 1 and no code is stored yet. For
        // example, a setting of 1 with a code already stored skips the gate, and a setting of 0
        // never shows it.
        if (settingsManager.getSettings().getCodeAccessEnable() == 1 && sharedPreferences.getString(AppSettings.ACCESS_CODE, null) == null) {
            code_access_enable.setVisibility(View.VISIBLE);
            formContainer.setVisibility(View.GONE);
        }
        // The code is read from the field at tap time, not when the listener is set.
        findViewById(R.id.btn_access_code).setOnClickListener(v -> checkAccessCode(
                ((EditText) findViewById(R.id.tv_access_code)).getText().toString()));
        // The listeners above read loginViewModel only when tapped, which is after onCreate has
        // assigned it here.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The account is fetched with the new login; once it is stored the main screen opens.
        loginViewModel.resetResult.observe(this, user -> {
            authManager.saveUser(user);
            // registered is true only after register succeeded, so a plain login always lands on
            // BaseActivity.
            startActivity(new Intent(this, registered ? RegistrationSucess.class : BaseActivity.class));
            // Closes the login screen so that going back from the next screen does not return to
            // it.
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

    /**
     * Asks the backend whether the access code is the app's; its answer goes to ObserverCallback's
     * access-code case (a match stores the code and shows the login form, else the screen says it is
     * wrong).
     */
    public void checkAccessCode(String code) {
        // The callback is given the typed code so that it can store that exact code when the
        // backend accepts it.
        ObserverCallback answer = new ObserverCallback(this, code);
        // The request runs on the io scheduler and answers on the main thread. An error is turned
        // into onChanged(null), so the callback sees a failed request as a null answer.
        loginViewModel.disposables.add(loginViewModel.repository.api.checkPassword(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer::onChanged, e -> answer.onChanged(null)));
    }

    /** Creates the account; its login is stored and the account fetched as after a login. */
    public void register(String name, String email, String password) {
        // Retrofit's enqueue is asynchronous, and on Android its callbacks run on the main thread,
        // which is what lets them show Toasts.
        loginViewModel.repository.api.register(name, email, password).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    tokenManager.saveToken(response.body());
                    // Set before loginViewModel.register(), so the flag is already true when the
                    // account fetch reaches the resetResult observer.
                    registered = true;
                    loginViewModel.register();
                } else {
                    // The server answered with a non-success status, so no token is stored and the
                    // flag stays unchanged.
                    Toast.makeText(LoginActivity.this, R.string.register_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // The request itself failed, for example with no network; the user sees the same
                // message as for a refused registration.
                Toast.makeText(LoginActivity.this, R.string.register_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Signs in the same way as register, but leaves registered untouched, so a successful login
     * opens BaseActivity unless this same screen registered earlier.
     */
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
