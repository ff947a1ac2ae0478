/*
 * Signs a user in with a code and password through Repository.login, then fetches the patient
 * details and restarts into MainActivity. The activity is itself the callback for the login
 * request. On success it stores the remember-me fields, the Set-Cookie header as the API token and
 * the code as the chat name, writes the push token to Firestore and then calls
 * GettingPatientDetails. The progress HUD shown on button press stays up until that second request
 * ends. Every error path of both requests dismisses it and shows a toast, except unauthenticated
 * on the details call, which passes control to prefManger.unAuthorize.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.ValidationLayer;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.PatientDataModel;
import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerHandler;
import com.google.firebase.firestore.FirebaseFirestore;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements
        ServerHandler.MyCallback<ServerResponse> {

    EditText etCode;
    EditText etPassword;
    Button btnLogin;
    TextView tvVisitor, tvVisitorAr;
    View viewForgetPassword;
    View viewSignUp;
    CheckBox cbRememberMe;

    KProgressHUD kProgressHUD;
    PrefManger prefManger;

    FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Common.hidebars(LoginActivity.this);

        bind();
        init();
        onClicks();
    }

    private void bind() {
        db = FirebaseFirestore.getInstance();

        prefManger = new PrefManger(LoginActivity.this);
        kProgressHUD = Common.getDialog(LoginActivity.this);

        viewSignUp = findViewById(R.id.viewSignUp);
        btnLogin = findViewById(R.id.btnLogin);
        viewForgetPassword = findViewById(R.id.viewForgetPassword);

        etCode = findViewById(R.id.etCode);
        etPassword = findViewById(R.id.etPassword);

        tvVisitor = findViewById(R.id.tvVisitor);
        tvVisitorAr = findViewById(R.id.tvVisitorAr);

        cbRememberMe = findViewById(R.id.cbRememberMe);
    }

    private void init() {

        // Prefills the fields with the values saved by a login with "remember me" checked. A login
        // without it saves empty strings, so the fields then start blank.
        etCode.setText("" + prefManger.getLoggedUN());
        etPassword.setText("" + prefManger.getLoggedPW());

    }

    private void onClicks() {
        LoginActivity activity = LoginActivity.this;

        btnLogin.setOnClickListener(v -> {

            // The HUD is shown only when a request is actually sent, and every callback of the
            // login request or of the follow-up details request dismisses it.
            if (validate()) {
                kProgressHUD.show();

                Repository.login(etCode.getText().toString(),
                        etPassword.getText().toString()).enqueue(activity);
            }

        });

        viewSignUp.setOnClickListener(v -> startActivity(new Intent(activity, SignUpActivity.class)));
        tvVisitor.setOnClickListener(v -> startActivity(new Intent(activity, WebViewActivity.class)));
        tvVisitorAr.setOnClickListener(v -> {
            Intent intent = new Intent(activity, WebViewActivity.class);
            // Opens the same screen as tvVisitor but adds the "lang" extra with value 1; the plain
            // visitor link sends no extra.
            intent.putExtra("lang", 1);
            startActivity(intent);
        });

    }

    private boolean validate() {
        // Because && short-circuits, the password check runs only after the code check passes.
        return ValidationLayer.validateEmpty(etCode) && ValidationLayer.validateLength(etPassword);
    }

    @Override
    public void success(Response<ServerResponse> response) {
        // All work is posted with runOnUiThread, so the view reads and preference writes run on
        // the main thread whatever thread delivers the callback.
        runOnUiThread(() -> {
            // When checked, the typed code and password are saved for the next prefill. Otherwise
            // both are cleared, so an earlier remembered login is also forgotten.
            if (cbRememberMe.isChecked()) {
                prefManger.setLoggedUN(etCode.getText().toString());
                prefManger.setLoggedPW(etPassword.getText().toString());

            } else {
                prefManger.setLoggedUN("");
                prefManger.setLoggedPW("");
            }

            // OkHttp's Headers.get returns the last value for a name, so if the server sends
            // several Set-Cookie headers only the last one is stored as the token.
            String headers = response.headers().get("Set-Cookie");

            prefManger.setUserApiToken(headers);
            // This must come before saveTokenToFirebase, which reads the chat name back from
            // prefManger to name the Firestore document.
            prefManger.setChatName(etCode.getText().toString());

            // No listener is attached to the write, so the flow goes on to the details request
            // without waiting for it.
            saveTokenToFirebase();

            // The HUD is still showing here; the details callbacks are what dismiss it.
            GettingPatientDetails();


        });

    }

    @Override
    public void unauthenticated(Response<?> response) {

        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(this, getString(R.string.error_login), Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void clientError(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void serverError(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void networkError(IOException e) {
        runOnUiThread(() -> {
            AppLogger.log("networkError", e.getMessage());
            kProgressHUD.dismiss();
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void unexpectedError(Throwable e) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * Second step of login. It fetches the patient record with the session that was just saved. On
     * success it marks the user as logged in, stores the patient details and restarts into
     * MainActivity. An unauthenticated reply goes to prefManger.unAuthorize instead of showing a
     * toast.
     */
    private void GettingPatientDetails() {

        Repository.getPatientData().enqueue(new ServerHandler.MyCallback<PatientDataModel>() {
            @Override
            public void success(Response<PatientDataModel> response) {
                LoginActivity activity = LoginActivity.this;

                activity.runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    // The logged-in flag and the patient model are saved before the restart, so
                    // they are already in preferences when MainActivity starts.
                    prefManger.setHasLogged(true);
                    prefManger.saveUserModel(response.body().getPatientDetails());
                    Common.restart(activity, MainActivity.class);
                });

            }

            @Override
            public void unauthenticated(Response<?> response) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    // Unlike the other error paths, this one shows no toast and leaves the
                    // handling to prefManger.unAuthorize.
                    prefManger.unAuthorize(LoginActivity.this);
                });

            }

            @Override
            public void clientError(Response<?> response) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    Toast.makeText(LoginActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void serverError(Response<?> response) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    Toast.makeText(LoginActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void networkError(IOException e) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    Toast.makeText(LoginActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void unexpectedError(Throwable e) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    Toast.makeText(LoginActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Writes a single-field map {"token": push token} to tokensListPatient/<chat name>. A set
     * without merge replaces the whole document, so each login overwrites the earlier token for
     * that code.
     */
    private void saveTokenToFirebase() {
        Map<String, Object> user = new HashMap<>();
        user.put("token", prefManger.getFireBaseToken());

        db.collection("tokensListPatient").document(prefManger.getChatName()).set(user);
    }

}
