// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService); the app
// reads nothing from it.
package com.google.firebase.messaging;

public class RemoteMessage {
}
