/*
 * Recycler grid whose layout manager is a StretchableGridLayoutManager rebuilt from the current
 * column count and orientation. The constructor reads both from attributes when they are given,
 * then builds the first manager. Each setter stores its value and replaces the whole manager. The
 * adapter is kept in a field so getAdapter can return it with the BaseRecyclerViewAdapter type.
 */
package com.veldalin.widgets.views.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import com.veldalin.widgets.R;
import com.veldalin.widgets.adapters.recyclerview.BaseRecyclerViewAdapter;
import com.veldalin.widgets.views.recycler.layoutmanager.StretchableGridLayoutManager;

public class SimpleRecyclerGridView extends RecyclerView {
    private static final String TAG = SimpleRecyclerGridView.class.getSimpleName();
    private int gridColumns = 1;
    /**
     * Boxed; a null value fails with NullPointerException when it is unboxed to build the manager.
     */
    private Integer gridOrientation;
    private BaseRecyclerViewAdapter adapter;

    public SimpleRecyclerGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without attrs, columns and orientation keep the attributes' default, 1.
        gridOrientation= GridLayoutManager.VERTICAL;
        if(null!=attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleRecyclerGridView);
            initAttrs(ta);
            ta.recycle();
        }
        // Runs after the attributes are read, so the first manager uses their values.
        initThis();
    }

    public SimpleRecyclerGridView(Context context) {
        this(context,null);
    }

    /**
     * Called from the constructor, so an override runs before a subclass's own fields are
     * initialised.
     */
    protected void initThis() {
        setDefaultLayoutManager();
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        setDefaultLayoutManager();
    }

    private void setDefaultLayoutManager() {
        setLayoutManager(new StretchableGridLayoutManager(gridColumns,gridOrientation));
        Log.d(TAG, "setDefaultLayoutManager() called with: gridColumns || gridOrientation [" + gridColumns + "] , [" + gridOrientation + "] ");
    }

    public void setGridOrientation(Integer gridOrientation) {
        this.gridOrientation = gridOrientation;
        setDefaultLayoutManager();
    }

    private void initAttrs(TypedArray ta) {
        gridColumns = ta.getInt(R.styleable.SimpleRecyclerGridView_gridColumns,1);
        gridOrientation = ta.getInt(R.styleable.SimpleRecyclerGridView_gridOrientation,GridLayoutManager.VERTICAL);
        Log.d(TAG, "initAttrs() called with: ta = [" + ta + "]");
    }

    /**
     * Only an adapter given through this overload is returned by getAdapter; the platform
     * setAdapter taking a plain adapter leaves the field unchanged.
     */
    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }


}
