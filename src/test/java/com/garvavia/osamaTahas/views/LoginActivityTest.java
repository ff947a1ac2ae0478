/*
 * Signs in through LoginActivity against the stub server and checks what it stores: the session
 * cookie, chat name, patient name, remembered code and password, and the push token written to
 * Firestore. The other tests check that a wrong password only shows a toast, and that field checks
 * run before any dialog appears. The last one checks that the shared ApiClient refuses a TLS
 * server whose certificate was made in the test.
 */
package com.garvavia.osamaTahas.views;

import android.widget.EditText;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.network.ApiClient;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import stubserver.HospitalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, and the push token saved on the way. */
public class LoginActivityTest extends AppTest {

    @Test
    public void signInKeepsSessionTokenAndPatient() {
        // The push token is stored before sign-in, so it can be found later in the
        // tokensListPatient document named by the patient code.
        prefs.setFireBaseToken("token-login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etCode, HospitalServer.PATIENT_CODE);
        type(login, R.id.etPassword, HospitalServer.PATIENT_PASSWORD);
        // Ticking remember me keeps the code and password for the next screen.
        login.findViewById(R.id.cbRememberMe).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(prefs::getHasLogged);

        started(login, MainActivity.class);
        // The API token is kept as a cookie of the form "JSESSIONID=...".
        assertTrue(prefs.getUserApiToken().startsWith("JSESSIONID="));
        assertEquals(HospitalServer.PATIENT_CODE, prefs.getChatName());
        assertEquals("Sara Ali Hassan", prefs.getPatientFullName());
        assertEquals(HospitalServer.PATIENT_CODE, prefs.getLoggedUN());
        assertEquals(HospitalServer.PATIENT_PASSWORD, prefs.getLoggedPW());
        AtomicReference<DocumentSnapshot> token = new AtomicReference<>();
        // The Firestore read is asynchronous; its snapshot is handed over through the
        // AtomicReference the wait below polls.
        FirebaseFirestore.getInstance().collection("tokensListPatient").document(HospitalServer.PATIENT_CODE)
                .get().addOnSuccessListener(token::set);
        waitFor(() -> token.get() != null);
        assertEquals("token-login", token.get().get("token"));

        // signing in again with "remember me" left unticked forgets the saved code and password
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The prefilled password shows the first sign-in's remember me took effect.
        assertEquals(HospitalServer.PATIENT_PASSWORD, text(again.findViewById(R.id.etPassword)));
        again.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("", prefs.getLoggedUN());
        assertEquals("", prefs.getLoggedPW());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etCode, HospitalServer.PATIENT_CODE);
        type(login, R.id.etPassword, "wrong-password");
        login.findViewById(R.id.btnLogin).performClick();
        // A refused sign-in is signalled only by a toast, so the test waits for that.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(login.getString(R.string.error_login), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getHasLogged());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void fieldsAreCheckedBeforeAnyCall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty code sets an error on the code field at once.
        type(login, R.id.etCode, "");
        type(login, R.id.etPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.etCode)).getError());

        type(login, R.id.etCode, HospitalServer.PATIENT_CODE);
        type(login, R.id.etPassword, "abc");
        login.findViewById(R.id.btnLogin).performClick();
        // "abc" has 3 characters, fewer than the 6 in the error_length message, and no dialog may
        // have appeared for either attempt.
        assertEquals(login.getString(R.string.error_length, 6), ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverWithAnUnknownCertificateIsRefused() throws Exception {
        // A fresh self-signed certificate for localhost, made in the test.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        try (MockWebServer server = new MockWebServer()) {
            // false means the server does not tunnel a proxy CONNECT.
            server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
            server.enqueue(new MockResponse().setBody("{}"));
            // The cast relies on ApiClient's call factory being an OkHttpClient.
            OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
            // The call must throw SSLHandshakeException; reaching fail means the certificate was
            // accepted. The catch sits outside the try-with-resources, so the server is closed
            // before it runs.
            client.newCall(new Request.Builder().url(server.url("/")).build()).execute();
            fail("the client accepted a certificate it doesn't know");
        } catch (SSLHandshakeException expected) {
        }
    }
}
