/*
 * Drives the app's screens through Robolectric and checks navigation by reading the intents each
 * activity started. staticScreen builds a screen, compares its action bar title, and taps the
 * toolbar's ImageButton to check that the screen closes. The menu tests sign in through AppTest,
 * take tab 4 of MainActivity's pager and click its rows, with menu asserting which activity each
 * row started. The language test picks Arabic in the sheet and checks that the restarted splash
 * screen runs right to left in Arabic.
 */
package com.garvavia.osamaTahas.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.views.AboutAppActivity;
import com.garvavia.osamaTahas.views.ChangeEmailActivity;
import com.garvavia.osamaTahas.views.ContactInfoActivity;
import com.garvavia.osamaTahas.views.LiveChatActivity;
import com.garvavia.osamaTahas.views.LoginActivity;
import com.garvavia.osamaTahas.views.MainActivity;
import com.garvavia.osamaTahas.views.MedicalRecordActivity;
import com.garvavia.osamaTahas.views.MessageListAcivity;
import com.garvavia.osamaTahas.views.SendUsActivity;
import com.garvavia.osamaTahas.views.SignUpActivity;
import com.garvavia.osamaTahas.views.SplashActivity;
import com.garvavia.osamaTahas.views.WeightChartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The static screens, the More menu and the language sheet. */
public class MoreFragmentTest extends AppTest {

    @Test
    public void staticScreensHaveTheirTitleAndBack() {
        staticScreen(ChangeEmailActivity.class, R.string.changeEmailAddress);
        staticScreen(SendUsActivity.class, R.string.send_to_us);
        staticScreen(AboutAppActivity.class, R.string.about_app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView signUp = login.findViewById(R.id.viewSignUp);
        assertEquals(login.getString(R.string.signup), text(signUp));
        // The sign-up link must share tvVisitor's text colour.
        assertEquals(((TextView) login.findViewById(R.id.tvVisitor)).getCurrentTextColor(), signUp.getCurrentTextColor());
        signUp.performClick();
        // started takes that intent off the queue and asserts it targets SignUpActivity.
        started(login, SignUpActivity.class);
        // Built fresh, without the login's intent.
        staticScreen(SignUpActivity.class, R.string.signup);
    }

    private static void staticScreen(Class<? extends AppCompatActivity> type, int title) {
        AppCompatActivity screen = Robolectric.buildActivity(type).setup().get();
        assertEquals(screen.getString(title), screen.getSupportActionBar().getTitle());
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The navigation button has no id, so every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        // isFinishing being true shows that the button called finish.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreMenuOpensItsScreens() {
        MainActivity main = signIn();
        // Index 4 is the fifth tab in the order MainActivity added them.
        View more = tab(main, 4).getView();
        menu(main, more, R.id.viewContactInfo, ContactInfoActivity.class);
        menu(main, more, R.id.viewSendUs, SendUsActivity.class);
        menu(main, more, R.id.viewAboutApp, AboutAppActivity.class);
        menu(main, more, R.id.viewLiveChat, LiveChatActivity.class);
        // Each menu call takes one started intent, so a row that starts nothing or a different
        // screen fails at that point.
        menu(main, more, R.id.viewInbox, MessageListAcivity.class);

        // Without storage permission these two rows ask for it, and Robolectric records each
        // request as a started intent. The loop drains them all so the later started() calls see
        // only new intents.
        more.findViewById(R.id.viewMedicalRecord).performClick();
        more.findViewById(R.id.viewWeightChart).performClick();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        // The most recent request is for READ_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Once both are granted, the two rows open their screens directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        menu(main, more, R.id.viewMedicalRecord, MedicalRecordActivity.class);
        menu(main, more, R.id.viewWeightChart, WeightChartActivity.class);
    }

    private static void menu(Activity main, View more, int row, Class<? extends Activity> screen) {
        more.findViewById(row).performClick();
        started(main, screen);
    }

    @Test
    public void arabicRestartsRightToLeft() {
        MainActivity main = signIn();
        tab(main, 4).getView().findViewById(R.id.viewChangeLanguage).performClick();
        // The sheet reaches the fragment manager only after the main looper runs, so the test
        // waits for it.
        waitFor(() -> sheet(main) != null);
        sheet(main).getView().findViewById(R.id.rbArabic).performClick();
        assertEquals("ar", prefs.getSettingLanguage());
        // Choosing Arabic stores "ar" and finishes MainActivity so the app can restart.
        assertTrue(main.isFinishing());

        // open takes the intent MainActivity started and builds SplashActivity from it.
        SplashActivity splash = open(main, SplashActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.getResources().getConfiguration().getLayoutDirection());
        // The login string must come from the Arabic resources.
        assertEquals("تسجيل الدخول", splash.getString(R.string.login));
    }

    private static Fragment sheet(MainActivity main) {
        // Returns the first BottomLanguageFragment found, or null while none has been added.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof BottomLanguageFragment)
                return fragment;
        return null;
    }
}
