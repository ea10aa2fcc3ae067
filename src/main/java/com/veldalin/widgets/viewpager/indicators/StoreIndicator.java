/*
 * Row of dots along the bottom of a frame, one dot per page, where the enabled state marks the
 * chosen dot. check disables the previously chosen dot and enables the new one. Dots are appended
 * by addItem and counted through the views map, whose keys follow child order. lastCheckItem is -1
 * until the first check.
 */
package com.veldalin.widgets.viewpager.indicators;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldalin.widgets.R;
import com.veldalin.widgets.viewpager.base.PagerIndicatorView;

public class StoreIndicator extends LinearLayout implements PagerIndicatorView {
    private int lastCheckItem = -1;
    private SparseArray<View> views = new SparseArray<>();

    public StoreIndicator(Context context) {
        super(context);
        initThis();
    }

    private void initThis() {
        setBackgroundResource(R.color.ivory);
        // Full width, and only as tall as the dots need.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void check(int position) {
        if (getLastCheckItem() != -1) {
            View lastCheckView = getChildAt(lastCheckItem);
            // The previous dot goes back to the unselected look.
            // A position past the last item was recorded but has no view to restyle.
            if (lastCheckView != null) {
                lastCheckView.setEnabled(false);
            }
        }
        lastCheckItem = position;
        // An out-of-range position is still recorded but enables nothing.
        View view = getChildAt(position);
        if (view != null) {
            view.setEnabled(true);
        }
    }

    @Override
    public int getLastCheckItem() {
        return lastCheckItem;
    }

    @Override
    public void addItem() {
        ImageView dot = new ImageView(getContext());

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dot.setBackgroundResource(R.drawable.indicator_dot);
        // Each new dot starts unselected until check enables it.
        dot.setEnabled(false);
        dot.setLayoutParams(param);
        this.addView(dot);
        // Keys run 0, 1, 2 and so on in insertion order, so a key equals the child index that
        // getChildAt receives.
        views.put(views.size(), dot);
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
