package com.veldalin.utils;

public class ScreenUtils {

    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Screen width in pixels. ApplicationUtils.init must run first.
     */
    public static int getScreenWidth() {
        return ApplicationUtils.getGlobalApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
