package com.veldalin.widgets.viewpager.anims;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page leaving to the left slides as usual; the page coming from the right stays in place,
 * growing from MIN_SCALE and fading in. Pages beyond one page away are hidden with alpha 0.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // Default slide.
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            view.setAlpha(1 - position);
            // Cancels the slide, so the page stays where it is.
            view.setTranslationX(pageWidth * -position);
            // Scale goes from MIN_SCALE at position 1 to 1 at position 0.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            view.setAlpha(0);
        }
    }
}
