/*
 * Keeps the stored Firebase messaging token current. Each new-token event writes a token into
 * PrefManger twice: first the value read at once, then the one from the asynchronous instance-id
 * lookup. Incoming messages are not read.
 */
package com.garvavia.osamaTahas.fcm;

import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private PrefManger prefManger;
    String TAG = "MyFMS";

    @Override
    public void onNewToken(String s) {
        prefManger = new PrefManger(this);
        // Get updated InstanceID token.
        final String token = FirebaseInstanceId.getInstance().getToken();
        prefManger.setFireBaseToken(token);
        AppLogger.log("Token", token);


        // The success callback overwrites the stored token with the lookup result, so a null from
        // the immediate read above is replaced once the lookup completes.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(task -> {
            prefManger.setFireBaseToken(task.getToken());
            AppLogger.log("Tokensxx", task.getToken());
        });

    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    @Override
    public void onMessageSent(String s) {
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        new PrefManger(getApplicationContext());

    }
}
