/*
 * Tests the visitor website: the sign-in screen's English and Arabic visitor links open
 * WebViewActivity, which loads the address held in the Firestore document only after that address
 * has been read. Also checks that a mailto link becomes an ACTION_SEND intent carrying the
 * recipient and subject.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.webkit.WebView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visitor website, read from Firestore DrOsamaWebSite/webSite. */
public class WebViewActivityTest extends AppTest {

    @Test
    public void visitorLinksLoadTheStoredSite() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvVisitor).performClick();
        // open and started come from AppTest; here the English link loads the stored base address.
        assertEquals("https://clinic.example", loaded(open(login, WebViewActivity.class)).getLastLoadedUrl());
        login.findViewById(R.id.tvVisitorAr).performClick();
        // The activity is rebuilt from the intent login started, so the Arabic link's extras reach
        // it.
        ActivityController<WebViewActivity> arabic = Robolectric.buildActivity(WebViewActivity.class, started(login, WebViewActivity.class));
        // nothing is loaded before the address has come
        arabic.create();
        assertNull(shadowOf((WebView) arabic.get().findViewById(R.id.webView)).getLastLoadedUrl());
        // Once the address arrives, the Arabic page is the base address followed by /ar.
        assertEquals("https://clinic.example/ar", loaded(arabic.get()).getLastLoadedUrl());
    }

    @Test
    public void mailLinkStartsASendIntent() {
        // Built without a launch intent, the activity still loads an https site.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        ShadowWebView shadow = loaded(web);
        WebView view = web.findViewById(R.id.webView);
        // Returning true means the WebView leaves the mailto URL alone; the recipient and the
        // subject query are handed to the send intent instead.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:care@clinic.example?subject=Hello"));
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"care@clinic.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Waits until an https address has been loaded, so no other URL ends the wait.
     */
    private static ShadowWebView loaded(WebViewActivity web) {
        ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.webView));
        waitFor(() -> shadow.getLastLoadedUrl() != null && shadow.getLastLoadedUrl().startsWith("https://"));
        return shadow;
    }
}
