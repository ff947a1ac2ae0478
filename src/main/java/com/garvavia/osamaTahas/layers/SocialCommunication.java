/*
 * Builds ACTION_VIEW intents for social links. Each builder probes the PackageManager for one app
 * package and falls back to a plain view intent when that lookup throws. Callers start the
 * returned intents themselves, except watchYoutubeVideo, which starts its activity directly.
 */
package com.garvavia.osamaTahas.layers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SocialCommunication {
    /**
     * Builds a view intent for a facebook page, routed through the facebook app when it is installed.
     * @param context used to look up the facebook app
     * @param faceBookUrl this the facebook page
     * @return intent
     */
    public static  Intent getOpenFacebookIntent(Context context, String faceBookUrl) {
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // next line means the Facebook app is installed and the link is wrapped in its scheme.
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            String url = "fb://facewebmodal/f?href=" + faceBookUrl;
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(""+faceBookUrl));
        }
    }

    public static  Intent getOpenLinkedInIntent(Context context, String URL) {
        try {
            context.getPackageManager().getPackageInfo("com.linkedin.android", 0);
                return new Intent(Intent.ACTION_VIEW, Uri.parse(""+URL));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(""+URL));
        }
    }


    public static  Intent getOpenTwitterIntent(Context context, String twURL) {
        try {
            // Concatenating with an empty string turns a null argument into the text "null". Doing
            // it before the lookup means both branches parse the same value.
            twURL = ""+twURL;
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twURL));
            // The new-task flag lets the intent start from a non-activity context. Only the
            // installed-app branches of the Twitter, Instagram and Google builders set it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(twURL));
        }
    }
    public static  Intent getOpenInstgramIntent(Context context, String URL) {
        try {
            context.getPackageManager().getPackageInfo("com.instagram.android", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        }
    }
    public static  Intent getOpenGoogleIntent(Context context, String URL) {
        try {
            // The prefix is added before the package lookup, so the fallback intent gets it too.
            URL = "https://www.google.com/"+URL;
            context.getPackageManager().getPackageInfo("com.google.android.apps.plus", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        }
    }


    public static void watchYoutubeVideo(Context context, String id){
        try {
            Intent appIntent = new Intent(Intent.ACTION_VIEW);
            // Pinning the YouTube package makes startActivity throw ActivityNotFoundException when
            // that app is missing. That exception drives the fallback to any handler of the same
            // data.
            appIntent.setPackage("com.google.android.youtube");
            appIntent.setData(Uri.parse(id));
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(id));
            context.startActivity(webIntent);

        }
    }

}
