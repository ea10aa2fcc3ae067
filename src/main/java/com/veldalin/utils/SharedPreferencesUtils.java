/*
 * Each read or write fetches the preferences through the global application, and a write is
 * committed before the method returns.
 */
package com.veldalin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the application's one preferences file. ApplicationUtils.init must run first.
 * Writing null removes the key, so the getter's default applies again.
 */
public class SharedPreferencesUtils {

    /**
     * All keys share this one file.
     */
    private static final String FILE_NAME = "app_preferences";

    private SharedPreferencesUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Fetched on every call instead of being cached in a field.
     */
    private static SharedPreferences getPreferences() {
        return ApplicationUtils.getGlobalApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void commitInt(String key, Integer value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
        // commit writes synchronously, so a read right afterwards sees the new value; its result
        // is not checked.
        editor.commit();
    }

    public static void commitString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    public static int getInt(String key, int defValue) {
        // The default applies only when the key is absent; a value stored under the key with
        // another type makes SharedPreferences throw.
        return getPreferences().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
