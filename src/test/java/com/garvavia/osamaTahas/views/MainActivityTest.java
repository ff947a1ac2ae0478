/*
 * Robolectric tests of MainActivity after signing in through AppTest's helpers. One test covers
 * the five-page pager, the bottom bar's label colours and back handling, and checks the bar's
 * labels in English and after a switch to Arabic. Another checks how the activity creates or
 * reuses a patient partner on the Odoo stub server and keeps its user_token current. A third shows
 * that a rejected session sends the user back to LoginActivity.
 */
package com.garvavia.osamaTahas.views;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home shell, and the patient's registration in Odoo. */
public class MainActivityTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void fiveTabsBottomBarAndBack() {
        MainActivity main = signIn();
        assertLabelsOnOneLine(main);
        ViewPager pager = main.findViewById(R.id.vpMain);
        assertEquals(5, pager.getAdapter().getCount());

        // The Call tab maps to pager page 2.
        main.findViewById(R.id.viewNavCall).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The selected tab's label takes iconFill and every other label takes textGray.
        int selected = main.getResources().getColor(R.color.iconFill);
        int other = main.getResources().getColor(R.color.textGray);
        assertEquals(selected, ((TextView) main.findViewById(R.id.tvNavCall)).getCurrentTextColor());
        assertEquals(other, ((TextView) main.findViewById(R.id.tvNavHome)).getCurrentTextColor());

        // The first back from a page other than home only returns the pager to page 0; only a
        // second back, already on home, finishes the activity.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, ((TextView) main.findViewById(R.id.tvNavHome)).getCurrentTextColor());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // the language sheet restarts the app at SplashActivity, which applies the language
        prefs.setSettingLanguage("ar");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The Arabic labels must also fit on one line at the same 360 dp width.
        assertLabelsOnOneLine(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Each label of the bottom bar fits on one line of a 360 dp wide screen. */
    private static void assertLabelsOnOneLine(MainActivity main) {
        for (int label : new int[]{R.id.tvNavHome, R.id.tvNavBuy, R.id.tvNavCall, R.id.tvNavAbout, R.id.tvNavAccount})
            assertEquals(1, ((TextView) main.findViewById(label)).getLineCount());
    }

    @Test
    public void registersThePatientInOdooThenUpdatesTheToken() {
        signIn();
        // The nanoTime suffix makes the name unique, so partners(name) matches only partners this
        // test produced.
        String name = "odoo-patient-" + System.nanoTime();
        prefs.setChatName(name);
        // -1 stands for no Odoo user stored, which is what the waits below test against.
        prefs.setOdooUserId(-1);
        prefs.setFireBaseToken("first-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Registration runs asynchronously, so the test polls until an id has been saved.
        waitFor(() -> prefs.getOdooUserId() != -1);
        int id = prefs.getOdooUserId();
        assertEquals("first-token", StubServers.odoo.partners().get(id).get("user_token"));
        assertEquals(name, StubServers.odoo.partners().get(id).get("name"));

        // With the id still stored, a new token must update that partner rather than create a
        // second one.
        prefs.setFireBaseToken("second-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "second-token".equals(partners(name).get(0).get("user_token")));
        assertEquals(1, partners(name).size());
        assertEquals(id, prefs.getOdooUserId());

        // The stored id is forgotten here, yet one partner and the same id afterwards show that
        // the existing partner was found again rather than duplicated.
        prefs.setOdooUserId(-1);
        prefs.setFireBaseToken("third-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "third-token".equals(partners(name).get(0).get("user_token")));
        assertEquals(1, partners(name).size());
        assertEquals(id, prefs.getOdooUserId());
    }

    /**
     * Collects every partner on the Odoo stub whose name field equals the given name.
     */
    private static List<Map<String, Object>> partners(String name) {
        return StubServers.odoo.partners().values().stream().filter(p -> name.equals(p.get("name"))).collect(Collectors.toList());
    }

    @Test
    public void expiredSessionReturnsToSignIn() {
        signIn();
        // A session cookie the server no longer accepts.
        prefs.setUserApiToken("JSESSIONID=expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rejection arrives asynchronously, so finishing is awaited rather than asserted at
        // once.
        waitFor(main::isFinishing);
        started(main, LoginActivity.class);
        assertFalse(prefs.getHasLogged());
        assertEquals(main.getString(R.string.relogin), ShadowToast.getTextOfLatestToast());
    }
}
