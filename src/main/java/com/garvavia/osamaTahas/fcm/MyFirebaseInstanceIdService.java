package com.garvavia.osamaTahas.fcm;

import android.util.Log;

import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.InstanceIdResult;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    String TAG = "MyFMS";
    PrefManger prefManger;

    @Override
    public void onCreate() {
        super.onCreate();
        // Logs the token held when the service starts ("null" before there is one).
        Log.e("token", String.valueOf(FirebaseInstanceId.getInstance().getToken()));
    }

    @Override
    public void onTokenRefresh() {
        prefManger = new PrefManger(this);
        // Get updated InstanceID token.
        final String token = FirebaseInstanceId.getInstance().getToken();
        // The token is saved to preferences before the server call and before the async lookup
        // below.
        prefManger.setFireBaseToken(token);
        AppLogger.log("Token", token);
        // TODO: Implement this method to send any registration to your app's servers.
        refreshTokenOnServer(token);


        // The success callback stores the token captured above, not the value in instanceIdResult.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {

                prefManger.setFireBaseToken(token);
            }
        });
    }

    private void refreshTokenOnServer(String token) {


    }

}
