// Stand-in for Cloud Firestore's ListenerRegistration (see Store).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
