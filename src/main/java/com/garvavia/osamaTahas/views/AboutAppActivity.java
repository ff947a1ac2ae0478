/*
 * Shows the about-app screen: it inflates its layout and sets the toolbar title through the shared
 * Common helper, with no other behaviour.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.Common;
import com.kaopiz.kprogresshud.KProgressHUD;

public class AboutAppActivity extends AppCompatActivity {
    KProgressHUD kProgressHUD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        Common.setToolBar(AboutAppActivity.this, R.string.about_app);

    }
}
