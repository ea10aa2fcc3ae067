/*
 * Recycler view that, when built from a layout, keeps a weak reference to its context, a layout
 * inflater and a default adapter of its own element type.
 */
package com.veldalin.widgets.views.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.veldalin.widgets.adapters.recyclerview.BaseRecyclerViewAdapter;

import java.lang.ref.WeakReference;

public class RecyclerListView<T> extends RecyclerView {
    private WeakReference<Context> cxt;
    private BaseRecyclerViewAdapter<T> adapter;
    private int orientation = 1;
    private int[] layoutIds;
    private LayoutInflater layoutInflater;

    public RecyclerListView(Context context) {
        // The one-argument constructor leaves the context reference, inflater and adapter null.
        super(context, null);
    }

    public RecyclerListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cxt = new WeakReference<>(context);
        layoutInflater = LayoutInflater.from(context);
        initFields(attrs);
    }

    private void initFields(AttributeSet attrs) {
        // The default adapter's renderView does nothing with the holder or the data.
        adapter = new BaseRecyclerViewAdapter<T>() {
            @Override
            protected void renderView(com.veldalin.widgets.viewholder.ViewHolder vh, T data) {

            }
        };
    }

}
