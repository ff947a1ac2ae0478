/*
 * Runs a three-page intro carousel that users see before they have picked a language, and hands
 * off to the login screen when they finish or skip. onCreate applies the saved locale, then calls
 * bind, init and onClicks in that order: bind finds the views and builds the adapter, init draws
 * the dots and attaches the adapter and page listener, and onClicks wires the buttons. The
 * page-change listener keeps the dots, the background image and the Back/Next buttons in step with
 * the visible page. Ending the intro through launchHomeScreen records in PrefManger that the
 * language step is done.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.SlidingAdapter;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.locadDb.PrefManger;

public class SlidingActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private SlidingAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] layouts;
    private TextView tvSkip;
    private Button btnBack, btnNext;
    PrefManger prefManger;
    ImageView ivBackGround;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManger = new PrefManger(this);
        // The locale must be set before setContentView so that the inflated layout picks up
        // strings in the saved language.
        Common.setLocale(this, prefManger.getSettingLanguage());
        setContentView(R.layout.activity_sliding);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        bind();
        init();
        onClicks();
    }

    private void bind() {
        prefManger = new PrefManger(this);
        viewPager = findViewById(R.id.view_pager);
        ivBackGround = findViewById(R.id.ivBackGround);
        // Turning off padding clipping and adding 80 px of side padding lets the neighbouring
        // pages show at the edges, with 20 px between pages.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(80, 0, 80, 0);
        viewPager.setPageMargin(20);
        dotsLayout = findViewById(R.id.layoutDots);
        tvSkip = findViewById(R.id.tvSkip);
        btnBack = findViewById(R.id.btnBack);
        btnNext = findViewById(R.id.btnNext);
        layouts = new int[]{R.layout.splash_one, R.layout.splash_two, R.layout.splash_three};
        // A limit equal to the page count (3) keeps every page alive, so swiping back and forth
        // never re-inflates a layout.
        viewPager.setOffscreenPageLimit(layouts.length);
        myViewPagerAdapter = new SlidingAdapter(this, layouts);
        // ViewPager does not call onPageSelected for the first page when the adapter is set, so
        // the first-page button state is set here by hand.
        btnBack.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);
    }

    private void init() {
        addBottomDots(0);
        changeStatusBarColor();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    /**
     * Rebuilds the whole dot row on every call instead of recolouring it: one bullet TextView per
     * layout, all in the inactive colour, then the one at currentPage in the active colour.
     * currentPage must be below layouts.length, or the last line throws.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];
        int colorsActive = getResources().getColor(R.color.sliding_active);
        int colorsInactive = getResources().getColor(R.color.sliding_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive);
            dotsLayout.addView(dots[i]);
        }
        // The length check keeps an empty layouts array from indexing dots[0].
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive);
    }


    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            // With three layouts, 2 is the last page, where Next is hidden and Back is relabelled
            // as the start button. 0 is the first page, where Back is hidden, and 1 matches
            // neither branch here.
            if (position == layouts.length - 1) {
                ivBackGround.setBackgroundResource(R.drawable.ic_splash3);
                btnNext.setVisibility(View.GONE);
                btnBack.setVisibility(View.VISIBLE);
                btnBack.setText(getString(R.string.get_start));
            } else if (position == 0) {
                ivBackGround.setBackgroundResource(R.drawable.ic_splash1);
                btnBack.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                btnBack.setText(getString(R.string.back));
            }
            // Any page between the first and the last, page 1 of three, shows both buttons with
            // the plain Back label.
            if (position != 0 && position != layouts.length - 1) {
                ivBackGround.setBackgroundResource(R.drawable.ic_splash2);
                btnBack.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnBack.setText(getString(R.string.back));
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Setting the has-selected-language flag is what sends SplashActivity on later launches to
     * login or main instead of back to this intro. finish removes the intro from the back stack.
     */
    private void launchHomeScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        prefManger.setHasSelectLanguage(true);
        startActivity(intent);
        finish();
    }


    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    private void onClicks() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchHomeScreen();
            }
        });
        // Next is hidden on the last page, so its +1 never asks for a page past the end.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentItem + 1);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                // On the last page this button carries the start label, so it leaves the intro.
                // Elsewhere it steps back one page.
                if (currentItem == layouts.length - 1)
                    launchHomeScreen();
                else
                    viewPager.setCurrentItem(currentItem - 1);
            }
        });
    }

}
