package com.veldalin.garage.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests (API 23 and later).
 */
public class PermissionUtil {

    /**
     * Asks for the location permissions not granted yet; the answer reaches the activity's
     * onRequestPermissionsResult with requestCode. Nothing is asked when both are granted.
     */
    public static void requestLocationPermission(Activity activity, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }
}
