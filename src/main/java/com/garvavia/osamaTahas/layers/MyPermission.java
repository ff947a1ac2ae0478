package com.garvavia.osamaTahas.layers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Permission codes: 1 record audio, 2 write external storage, 3 read external storage.
 */
public class MyPermission {

    /**
     * Returns -1 when the permission is already granted; otherwise asks for it and returns the
     * code, which comes back as the request code of onRequestPermissionsResult.
     */
    public static int requestPermission(Activity activity, int code) {
        String permission;
        switch (code) {
            case 1:
                permission = Manifest.permission.RECORD_AUDIO;
                break;
            case 2:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case 3:
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            default:
                throw new IllegalArgumentException("Unknown permission code " + code);
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return -1;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
        return code;
    }
}
