/*
 * Shows the splash layout for two seconds and then chooses the next screen from flags stored in
 * PrefManger. Firebase is initialised and the saved locale applied before the layout is inflated,
 * and the status bar is made transparent over a full-screen layout. A delayed Runnable on a
 * main-thread Handler does the routing and then finishes this activity so it leaves the back
 * stack.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.google.firebase.FirebaseApp;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before routing.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private Intent toWhereIntent;
    PrefManger prefManger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        FirebaseApp.initializeApp(this);
        prefManger = new PrefManger(this);
        Common.setLocale(this, prefManger.getSettingLanguage());
        setContentView(R.layout.activity_splash);
        changeStatusBarColor();
        mangeToWhere();
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void mangeToWhere() {
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                // Routing order: no language chosen yet goes to the intro carousel. Otherwise a
                // logged-in user goes to MainActivity and anyone else to LoginActivity.
                if (!prefManger.getHasSelectLanguage()) {
                    toWhereIntent = new Intent(SplashActivity.this, SlidingActivity.class);
                } else {
                    if (prefManger.getHasLogged()) {
                        toWhereIntent = new Intent(SplashActivity.this, MainActivity.class);
                    } else {
                        toWhereIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    }
                }
                finish();
                startActivity(toWhereIntent);
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
