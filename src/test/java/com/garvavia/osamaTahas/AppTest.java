package com.garvavia.osamaTahas;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.views.LoginActivity;
import com.garvavia.osamaTahas.views.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.HospitalServer;
import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric against the stand-in servers of stubs/ (started once per run) and
 * the Firestore seed file; pom.xml points the app's settings at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected PrefManger prefs;

    @Before
    public void startServers() throws Exception {
        StubServers.startOnce();
        prefs = new PrefManger(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds; replies arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The activity that {@code from} started next, which must be of class {@code type}. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity that {@code from} started next, as Android would. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Signs the stand-in server's patient in through LoginActivity; returns the screen it opens. */
    protected MainActivity signIn() {
        prefs.setHasSelectLanguage(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etCode, HospitalServer.PATIENT_CODE);
        type(login, R.id.etPassword, HospitalServer.PATIENT_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(prefs::getHasLogged);
        MainActivity main = open(login, MainActivity.class);
        waitFor(() -> prefs.getOdooUserId() != -1);
        return main;
    }

    /** Row {@code position} of a list, laid out as on a 360 x 640 dp screen. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The fragment on tab {@code position} of MainActivity's pager. */
    protected static Fragment tab(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.vpMain);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }
}
