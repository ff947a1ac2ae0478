/*
 * Shows the change-email screen by inflating its layout and setting the toolbar title through
 * Common; it has no input handling or network calls.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.Common;

public class ChangeEmailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        Common.setToolBar(ChangeEmailActivity.this, R.string.changeEmailAddress);

    }
}
