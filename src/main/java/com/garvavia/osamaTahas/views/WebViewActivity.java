/*
 * Loads a website in a WebView, with its address read from a Firestore document. bind shows the
 * loading state, fetches the document, and on success calls init, which loads the address and
 * appends "/ar" when the launching intent passed lang 1. A WebViewClient sends mailto links to an
 * email app and Facebook, Twitter and Instagram links to intents from SocialCommunication, and
 * loads every other link inside the WebView. A page load error blanks the view and offers a dialog
 * that restarts the activity.
 */
package com.garvavia.osamaTahas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.MailTo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.SocialCommunication;
import com.garvavia.osamaTahas.layers.Status;
import com.google.firebase.firestore.FirebaseFirestore;

public class WebViewActivity extends AppCompatActivity {
    private WebView webView;
    FirebaseFirestore db;
    private String url;
    private int lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // -1 is the value used when the intent carries no lang extra; only 1 picks the Arabic
        // path.
        lang = getIntent().getIntExtra("lang", -1);
        bind();
        init();
    }

    private void bind() {
        webView = findViewById(R.id.webView);
        db = FirebaseFirestore.getInstance();
        Common.controlViews(this, Status.Views.loading);
        // The address is the "url" field of the document webSite in collection DrOsamaWebSite. A
        // missing field, a cancelled task or a failure each switch the screen to its error state.
        db.collection("DrOsamaWebSite").document("webSite").get()
                .addOnSuccessListener(documentSnapshot -> {
                    url = (String) documentSnapshot.get("url");
                    if (url != null) {
                        init();
                        Common.controlViews(this, Status.Views.view);
                    } else {
                        Common.controlViews(this, Status.Views.error);
                    }
                }).addOnCanceledListener(() -> Common.controlViews(WebViewActivity.this, Status.Views.error)).addOnFailureListener(e -> {
            AppLogger.log("Ex", e.getMessage());
            Common.controlViews(this, Status.Views.error);
        });
    }

    private void init() {
        // The address comes from Firestore; until it has come there is nothing to load.
        if (url == null) return;
        webView.setWebViewClient(new AppWebViewClients());
        if (lang == 1) {
            webView.loadUrl(url+"/ar");
        } else
            webView.loadUrl(url);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    /**
     * EXTRA_EMAIL and EXTRA_CC take String arrays, so the single address and cc are wrapped. The
     * message/rfc822 type narrows the chooser to email apps, and context is not read.
     */
    private Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    public class AppWebViewClients extends WebViewClient {
        AppWebViewClients() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, which tells the WebView not to navigate by itself. The
            // handoff branches reload the current page after starting the external intent, and the
            // last branch loads the link itself.
            if (url.startsWith("mailto:")) {
                MailTo mt = MailTo.parse(url);
                Intent i = newEmailIntent(WebViewActivity.this, mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                startActivity(i);
                view.reload();
                return true;
            } else if (url.startsWith("https://www.facebook")) {
                startActivity(SocialCommunication.getOpenFacebookIntent(WebViewActivity.this, url));
                view.reload();
                return true;
            } else if (url.startsWith("https://twitter")) {
                startActivity(SocialCommunication.getOpenTwitterIntent(WebViewActivity.this, url));
                view.reload();
                return true;
            } else if (url.startsWith("https://www.instagram")) {
                startActivity(SocialCommunication.getOpenInstgramIntent(WebViewActivity.this, url));
                view.reload();
                return true;
            } else {
                webView.clearView();
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Each cleanup call is wrapped on its own so that one failing does not skip the rest,
            // and the about:blank load hides the browser's built-in error page.
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }

            try {
                webView.clearView();
            } catch (Exception e) {
            }

            if (webView.canGoBack()) {
                webView.goBack();
            }

            webView.loadUrl("about:blank");
            android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(WebViewActivity.this).create();
            alertDialog.setTitle("خطاً");
            alertDialog.setMessage("حدث خطا ما .. تأكد من الاتصال بالانترنت");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    "حاول مجددا", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry finishes this instance and starts a new one with the same
                            // intent, so the lang extra and the Firestore lookup are repeated.
                            finish();
                            startActivity(getIntent());
                        }
                    });
            alertDialog.show();
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }
}
