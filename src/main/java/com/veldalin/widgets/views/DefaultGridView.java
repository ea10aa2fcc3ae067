/*
 * Grid that sets itself to four columns and measures with an unbounded height, so every row is
 * laid out. ready2setAdapter attaches an adapter and keeps it for the typed getAdapter.
 */
package com.veldalin.widgets.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.veldalin.widgets.adapters.listview.BaseListViewAdapter;

import java.lang.ref.WeakReference;

public class DefaultGridView extends GridView {
    private static final String TAG = DefaultGridView.class.getSimpleName();
    private WeakReference<Context> cxt;
    private BaseListViewAdapter adapter;
    private int numColumns = 1;
    private int[] layoutIds;

    /**
     * Only the two-argument constructor runs the setup, so a grid built here keeps the platform's
     * column count and the numColumns field stays 1.
     */
    public DefaultGridView(Context context) {
        super(context, null);
    }

    public DefaultGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cxt = new WeakReference<>(context);
        initFields(attrs);
        initThis();
    }

    private void initThis() {
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setNumColumns(4);
    }

    private void initFields(AttributeSet attrs) {
    }


    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    // Measure with an unbounded height so the grid expands to show all rows
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, " 刷新数据 ,布局重新测量  called with: widthMeasureSpec = [" + widthMeasureSpec + "], heightMeasureSpec = [" + heightMeasureSpec + "]");
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit in the bits that remain.
        int expandSpecHeight=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpecHeight);
    }

    public DefaultGridView ready2setAdapter(BaseListViewAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    /**
     * Returns only what ready2setAdapter stored; an adapter set through setAdapter directly is not
     * seen here.
     */
    public BaseListViewAdapter getAdapter() {
        return adapter;
    }
}
