/*
 * Shows the sign-up layout under a toolbar titled with the signup string; the activity sets up
 * nothing else and handles no input.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.Common;

public class SignUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        Common.setToolBar(this,R.string.signup);
    }
}
