/*
 * Base for item renderers: holds the data, indexed by position, and the item layout id, while
 * subclasses fill a view holder for a given position.
 */
package com.veldalin.widgets.viewrender;

import android.util.SparseArray;

import com.veldalin.utils.CollectionHelper;
import com.veldalin.widgets.viewholder.ViewHolder;

import java.util.List;

public abstract class ItemViewRender<T> {
    protected SparseArray<T> dataSet = new SparseArray<>();
    protected int itemLayoutId;

    public ItemViewRender(int itemLayoutId) {
        this(null, itemLayoutId);
    }

    public ItemViewRender(List<T> datas, int itemLayoutId) {
        List<T> items = CollectionHelper.dontBeEmpty(datas);
        // Items are stored under keys 0 to size-1, so getCount matches the list length.
        for (int i = 0; i < items.size(); i++) {
            dataSet.put(i, items.get(i));
        }
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void render(ViewHolder holder, int position);

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public int getCount() {
        return dataSet.size();
    }

    public T getItem(int position) {
        // Positions with no stored item return null.
        return dataSet.get(position);
    }
}
