/*
 * Wraps an Android ViewPager in a FrameLayout to make a carousel that can step itself on a timer,
 * draw a page indicator over the pager and apply one of two page transformers. The two-argument
 * constructor reads the settings from XML attributes, then builds the pager and indicator and
 * registers the view on the event bus. The adapter's first and last pages act as copies for
 * wrapping: the page listener jumps off them, and synchronizeIndicator starts the pager at index
 * 1. A Handler posts message 1 to step the pager, and touches, window visibility and LOOP and
 * DATA_CHANGE bus events start or stop that chain.
 */
package com.veldalin.widgets.viewpager.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.veldalin.event.events.DataChangeEvent;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.widgets.R;
import com.veldalin.widgets.viewpager.adapters.SimpleViewPagerAdapter;
import com.veldalin.widgets.viewpager.anims.DepthPageTransformer;
import com.veldalin.widgets.viewpager.anims.ZoomOutPageTransformer;
import com.veldalin.widgets.viewpager.events.ViewPagerEvent;
import com.veldalin.widgets.viewpager.indicators.SimpleViewPagerIndicator;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The type parameter T is the data type shared with SimpleViewPagerAdapter and carried by
 * DataChangeEvent.
 */
@Deprecated
public class SimpleViewPager<T> extends FrameLayout
{
    private static final String TAG = SimpleViewPager.class.getName();

    /**
     * Codes 1 to 9 for indicatorLocation, read from the indicatorLocation attribute with
     * BOTTOM_CENTER as the default.
     */
    private static final Integer TOP_LEFT = 1;
    private static final Integer TOP_CENTER = 2;
    private static final Integer TOP_RIGHT = 3;
    private static final Integer CENTER_LEFT = 4;
    private static final Integer CENTER = 5;
    private static final Integer CENTER_RIGHT = 6;
    private static final Integer BOTTOM_LEFT = 7;
    private static final Integer BOTTOM_CENTER = 8;
    private static final Integer BOTTOM_RIGHT = 9;
    /**
     * Codes for animationType; any other value, including the default 0, leaves the pager without
     * a transformer.
     */
    public static final int ANI_ZOOM_OUT_PAGE = 1;

    public static final int ANI_DEPTH_PAGE = 2;

    /* ============================子元素=============================*/
    /**
     * 保持子元素的idmap
     */
    private SparseArray<View> childrenViews = new SparseArray<>();
    /**
     * 标记 [指示器] 是不是 初次添加到我们的 ViewPager 的集合中
     */
    private boolean indicatorAdded = false;

    /* ===========================布局类型============================*/

    /**
     * <pre> 指示器的位置
     * 1.左上 [TOP_LEFT]</br>
     * 2.中上 [TOP_CENTER]</br>
     * 3.右上 [TOP_RIGHT]</br>
     * 4.左中 [CENTER_LEFT]</br>
     * 5.正中 [CENTER]</br>
     * 6.右中 [CENTER_RIGHT]</br>
     * 7.左下 [BOTTOM_LEFT]</br>
     * 8.中下 [BOTTOM_CENTER]</br>
     * 9.右下 [BOTTOM_RIGHT]</pre>
     */
    private int indicatorLocation = BOTTOM_CENTER;
    /**
     * 是否需要指示器
     */
    private boolean needIndicator = false;
    /* ===========================布局类型============================*/
    /* ============================动画相关=============================*/

    /**
     * 定义的动画的类型
     */
    private int animationType = 0;

    /**
     * 使用的动画转换器列表
     */
    private SparseArray<ViewPager.PageTransformer> pageTransformerMap = new SparseArray<>();
    /* ============================动画相关=============================*/

    /**
     * 是否循环轮播
     */
    private boolean autoLoop = false;

    /**
     * Created on the first startLoop that finds real pages; message code 1 is the only one sent,
     * and each message is one step of the carousel.
     */
    Handler loopHandler;
    /**
     * 轮播组件的适配器
     */
    private SimpleViewPagerAdapter<T> adapter;
    /**
     * 指示器
     */
    private PagerIndicatorView indicator;

    /**
     * Built in initThis, so it stays null after the one-argument constructor.
     */
    private ViewPager viewPager;
    /**
     * 轮播的间隔
     */
    private long autoLoopInterval = 1500;

    /**
     * 是不是 第一次进行 initView
     */
    private boolean inited = false;

    /**
     * ViewPager的当前选项, 被改变了？
     */
    private boolean viewPageChanged = false;

    /**
     * Only sets up the frame: no attributes are read, no inner pager or indicator is built and
     * nothing is registered on the event bus.
     */
    public SimpleViewPager(Context context) {
        super(context);
    }

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read before initThis, since needIndicator and animationType
        // decide what initThis builds; the array is recycled once the values sit in fields.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleViewPager);
        initAttrs(ta);
        ta.recycle();
        initThis();
        EventRegisterCenter.register(this);
    }

    private void initAttrs(TypedArray ta) {
        needIndicator = ta.getBoolean(R.styleable.SimpleViewPager_needIndicator, false);
        autoLoop = ta.getBoolean(R.styleable.SimpleViewPager_autoLoop, false);
        animationType = ta.getInt(R.styleable.SimpleViewPager_animationType, 0);
        // The interval is in milliseconds, the unit Handler delays use.
        autoLoopInterval = ta.getInt(R.styleable.SimpleViewPager_autoLoopInterval, 1500);
        indicatorLocation = ta.getInteger(R.styleable.SimpleViewPager_indicatorLocation, BOTTOM_CENTER);
        Log.d(
                         TAG,
                         "initAttrs() called with: attrs = [ ]" + " \n " +
                                 "注册信息 注册到 EventBus上 " + this.toString() + " ,, 间隔为：" + autoLoopInterval);
    }

    public void initThis() {
        viewPager = new ViewPager(getContext());
        this.addView(viewPager);
        // Reuses an indicator already assigned, else creates a SimpleViewPagerIndicator;
        // setIndicator adds it after the pager, so the FrameLayout draws it on top.
        if (needIndicator) {
            if (indicator == null) {
                indicator = new SimpleViewPagerIndicator(getContext());
            }
            setIndicator(indicator);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPageChanged = true;
                int realPosition = position;
                // The adapter must be set before any page is selected, as it is read here without
                // a null check.
                int count = adapter.getCount();
                int lastOne = count - 1;
                // With count 5, selecting 4 jumps to 1 and selecting 0 jumps to 3, without smooth
                // scrolling. setCurrentItem selects again, so this listener runs once more for the
                // real position.
                if (position == lastOne) {
                    realPosition = 1;
                    viewPageChanged = true;
                    viewPager.setCurrentItem(realPosition, false);
                } else if (position == 0) {
                    realPosition = lastOne - 1;
                    viewPageChanged = true;
                    viewPager.setCurrentItem(realPosition, false);
                } else {
                    //通知子view改变
                    View childAt = viewPager.findViewById(position);
                    Log.d("轮播,ViewPager选中事件", " 当前位置  : position = [" + position + "]"
                                    + " , 子view数目 = [" + viewPager.getChildCount() + "]"
                                    + " , 视图 = ["
                                    + (childAt == null ? "null" : childAt.getClass().getName() + " # " + childAt
                                    .getId()) + "]");
                    // Pages are found by a view id equal to their adapter position; if no child
                    // has that id, nothing is rendered.
                    if (childAt != null) {
                        adapter.renderView(childAt, adapter.getItemAt(position));
                    }
                }
                // With no dots yet nothing is checked; the dot index comes from the adapter, not
                // from realPosition, and an exception from check is logged and swallowed so a
                // mismatch does not break page selection.
                if (needIndicator && indicator.getItemCount() > 0) {
                    int position4Indicator = adapter.getPosition4Indicator(position);
                    Log.d(TAG, "位置信息: onPageSelected: realPosition " + realPosition +
                                     " , position : " + position +
                                     " , position4Indicator : " + position4Indicator);
                    try {
                        indicator.check(position4Indicator);
                    } catch (Exception e) {
                        Log.d(TAG, "位置信息: 这里出错了    : realPosition " + realPosition +
                                         " , position : " + position +
                                         " , position4Indicator : " + position4Indicator);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The transformer is applied once, at build time; a later setAnimationType call does not
        // reach here.
        useInnerAnimation(animationType);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The guard reads the animationType field while the switch and the cache use type; initThis
     * passes the field, so both agree there.
     */
    private void useInnerAnimation(int type) {
        // Transformers are cached per type in pageTransformerMap, so repeated calls reuse the same
        // instance.
        if (animationType == ANI_ZOOM_OUT_PAGE||animationType == ANI_DEPTH_PAGE) {
            //进行动画处理
            ViewPager.PageTransformer transformer = pageTransformerMap.get(type);
            switch (type) {
                case ANI_ZOOM_OUT_PAGE:
                    if (transformer == null) {
                        transformer = new ZoomOutPageTransformer();
                    }
                    break;
                case ANI_DEPTH_PAGE:
                    if (transformer == null) {
                        transformer = new DepthPageTransformer();
                    }
                    break;
                default:
                    throw new UnsupportedOperationException("传入了不支持的动画格式 <" + transformer + "> 如果需要已经提供的两种之外的动画，请实现一个新的动画并且加入本类的可选范围。");
            }
            if (transformer != null) {
                pageTransformerMap.put(type, transformer);
                // Passing true draws the pages in reverse order, so the first page is drawn last,
                // on top.
                viewPager.setPageTransformer(true, transformer);
            }
        }
    }

    /**
     * 转换position
     */
    private Integer getRealPosition(int position) {

        // Returning 0 when there are no real pages avoids a modulo by zero.
        if (adapter.getRealCount() == 0)
            return 0;

        int realPosition = position;
        // Wraps a position into 0 to count-1: with 3 real pages, 7 gives 1 and -4 gives abs(-1),
        // which is 1.
        realPosition = Math.abs(position % adapter.getRealCount());
        return realPosition;
    }


    /**
     * 设置数据到 ViewPager["初始化 图片 " 和 ""指示器 相关"]
     *
     * @param data Model的实现类
     */

    public void setData(T data) {
        // The data goes through the event bus and reaches initView through dataRecived on the main
        // thread.
        EventRegisterCenter.post(this, new DataChangeEvent<T>(data));
    }

    /**
     * 数据改变事件
     *
     * @param event {@link DataChangeEvent}
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void dataRecived(DataChangeEvent<T> event) {
        initView(event.getData());
    }

    /**
     * Only logs the data it is given.
     */
    private void initView(T data) {
        Log.d(TAG, "initView() called with: data = [" + data + "]");
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        String txt = "";
        // GONE unregisters and stops the timer, VISIBLE registers again and restarts it, and
        // INVISIBLE changes neither, so the carousel keeps stepping while invisible.
        if (visibility == View.GONE) {
            EventRegisterCenter.unregister(this);
            txt = "隐藏(GONE),注销EventBus, 停止轮播";
            stopLoop();
        } else if (visibility == View.VISIBLE) {
            EventRegisterCenter.register(this);
            startLoop();
            txt = "显示,注册EventBus , 开始轮播";
        } else if (visibility == View.INVISIBLE) {
            txt = "隐藏(INVISIBLE),注册EventBus";
        }
        Log.d(TAG, "看一下对不对，onWindowVisibilityChanged : " + txt + "visibility = [" + visibility + "]");
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger held down cancels the pending step and lifting it schedules a fresh one, so a
        // full interval passes after release before the pager moves; ACTION_CANCEL matches neither
        // branch, so a cancelled gesture leaves the loop stopped.
        if (autoLoop) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                startLoop();
            } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                stopLoop();
            }
        }
        // The event always goes on to the children, so swiping still works while the loop is
        // running.
        return super.dispatchTouchEvent(ev);
    }

    public void startLoop() {
        if (autoLoop) {
            Log.d(TAG, "startLoop() called with: 间隔为：" + autoLoopInterval);
            // With no real pages no handler is made and nothing is scheduled.
            if (loopHandler == null && adapter.getRealCount() > 0) {
                // The no-argument Handler binds to the looper of the calling thread, so the first
                // startLoop must run on the UI thread, where the pager may be changed.
                loopHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        int currentItem = viewPager.getCurrentItem();
                        // Steps one page forward with smooth scrolling; landing on the trailing
                        // copy fires onPageSelected, which jumps back to index 1, so the carousel
                        // wraps.
                        viewPager.setCurrentItem(currentItem + 1);
                        // Clearing autoLoop stops the rescheduling, so the chain ends after the
                        // next step that runs.
                        if (autoLoop) {
                            loopHandler.sendEmptyMessageDelayed(1, autoLoopInterval);
                        }
                    }
                };
            }
            if (loopHandler != null) {
                // A tick still pending is replaced, so only one chain of ticks runs.
                loopHandler.removeMessages(1);
                loopHandler.sendEmptyMessageDelayed(1, autoLoopInterval);
            }
        }
    }

    public void stopLoop() {
        if (loopHandler != null) {
            // The handler is kept, so the next startLoop reuses it.
            loopHandler.removeMessages(1);
        }
    }


    /**
     * Only stores the flag; it is read by the next startLoop, touch or step and does not cancel a
     * pending step by itself.
     */
    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public void setIndicator(PagerIndicatorView indicator) {
        // Ignored when indicators are off or the argument is null; the indicator must also be a
        // View, because it is added to this layout.
        if (needIndicator && indicator != null) {
            if (View.class.isAssignableFrom(indicator.getClass())) {
                if (indicatorAdded) {
                    //如果之前已经初次添加过了，把之前的移除，按照新的算
                    this.removeView((View) this.indicator);
                }
                this.indicator = indicator;
                this.addView((View) indicator);

                Log.d(TAG, "setIndicator() called with: indicator = [" + indicator + "]");
                indicatorAdded = true;
            } else {
                throw new IllegalArgumentException("这里需要实现了 PagerIndicatorView 接口的, View的子类");
            }
        }
    }

    /**
     * 处理 ViewPager 事件
     *
     * @param event ViewPager事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void acceptEvent(ViewPagerEvent event) {
        switch (event.getCode()) {
            // LOOP restarts the timer through startLoop, which still checks autoLoop.
            case ViewPagerEvent.LOOP:
                startLoop();
                break;
            case ViewPagerEvent.DATA_CHANGE:
                // Once an indicator has been added, its dots are matched to the new page count;
                // otherwise it is hidden.
                if (needIndicator) {
                    if (indicatorAdded) {
                        synchronizeIndicator();
                    } else {
                        hideIndicator();
                    }
                }
                if (autoLoop) {
                    //否则再激活下。
                    EventRegisterCenter.post(this,
                                                    new ViewPagerEvent(ViewPagerEvent.LOOP));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 同步指示器
     */
    private void synchronizeIndicator() {
        // Only logs when the indicator or the adapter is missing.
        if (indicator != null && adapter != null) {
            int count = adapter.getRealCount();
            int itemCount = indicator.getItemCount();
            // Example: 4 real pages and 1 dot give a diff of 3, so three dots are added; more dots
            // than pages throws instead.
            int diff = count - itemCount;
            if (diff < 0 ) {
                throw new RuntimeException("粗大事儿了，indicator个数比viewpager的页数还多！！！");
            } else {
                for (int index = 0; index < diff; index++) {
                    indicator.addItem();
                }
                // After syncing, dot 0 and pager index 1 are selected, index 1 being the first
                // real page after the leading copy.
                indicator.check(0);
                viewPager.setCurrentItem(1);
            }
        } else {
            Log.d(TAG, "synchronizeIndicator() called with: ");
        }
    }

    public void hideIndicator() {
        if (indicator != null) {
            indicator.hide();
        }
    }

    /**
     * The pager gets the adapter first, and bindViewPager then hands the adapter a reference to
     * this view.
     */
    public void setAdapter(@NonNull SimpleViewPagerAdapter<T> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        adapter.bindViewPager(this);
    }

    /**
     * Only stores the flag; initThis has already built or skipped the indicator, and setIndicator
     * reads the flag when it is called.
     */
    public void setNeedIndicator(boolean needIndicator) {
        this.needIndicator = needIndicator;
    }

    /**
     * The handler reads this field on every step, so a new interval applies from the next
     * scheduled step.
     */
    public void setAutoLoopInterval(long autoLoopInterval) {
        this.autoLoopInterval = autoLoopInterval;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public SimpleViewPagerAdapter<T> getAdapter() {
        return adapter;
    }
}
