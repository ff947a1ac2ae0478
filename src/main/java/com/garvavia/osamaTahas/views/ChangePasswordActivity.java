/*
 * Lets the user change their password. A tap on the button validates the three fields, shows a
 * progress dialog and sends the old and new passwords through Repository. The activity is itself
 * the request callback, so each outcome method below dismisses the dialog on the UI thread. Both a
 * successful change and an unauthenticated reply end in prefManger.unAuthorize, and client errors
 * show the server's own message.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.ValidationLayer;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerHandler;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements the request callback so that the button can enqueue the call with this activity as
 * the receiver.
 */
public class ChangePasswordActivity extends AppCompatActivity implements ServerHandler.MyCallback<Object> {
    EditText etOldPassword, etNewPassword, etReNewPassword;
    Button btnChange;
    PrefManger prefManger;
    KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Common.setToolBar(ChangePasswordActivity.this, R.string.changepasswrd);

        bind();
        onClicks();
    }

    private void bind() {
        prefManger = new PrefManger(this);
        kProgressHUD = Common.getDialog(ChangePasswordActivity.this);

        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etReNewPassword = findViewById(R.id.etReNewPassword);
        btnChange = findViewById(R.id.btnChange);
    }

    private void onClicks() {
        btnChange.setOnClickListener(v -> {
            // Invalid input returns before the dialog is shown, so nothing is left to dismiss.
            if (!validate()) return;
            kProgressHUD.show();
            // Field text is sent as typed, with no trimming; the re-entered password is used only
            // in validate.
            Repository.changePassword(etOldPassword.getText().toString(), etNewPassword.getText().toString()).enqueue(ChangePasswordActivity.this);
        });
    }

    /**
     * Checks stop at the first failure: old password length, then new password length, then
     * whether the re-entry matches the new password.
     */
    private boolean validate() {
        return ValidationLayer.validateLength(etOldPassword)
                && ValidationLayer.validateLength(etNewPassword)
                && ValidationLayer.validateMatch(etReNewPassword, etNewPassword);
    }


    @Override
    public void success(Response<Object> response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kProgressHUD.dismiss();
                Toast.makeText(ChangePasswordActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                // A successful change goes through the same unAuthorize call as an unauthenticated
                // reply.
                prefManger.unAuthorize(ChangePasswordActivity.this);

            }
        });
    }

    @Override
    public void unauthenticated(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            prefManger.unAuthorize(ChangePasswordActivity.this);
        });
    }

    @Override
    public void clientError(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            try {
                // Expects a JSON error body with a return_message field. A body that is not such
                // JSON, or that cannot be read, is only logged, and the user sees no toast.
                String message = new JSONObject(response.errorBody().string()).getString("return_message");
                AppLogger.log("message", message);
                Toast.makeText(ChangePasswordActivity.this, message, Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                AppLogger.log("JsonEx", e.getMessage());
            } catch (IOException e) {
                AppLogger.log("IOException", e.getMessage());
            }

        });
    }

    @Override
    public void serverError(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(ChangePasswordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void networkError(IOException e) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();

            Toast.makeText(ChangePasswordActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void unexpectedError(Throwable t) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(ChangePasswordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
        });
    }
}
