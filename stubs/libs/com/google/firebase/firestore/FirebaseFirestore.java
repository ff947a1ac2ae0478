// Stand-in for Cloud Firestore (not served by any registry here): the entry point to the
// in-memory store described in Store.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(Store.get(), path);
    }
}
