/*
 * Tests the splash screen's routing and the three-page onboarding. The splash screen waits about
 * two seconds and then opens onboarding, sign-in or the home shell, depending on the language and
 * login flags in prefs. The onboarding tests walk the pager with the Next and Back buttons, check
 * the dot colours and button texts on each page, and check that finishing or skipping saves the
 * language flag and opens sign-in.
 */
package com.garvavia.osamaTahas.views;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's routes and the onboarding pages. */
public class StartTest extends AppTest {

    @Test
    public void splashRoutesByWhatWasSaved() {
        // With neither flag set, the splash screen opens onboarding.
        afterSplash(SlidingActivity.class);
        prefs.setHasSelectLanguage(true);
        afterSplash(LoginActivity.class);
        // With a language selected and the user logged in, the splash screen opens the home shell.
        prefs.setHasLogged(true);
        afterSplash(MainActivity.class);
    }

    private void afterSplash(Class<?> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling for 1900 ms and then a further 100 ms pins the splash delay between 1.9 and 2
        // seconds of the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // getNextStartedActivity consumes the intent, so each call of afterSplash sees only its
        // own splash's launch.
        assertEquals(expected.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onboardingPagesDotsAndButtons() {
        SlidingActivity sliding = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        ViewPager pager = sliding.findViewById(R.id.view_pager);
        View next = sliding.findViewById(R.id.btnNext);
        TextView back = sliding.findViewById(R.id.btnBack);
        assertEquals(3, pager.getAdapter().getCount());
        assertActiveDot(sliding, 0);
        // Back is hidden on the first page.
        assertEquals(View.GONE, back.getVisibility());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertActiveDot(sliding, 1);
        // On a middle page the Back button reads back.
        assertEquals(sliding.getString(R.string.back), text(back));
        back.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());

        // Two Nexts reach the last page, where Next is hidden and the Back button turns into
        // get_start.
        next.performClick();
        next.performClick();
        assertActiveDot(sliding, 2);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(sliding.getString(R.string.get_start), text(back));
        // The language flag is still unset until get_start is pressed.
        assertFalse(prefs.getHasSelectLanguage());
        // On the last page this button finishes onboarding, so it saves the flag and opens sign-in
        // rather than paging back.
        back.performClick();
        started(sliding, LoginActivity.class);
        assertTrue(prefs.getHasSelectLanguage());
    }

    @Test
    public void onboardingSkipOpensSignIn() {
        SlidingActivity sliding = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        // Skip on the first page saves the flag and leaves onboarding just as get_start does.
        sliding.findViewById(R.id.tvSkip).performClick();
        started(sliding, LoginActivity.class);
        assertTrue(prefs.getHasSelectLanguage());
        assertTrue(sliding.isFinishing());
    }

    /**
     * The three dots are TextViews coloured sliding_active for the current page and
     * sliding_inactive for the rest.
     */
    private static void assertActiveDot(SlidingActivity sliding, int page) {
        LinearLayout dots = sliding.findViewById(R.id.layoutDots);
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < 3; i++)
            assertEquals(sliding.getResources().getColor(i == page ? R.color.sliding_active : R.color.sliding_inactive),
                    ((TextView) dots.getChildAt(i)).getCurrentTextColor());
    }
}
