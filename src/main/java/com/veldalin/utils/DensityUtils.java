/*
 * Converts between dp, sp and pixels using the display metrics of the Resources taken from
 * ApplicationUtils.getGlobalApplication() when the class loads. ApplicationUtils.init must
 * therefore run before this class is first used.
 */
package com.veldalin.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 密度转换工具类
 */
public class DensityUtils {

    private static final Resources RESOURCES = ApplicationUtils.getGlobalApplication().getResources();

    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转px
     */
    public static int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, RESOURCES.getDisplayMetrics());
    }

    /**
     * sp转px
     */
    public static int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, RESOURCES.getDisplayMetrics());
    }

    /**
     * px转dp
     */
    public static int px2dp(float pxVal) {
        final float scale = RESOURCES.getDisplayMetrics().density;
        // Rounds to nearest: 50 px at density 3.0 gives 16.67 + 0.5 = 17.17, cast to 17, whereas
        // dp2px and sp2px truncate.
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * px转sp
     */
    public static float px2sp(float pxVal) {
        return (pxVal / RESOURCES.getDisplayMetrics().scaledDensity);
    }
}
