// Stand-in for Cloud Firestore's FirebaseFirestoreException (see Store); the in-memory store
// raises none.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
