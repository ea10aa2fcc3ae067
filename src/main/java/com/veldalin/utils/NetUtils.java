package com.veldalin.utils;

import android.content.Context;

public class NetUtils {

    private NetUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * True when an active network exists and reports itself available.
     */
    public static boolean isConnected(Context context) {
        return ApplicationUtils.isConn(context);
    }
}
