/*
 * Vibrates the device through the application's Vibrator service, either once for a given number
 * of milliseconds or by an off/on pattern that repeats from index repeat, or runs once when repeat
 * is -1.
 */
package com.veldalin.garage.util;

import android.app.Service;
import android.os.Vibrator;

import com.veldalin.utils.ApplicationUtils;

public class VibratorUtil {
    public static void vibrate(long milliseconds) {
        Vibrator vib = (Vibrator) ApplicationUtils.getGlobalApplication().getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    public static void vibrate(long[] pattern, int repeat) {
        Vibrator vib = (Vibrator) ApplicationUtils.getGlobalApplication().getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(pattern, repeat);
    }
}
