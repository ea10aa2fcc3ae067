/*
 * Base pager adapter that keeps items in a SparseArray keyed by page index and leaves the drawing
 * of each page to subclasses through renderView. instantiateItem takes a view from childrenViews
 * or inflates layoutId, renders it with the item at that index and attaches it to the container,
 * and destroyItem removes it again. getCount is the number of stored items, so keys must stay
 * 0..size-1 for every page to find its item.
 */
package com.veldalin.widgets.viewpager.adapters;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.veldalin.utils.CollectionHelper;

import java.util.List;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    private static final String TAG = BaseViewPagerAdapter.class.getName();
    protected LayoutInflater layoutInflater;
    protected SparseArray<View> childrenViews = new SparseArray<>();
    protected SparseArray<T> datamap = new SparseArray<>();
    protected Integer layoutId;
    public BaseViewPagerAdapter(Integer layoutId) {
        this.layoutId = layoutId;
    }

    private BaseViewPagerAdapter(Integer layoutId, List<T> datas) {
        this(layoutId);
        resetData(datas);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is created lazily from the first container's context, because no Context is
        // passed at construction.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(container.getContext());
        }
        View view = childrenViews.get(position);
        if (view == null) {
            view = layoutInflater.inflate(layoutId, null);
            renderView(view, getItemAt(position));
        }
        // A view can have only one parent, so it is detached from any earlier one first; otherwise
        // addView would throw.
        ViewParent parent =  view.getParent();
        if(parent != null){
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view, 0);
        return view;
    }


    @Override
    public int getCount() {
        return datamap.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Keying on the current size appends at the next index, e.g. with items at 0 and 1 the new one
     * goes to key 2.
     */
    public BaseViewPagerAdapter<T> addData(T t) {
        datamap.put(datamap.size(), t);
        return this;
    }

    /**
     * 添加所有数据
     */
    public BaseViewPagerAdapter<T> addAll(List<T> datas) {
        if (CollectionHelper.isEmpty(datas)) {
            throw new IllegalArgumentException("数据不能为空。这是由这个组件的特性决定的。");
        }
        for (T data : datas) {
            addData(data);
        }
        return this;
    }

    /**
     * Only a null array is rejected; an empty array simply adds nothing.
     */
    public BaseViewPagerAdapter<T> addAll(T... datas) {
        if (datas == null) {
            throw new IllegalArgumentException("数据不能为空。这是由这个组件的特性决定的。");
        }
        for (T data : datas) {
            addData(data);
        }
        return this;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public T getItemAt(int position) {return datamap.get(position);}

    /**
     * 更新view界面的显示
     */
    public abstract void renderView(View view, T data);

    public void clear() {
        datamap.clear();
    }

    /**
     * Replaces all items with keys 0..n-1 in list order; a null list fails with
     * NullPointerException on size().
     */
    public void resetData(List<T> datas) {
        datamap.clear();
        for(int i=0;i<datas.size();i++){
            datamap.put(i, datas.get(i));
        }
    }


}
