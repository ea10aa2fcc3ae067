/*
 * Pager adapter for a looping pager, where the stored pages are the real items framed by a copy of
 * the last item in front and a copy of the first item at the end. resetData and addData both build
 * this layout, getRealCount strips the two extra pages, and getPosition4Indicator maps a pager
 * index back to a real item index. Page views are cached per index and re-rendered with the
 * current item on reuse. After bindViewPager, notifyDataSetChanged also posts a DATA_CHANGE event
 * to the bound pager.
 */
package com.veldalin.widgets.viewpager.adapters;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.exceptions.ConfigException;
import com.veldalin.utils.CollectionHelper;
import com.veldalin.widgets.viewpager.base.SimpleViewPager;
import com.veldalin.widgets.viewpager.events.ViewPagerEvent;

import java.util.List;

public abstract class SimpleViewPagerAdapter<T> extends PagerAdapter {
    private static final String TAG = SimpleViewPagerAdapter.class.getName();
    protected LayoutInflater layoutInflater;
    protected SparseArray<View> childrenViews = new SparseArray<>();
    protected SparseArray<T> datamap = new SparseArray<>();
    protected Integer layoutId;
    protected SimpleViewPager viewPager;
    /**
     * Set by bindViewPager; until then notifyDataSetChanged posts no event.
     */
    private boolean viewPagerBinded = false;

    public SimpleViewPagerAdapter(Integer layoutId) {
        this.layoutId = layoutId;
    }

    private SimpleViewPagerAdapter(Integer layoutId, List<T> datas) {
        this(layoutId);
        resetData(datas);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(container.getContext());
        }
        int realPosition = getRealPosition(position);
        View view = childrenViews.get(realPosition);
        if (view == null) {
            view = layoutInflater.inflate(layoutId, null);
            renderView(view, getItemAt(realPosition));
            // The view is kept by index, so later calls reuse it and only render it again with the
            // current item.
            childrenViews.put(realPosition, view);
        } else {
            renderView(view, getItemAt(realPosition));
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }

        // The view's id is set to the pager index it is shown at.
        view.setId(position);
        container.addView(view, 0);
        return view;
    }


    @Override
    public int getCount() {
        return datamap.size();
    }

    /**
     * 计算实际的position
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        }
        return position;
    }

    public int getRealCount() {
        // Subtracts the two wrap-around copies, e.g. five stored pages [C,A,B,C,A] give 3; with no
        // data the result is -2.
        return datamap.size() - 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public SimpleViewPagerAdapter<T> addData(T t) {
        int size = datamap.size();
        // Keeps the wrap layout on each append. The first item fills three slots, giving [A,A,A].
        // Adding B overwrites slot 0 and the last slot, giving [B,A,B], and then appends the real
        // first item from slot 1, giving [B,A,B,A].
        if (size == 0) {
            datamap.put(datamap.size(), t);
            datamap.put(datamap.size(), t);
            datamap.put(datamap.size(), t);
        } else {
            datamap.put(0, t);
            int lastPositionNow = datamap.size() - 1;
            datamap.put(lastPositionNow, t);
            T realFirstValue = datamap.get(1);
            datamap.put(datamap.size(), realFirstValue);
        }

        return this;
    }

    /**
     * 添加所有数据
     */
    public SimpleViewPagerAdapter<T> addAll(List<T> datas) {
        if (CollectionHelper.isEmpty(datas)) {
            throw new IllegalArgumentException("数据不能为空。这是由这个组件的特性决定的。");
        }
        for (T data : datas) {
            addData(data);
        }
        return this;
    }

    public SimpleViewPagerAdapter<T> add(T t) {
        addData(t);
        return this;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (viewPagerBinded) {
            try {
                // A failure while posting is caught and logged together with the bound pager, so
                // the data refresh itself still completes.
                EventRegisterCenter.post(viewPager, new ViewPagerEvent(ViewPagerEvent.DATA_CHANGE));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "发送事件失败，注册信息， viewPager " + viewPager.toString());
            }
        }
    }

    public void bindViewPager(SimpleViewPager viewPager) {
        this.viewPager = viewPager;
        viewPagerBinded = true;
    }

    /**
     * The view stays attached here; a cached view is detached from its old parent only when
     * instantiateItem places it again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public T getItemAt(int position) {
        return datamap.get(position);
    }

    public abstract void renderView(View view, T data);

    public void clear() {
        datamap.clear();
    }

    public void resetData(List<T> datas) {
        datamap.clear();
        //头尾各多一个设置
        int size = datas.size();
        if (size != datas.size()) {
            clear();
        }
        // An empty list is rejected with ConfigException, because the layout needs a first and a
        // last item to copy.
        if (size == 0) {
            throw new ConfigException("viewpager的数据不能为空!!!");
        }
        //头添加最后一张
        datamap.put(datamap.size(), datas.get(size - 1));

        for (T data : datas) {
            datamap.put(datamap.size(), data);
        }
        //尾部添加第一张
        datamap.put(datamap.size(), datas.get(0));
    }

    /**
     * @param position 获取实际的index下标
     */
    public int getPosition4Indicator(int position) {
        int realCount = getRealCount();
        Log.d(TAG, "获取 位置信息: onPageSelected: realCount " + realCount + " , position : " + position);
        // Maps a pager index to a real item index: with [C,A,B,C,A] (realCount 3), index 0 gives
        // 2, index 4 gives 0 and index 2 gives 1.
        return position == 0 ? realCount - 1 : (position == (realCount + 1) ? 0 : position - 1);
    }

}
