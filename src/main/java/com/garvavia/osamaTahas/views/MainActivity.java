/*
 * Hosts the five main tabs in a ViewPager with a custom bottom bar. On start it makes sure the
 * user has a record on the odooClass backend that carries the current push token. onCreate applies
 * the saved language, builds the pager and bar, then runs checkOdooUsers. Bar taps only move the
 * pager, and the pager's page-selected listener recolors the bar, so swipes and taps share one
 * path. checkOdooUsers looks up, creates or updates the remote user through odooClass callbacks
 * and stores the id in prefManger. Every branch ends by dismissing the HUD it shows.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.VpMainAdapter;
import com.garvavia.osamaTahas.fragment.AppointmentFragment;
import com.garvavia.osamaTahas.fragment.DrOsamaFragment;
import com.garvavia.osamaTahas.fragment.MoreFragment;
import com.garvavia.osamaTahas.fragment.ProfileFragment;
import com.garvavia.osamaTahas.fragment.ServiceFragment;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.odoo.OdooClass;
import com.kaopiz.kprogresshud.KProgressHUD;

public class MainActivity extends AppCompatActivity {

    TextView tvNavHome, tvNavBuy, tvNavCall, tvNavAbout, tvNavAccount;
    View viewNavHome, viewNavBuy, viewNavCall, viewNavAbout, viewNavAccount;

    ImageView ivNavHome, ivNavBuy, ivNavCall, ivNavAbout, ivNavAccount;

    ViewPager vpMain;
    VpMainAdapter vpMainAdapter;

    /**
     * Shared by the language setup in onCreate and by every step of the remote-user check, which
     * reads and stores the chat name, push token and remote user id here.
     */
    private PrefManger prefManger;
    KProgressHUD kProgressHUD;

    /**
     * One instance serves the lookup, create and token-update calls chained from checkOdooUsers.
     */
    OdooClass odooClass = new OdooClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // prefManger is created here rather than in bind because the saved language is read before
        // bind runs.
        prefManger = new PrefManger(MainActivity.this);
        Common.setLocale(MainActivity.this, prefManger.getSettingLanguage());


        bind();
        init();
        onClicks();

        checkOdooUsers();
    }

    private void bind() {
        tvNavHome = findViewById(R.id.tvNavHome);
        tvNavBuy = findViewById(R.id.tvNavBuy);
        tvNavCall = findViewById(R.id.tvNavCall);
        tvNavAbout = findViewById(R.id.tvNavAbout);
        tvNavAccount = findViewById(R.id.tvNavAccount);

        viewNavHome = findViewById(R.id.viewNavHome);
        viewNavBuy = findViewById(R.id.viewNavBuy);
        viewNavCall = findViewById(R.id.viewNavCall);
        viewNavAbout = findViewById(R.id.viewNavAbout);
        viewNavAccount = findViewById(R.id.viewNavAccount);

        ivNavHome = findViewById(R.id.ivNavHome);
        ivNavBuy = findViewById(R.id.ivNavBuy);
        ivNavCall = findViewById(R.id.ivNavCall);
        ivNavAbout = findViewById(R.id.ivNavAbout);
        ivNavAccount = findViewById(R.id.ivNavAccount);

        vpMain = findViewById(R.id.vpMain);
        kProgressHUD = Common.getDialog(MainActivity.this);


    }

    private void init() {
        // The order of addFragment calls sets the page indexes 0–4 that onClicks and onNavClicked
        // use. All five titles are the app name.
        vpMainAdapter = new VpMainAdapter(getSupportFragmentManager());

        vpMainAdapter.addFragment(new ServiceFragment(), getText(R.string.app_name).toString());
        vpMainAdapter.addFragment(new DrOsamaFragment(), getText(R.string.app_name).toString());
        vpMainAdapter.addFragment(new AppointmentFragment(), getText(R.string.app_name).toString());
        vpMainAdapter.addFragment(new ProfileFragment(), getText(R.string.app_name).toString());
        vpMainAdapter.addFragment(new MoreFragment(), getText(R.string.app_name).toString());

        vpMain.setAdapter(vpMainAdapter);
        vpMain.addOnPageChangeListener(viewPagerPageChangeListener);
        // With five pages, a limit of 5 covers every other page from any position, so loaded
        // fragments are not destroyed while swiping.
        vpMain.setOffscreenPageLimit(5);

        // Under a right-to-left layout the pager is mirrored horizontally so the swipe direction
        // follows the reading direction.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            vpMain.setRotationY(180);

        }

        vpMain.setOffscreenPageLimit(5);

    }

    private void onClicks() {

        // Taps only change the current item; the recoloring happens in onPageSelected, the same as
        // for swipes.
        viewNavHome.setOnClickListener(v -> vpMain.setCurrentItem(0, true));
        viewNavBuy.setOnClickListener(v -> vpMain.setCurrentItem(1, true));
        viewNavCall.setOnClickListener(v -> vpMain.setCurrentItem(2, true));
        viewNavAbout.setOnClickListener(v -> vpMain.setCurrentItem(3, true));
        viewNavAccount.setOnClickListener(v -> vpMain.setCurrentItem(4, true));

    }

    /**
     * Resets all five icons and labels to gray, then highlights the one for pos. A pos outside 0–4
     * leaves every item gray.
     */
    private void onNavClicked(int pos, boolean smooth) {

        ivNavHome.setColorFilter(getResources().getColor(R.color.textGray));
        ivNavBuy.setColorFilter(getResources().getColor(R.color.textGray));
        ivNavCall.setColorFilter(getResources().getColor(R.color.textGray));
        ivNavAbout.setColorFilter(getResources().getColor(R.color.textGray));
        ivNavAccount.setColorFilter(getResources().getColor(R.color.textGray));

        tvNavHome.setTextColor(getResources().getColor(R.color.textGray));
        tvNavBuy.setTextColor(getResources().getColor(R.color.textGray));
        tvNavCall.setTextColor(getResources().getColor(R.color.textGray));
        tvNavAbout.setTextColor(getResources().getColor(R.color.textGray));
        tvNavAccount.setTextColor(getResources().getColor(R.color.textGray));

        if (pos == 0) {
            ivNavHome.setColorFilter(getResources().getColor(R.color.iconFill));
            tvNavHome.setTextColor(getResources().getColor(R.color.iconFill));
        }

        if (pos == 1) {
            ivNavBuy.setColorFilter(getResources().getColor(R.color.iconFill));
            tvNavBuy.setTextColor(getResources().getColor(R.color.iconFill));
        }

        if (pos == 2) {
            ivNavCall.setColorFilter(getResources().getColor(R.color.iconFill));
            tvNavCall.setTextColor(getResources().getColor(R.color.iconFill));
        }

        if (pos == 3) {
            ivNavAbout.setColorFilter(getResources().getColor(R.color.iconFill));
            tvNavAbout.setTextColor(getResources().getColor(R.color.iconFill));
        }

        if (pos == 4) {
            ivNavAccount.setColorFilter(getResources().getColor(R.color.iconFill));
            tvNavAccount.setTextColor(getResources().getColor(R.color.iconFill));

        }
    }


    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Every page change, whether from a tap or a swipe, goes through here to update the
            // bar highlight.
            onNavClicked(position, false);
        }
    };

    @Override
    public void onBackPressed() {
        // Back first returns to the first tab, and only leaves the activity when that tab is
        // already showing.
        if (vpMain.getCurrentItem() != 0) {
            vpMain.setCurrentItem(0, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the HUD and makes sure a remote user id is stored, then brings its push token up to
     * date. Each outcome of the chained callbacks dismisses the HUD.
     */
    private void checkOdooUsers() {
        kProgressHUD.show();

        // A stored id of -1 starts a lookup by chat name; any other stored value goes straight to
        // the token update.
        if (prefManger.getOdooUserId() == -1) {
            // -1: no Odoo user yet, -2: lookup failed, otherwise the existing user id
            odooClass.syncCheckIfUserExist(prefManger.getChatName(), id -> {

                AppLogger.log("onUserOdooId", "Q " + id);

                if (id == -1) {
                    createOdooUser();
                } else {
                    if (id == -2) {
                        // A failed lookup stores nothing, so the stored id stays -1 and the lookup
                        // runs again on the next start.
                        kProgressHUD.dismiss();
                    } else {

                        // The id is stored before updateOdooUserToken because that method reads it
                        // back from prefManger.
                        prefManger.setOdooUserId(id);
                        updateOdooUserToken();
                    }
                }

            });

        } else {
            updateOdooUserToken();
        }

    }

    private void createOdooUser() {

        odooClass.syncCreatePatientRecord(prefManger.getChatName(), prefManger.getFireBaseToken(), id -> {
            AppLogger.log("syncCreatePatientRecord", " " + id);
            kProgressHUD.dismiss();

            // A result of -1 is not stored, so the next start repeats the lookup and may try to
            // create the user again.
            if (id != -1) {
                prefManger.setOdooUserId(id);
            }
        });

    }

    private void updateOdooUserToken() {
        // The callback ignores the returned value; it only closes the HUD, whatever the outcome.
        odooClass.syncUpdateToken(prefManger.getOdooUserId(), prefManger.getFireBaseToken(), id -> {
            kProgressHUD.dismiss();
        });

    }

}
