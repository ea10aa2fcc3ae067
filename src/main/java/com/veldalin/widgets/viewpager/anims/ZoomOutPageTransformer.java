package com.veldalin.widgets.viewpager.anims;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages on either side of the current one. Pages beyond one page away are
 * hidden with alpha 0.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // View.setAlpha and the translation and scale setters exist only from API 11, so
                // older devices get the plain slide.
                view.setAlpha(0);
            }

        } else if (position <= 1) { // [-1,1]Modify the default slide transition to shrink the page as well
            // Scale follows distance from centre but never drops below MIN_SCALE: position 0.1
            // gives 0.9, and position 0.5 gives 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            if (position < 0) {
                // Shifts a left page to the right to close the gap left by shrinking. For example,
                // width 1000, height 500 and scale 0.85 give horzMargin 75, vertMargin 37.5 and
                // fitPX 56.25.
                float fitPX = horzMargin - vertMargin / 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    view.setTranslationX(fitPX);
                }
            } else {
                float fitPX = -horzMargin + vertMargin / 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    view.setTranslationX(fitPX);
                }
            }

            // Scale the page down (between MIN_SCALE and 1)
            // Fade the page relative to its size.
            float alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA);
            // Maps scale 0.85..1 linearly onto alpha 0.5..1, so scale 0.925 gives 0.75.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setAlpha(alpha);
            }

        } else { // (1, +Infinity]
            // This page is way off-screen to the right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.setAlpha(0);
            }
        }
    }
}
