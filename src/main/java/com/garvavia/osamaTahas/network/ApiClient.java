/*
 * Builds the Retrofit instance for the hospital server. It limits TLS to the certificate in the
 * raw resource my_cert, checks host names and allows five-minute timeouts. It also adds the value
 * of getUserApiToken from App's preference manager as a Cookie header on each request. Each
 * getClient call builds a new OkHttp client and Retrofit and overwrites the static retrofit field.
 * It reads App's context and preference manager, so both must be ready when it runs; Repository
 * calls it once when that class loads.
 */
package com.garvavia.osamaTahas.network;

import android.content.Context;

import com.garvavia.osamaTahas.App;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String Url = ServerConstant.baseUrl;
    private static Retrofit retrofit;

    private ApiClient() {
    }

    public static Retrofit getClient() {

        SSLSocketFactory sslSocketFactory = null;
        TrustManager[] trustManagers = new TrustManager[0];
        try {
            // Trust only the server's certificate that ships in res/raw/my_cert
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; setCertificateEntry throws
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null, null);
            // Try-with-resources closes the raw resource stream even when parsing the certificate
            // fails.
            try (InputStream caInput = App.getContext().getResources().openRawResource(R.raw.my_cert)) {
                keyStore.setCertificateEntry("ca", cf.generateCertificate(caInput));
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising from keyStore instead of null leaves the system CA set out, so the
            // single ca entry is the only trust anchor.
            tmf.init(keyStore);
            trustManagers = tmf.getTrustManagers();

            // Install that trust manager
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, trustManagers, new SecureRandom());

            // Create an ssl socket factory with it
            sslSocketFactory = sslContext.getSocketFactory();

        } catch (Exception e) {
            AppLogger.log("Exception", e.getMessage());
        }


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // OkHttp takes the trust manager along with the socket factory; the first element is the
        // X509 manager built from keyStore.
        httpClient.sslSocketFactory(sslSocketFactory,(X509TrustManager)trustManagers[0]);
        // Also checks that the certificate's names match the requested host.
        httpClient.hostnameVerifier(OkHostnameVerifier.INSTANCE);


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        httpClient.connectTimeout(300, TimeUnit.SECONDS);
        httpClient.readTimeout(300, TimeUnit.SECONDS);
        httpClient.connectTimeout(300, TimeUnit.SECONDS);
        httpClient.writeTimeout(300, TimeUnit.SECONDS);

        // The token is read from preferences on every request, so a token saved after login takes
        // effect without rebuilding the client.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("Cookie", App.getPrefManger().getUserApiToken());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        OkHttpClient client = httpClient.build();

        httpClient.addInterceptor(interceptor);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The error-handling call adapter factory is what lets NetworkInterfaces declare MyCall as
        // its return type, while Gson maps JSON bodies onto the model classes.
        retrofit = new Retrofit.Builder()
                .baseUrl(Url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ServerHandler.ErrorHandlingCallAdapterFactory())
                .build();
        return retrofit;
    }


    /**
     * Repeats the certificate loading of getClient with a TLS context and no explicit random
     * source, logging any failure instead of throwing it.
     */
    private void testing(Context context){
        try {
            // Load CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = context.getResources().openRawResource(R.raw.my_cert);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context2 = SSLContext.getInstance("TLS");
            context2.init(null, tmf.getTrustManagers(), null);

            OkHttpClient client = new OkHttpClient();
        } catch (Exception e) {
            AppLogger.log("Exeption",e.getMessage());
        }

    }

}
