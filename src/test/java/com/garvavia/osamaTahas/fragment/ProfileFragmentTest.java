/*
 * Drives the profile tab and the change-password screen against the stub hospital server. The
 * first test checks that each profile row opens its screen, and that log out clears the stored
 * session and returns to sign-in. The second test checks that the three password fields are
 * validated, and that a successful change asks the patient to sign in again. That change alters
 * the patient's password on the server, so its finally block sets the original back, keeping later
 * sign-ins with PATIENT_PASSWORD working.
 */
package com.garvavia.osamaTahas.fragment;

import android.widget.EditText;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.views.ChangeEmailActivity;
import com.garvavia.osamaTahas.views.ChangePasswordActivity;
import com.garvavia.osamaTahas.views.LoginActivity;
import com.garvavia.osamaTahas.views.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.HospitalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab, log out, and changing the password. */
public class ProfileFragmentTest extends AppTest {

    @Test
    public void profileShowsThePatientAndLogsOut() {
        MainActivity main = signIn();
        // The logged user name is set here so that the later check that it becomes empty shows log
        // out clearing it, not that it was never set.
        prefs.setLoggedUN(HospitalServer.PATIENT_CODE);
        android.view.View profile = tab(main, 3).getView();
        assertEquals("Sara Ali Hassan", text(profile.findViewById(R.id.tvPatientName)));
        assertEquals("01001234567", text(profile.findViewById(R.id.tvPatientPhone)));
        // Both rows are clicked while the main activity is still running, before log out finishes
        // it.
        profile.findViewById(R.id.viewChangeEmail).performClick();
        started(main, ChangeEmailActivity.class);
        profile.findViewById(R.id.viewChangePassword).performClick();
        started(main, ChangePasswordActivity.class);

        profile.findViewById(R.id.tvLogOut).performClick();
        started(main, LoginActivity.class);
        // Log out is expected to finish the main activity as well as start sign-in, and to empty
        // the token and user name and drop the logged flag.
        assertTrue(main.isFinishing());
        assertFalse(prefs.getHasLogged());
        assertEquals("", prefs.getUserApiToken());
        assertEquals("", prefs.getLoggedUN());
        assertEquals(main.getString(R.string.relogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksFieldsAndAsksToSignInAgain() {
        signIn();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals(change.getString(R.string.changepasswrd), change.getSupportActionBar().getTitle());
        // The repeat "newpass2" differs from "newpass1", and the error is read right after the
        // click with no wait, so the match check is expected to happen at once on the screen.
        fill(change, HospitalServer.PATIENT_PASSWORD, "newpass1", "newpass2");
        assertEquals(change.getString(R.string.error_match), ((EditText) change.findViewById(R.id.etReNewPassword)).getError().toString());

        // Matching new passwords but a wrong old one gets past the field checks; the toast only
        // has to mention "password" in any letter case, and no screen may start.
        fill(change, "not-the-password", "newpass1", "newpass1");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("password"));
        assertNull(shadowOf(change).getNextStartedActivity());

        fill(change, HospitalServer.PATIENT_PASSWORD, "newpass1", "newpass1");
        // peekNextStartedActivity leaves the intent queued, so started can still read it on the
        // next line.
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        started(change, LoginActivity.class);
        assertFalse(prefs.getHasLogged());
        try {
            // The old password must now fail and the new one succeed, which shows the server
            // stored the change.
            assertSignIn(HospitalServer.PATIENT_PASSWORD, false);
            assertSignIn("newpass1", true);
        } finally {
            // The finally block runs even when an assertion above fails, changing "newpass1" back
            // to PATIENT_PASSWORD with the same screen and the same wait for the login screen to
            // start.
            ChangePasswordActivity back = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
            fill(back, "newpass1", HospitalServer.PATIENT_PASSWORD, HospitalServer.PATIENT_PASSWORD);
            waitFor(() -> shadowOf(back).peekNextStartedActivity() != null);
        }
    }

    /**
     * Toasts are reset first, so a wait on getLatestToast after this call sees only this attempt's
     * toast; then the old, new and repeated passwords are typed in that order and change is
     * pressed.
     */
    private static void fill(ChangePasswordActivity change, String old, String password, String repeated) {
        ShadowToast.reset();
        type(change, R.id.etOldPassword, old);
        type(change, R.id.etNewPassword, password);
        type(change, R.id.etReNewPassword, repeated);
        change.findViewById(R.id.btnChange).performClick();
    }

    /**
     * Waits for either the logged flag or a toast, so it returns on a refused sign-in as well as
     * on success, and only then compares the flag with succeeds.
     */
    private void assertSignIn(String password, boolean succeeds) {
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etCode, HospitalServer.PATIENT_CODE);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> prefs.getHasLogged() || ShadowToast.getLatestToast() != null);
        assertEquals(succeeds, prefs.getHasLogged());
    }
}
