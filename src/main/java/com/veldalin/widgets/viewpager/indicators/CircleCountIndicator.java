/*
 * Text indicator that shows the current page as "position/count". It counts pages one at a time
 * through addItem and maps any raw index into the range 1 to count before showing it. Its frame is
 * fixed at twice the styled radius in both directions.
 */
package com.veldalin.widgets.viewpager.indicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalin.widgets.R;
import com.veldalin.widgets.viewpager.base.PagerIndicatorView;

public class CircleCountIndicator extends TextView implements PagerIndicatorView {
    private int lastChechItem = -1;
    private int count = 0;
    int radius = 10;

    public CircleCountIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(radius*2,radius*2);
        setLayoutParams(layoutParams);
    }

    public CircleCountIndicator(Context context) {
        this(context, null);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleCountIndicator);
        radius = ta.getInteger(R.styleable.CircleCountIndicator_radius,10);
        // Values below 10 are raised to 10, so the frame is at least 20 by 20.
        radius = radius>=10?radius:10;
        ta.recycle();
    }

    @Override
    public void check(int index) {
        int count = getItemCount();
        // Needs at least one addItem call, since a zero count makes the modulo throw
        // ArithmeticException. With count 5, index 7 shows 2/5, and index 5 gives remainder 0,
        // which is shown as 5/5.
        int realIndex = index % count;
        if (realIndex == 0) {
            realIndex = count;
        }
        // The raw index, not the wrapped one, is what getLastCheckItem returns.
        lastChechItem = index;
        setText(String.format("%s/%s", realIndex, count));
        Log.d(getClass().getSimpleName(), "check_called_with: index = [" + index + "]");
    }

    @Override
    public int getLastCheckItem() {
        return lastChechItem;
    }

    @Override
    public void addItem() {
        count++;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
