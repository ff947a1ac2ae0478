// Stand-in for Firebase (not served by any registry here). The Firestore stand-in beside it reads
// its documents from the file that the "firestore.seed" setting names, so there is nothing to set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
