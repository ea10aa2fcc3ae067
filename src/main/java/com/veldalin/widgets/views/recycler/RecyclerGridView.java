/*
 * Recycler view laid out by a staggered grid, whose column count comes from the columns attribute
 * or setNumColumns and whose orientation defaults to vertical. Column count and orientation are
 * read only when ready2setAdapter builds the layout manager, which happens once. After that,
 * changes to either have no effect on the layout. ready2setAdapter then attaches the adapter and
 * binds it back to this view.
 */
package com.veldalin.widgets.views.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;

import com.veldalin.widgets.R;
import com.veldalin.widgets.adapters.recyclerview.BaseRecyclerViewAdapter;

public class RecyclerGridView extends RecyclerView {
    private static final String TAG = RecyclerGridView.class.getSimpleName();
    private BaseRecyclerViewAdapter adapter;
    private int orientation = StaggeredGridLayoutManager.VERTICAL;
    private int numColumns = 1;

    public RecyclerGridView(Context context) {
        // Skips reading attributes, so columns stay 1.
        super(context, null);
    }

    public RecyclerGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta= context.obtainStyledAttributes(attrs, R.styleable.RecyclerGridView);
        initFields(ta);
        ta.recycle();
    }

    private void initFields(TypedArray ta) {
        setNumColumns(ta.getInt(R.styleable.RecyclerGridView_columns, 1));

    }

    public RecyclerGridView setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        return this;
    }

    public RecyclerGridView setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    private StaggeredGridLayoutManager layoutManager;

    public RecyclerView ready2setAdapter(BaseRecyclerViewAdapter adapter) {
        if (layoutManager == null) {
            // This resolves to the staggered overload below, which stores the new manager in
            // layoutManager.
            setLayoutManager(new StaggeredGridLayoutManager(numColumns, orientation));
        }
        Log.d(TAG, "ready2setAdapter() called with: numColumns = [" + numColumns + "] , adapter = [" + adapter + "]");

        setLayoutManager(layoutManager);
        this.adapter = adapter;
        setAdapter(adapter);
        // The adapter must be non-null; it is bound to this view only after it has been attached.
        adapter.bindRecyclerView(this);
        return this;
    }

    public BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        super.setLayoutManager(layoutManager);
    }

    public int getNumColumns() {
        return numColumns;
    }
}
