/*
 * Bar of equal-width buttons along the bottom of a frame, one button per page. check paints the
 * chosen button red and returns the previously chosen one to the plain shape. addItem appends a
 * button and records it, so child index, views key and page position line up, and getItemCount
 * counts the recorded buttons. lastCheckItem starts at -1, meaning nothing has been chosen yet.
 */
package com.veldalin.widgets.viewpager.indicators;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.veldalin.widgets.R;
import com.veldalin.widgets.viewpager.base.PagerIndicatorView;

public class SimpleViewPagerIndicator extends LinearLayout implements PagerIndicatorView {
    private int lastCheckItem = -1;
    private SparseArray<View> views = new SparseArray<>();

    public SimpleViewPagerIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        initThis();
    }

    private void initThis() {
        setBackgroundResource(R.color.ivory);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 10);
        layoutParams.gravity = Gravity.BOTTOM;
        setLayoutParams(layoutParams);

        setGravity(Gravity
                .CENTER_HORIZONTAL);
        setOrientation(LinearLayout
                .HORIZONTAL);
        // This replaces the centre gravity set just above; the setHorizontalGravity call then
        // restores horizontal centring, leaving children at bottom centre.
        setGravity(Gravity
                .BOTTOM);
        setHorizontalGravity(Gravity
                .CENTER_HORIZONTAL);
    }

    @Override
    public void check(int position) {
        if (getLastCheckItem() != -1) {
            View lastCheckView = getChildAt(lastCheckItem);
            // A position past the last item was recorded but has no view to restyle.
            if (lastCheckView != null) {
                lastCheckView.setBackgroundResource(R.drawable.app_title_bg_shape);
            }
        }
        lastCheckItem = position;
        View view = getChildAt(position);
        // An out-of-range position gets no styling but is still recorded as the last checked item.
        if (view != null) {
            view.setBackgroundResource(R.drawable.app_title_bg_red);
        }
    }

    @Override
    public int getLastCheckItem() {
        return lastCheckItem;
    }

    @Override
    public void addItem() {
        Button btn = new Button(getContext());
        btn.setBackgroundResource(R.drawable.app_title_bg_shape);
        btn.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives each button an equal share of the row, less its 3-pixel
        // side margins.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        param.weight = 1;
        param.leftMargin = 3;
        param.rightMargin = 3;
        btn.setLayoutParams(param);
        this.addView(btn);
        // Keys run 0, 1, 2 and so on in insertion order, matching the child index that check uses.
        views.put(views.size(), btn);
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
