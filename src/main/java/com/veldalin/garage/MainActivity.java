/*
 * The garage app's main screen: a pull-to-refresh list of unfinished orders under a header view,
 * with a left drawer holding a customer fragment. Data comes back as event-bus callbacks. A
 * FactoryAppIndexDto rebuilds the header, list and fragment, a List of orders rebuilds only the
 * list, and String and NoticeOrder events insert, remove or reload orders. Grab orders pushed in
 * are kept in tempOrderList and put back at the top of the list after every reload, so they
 * survive refreshes; an empty list gets a single placeholder row whose service mode is NONE. An
 * AMap location client runs only while the user is on duty, and it feeds its position to
 * OrderHandler.
 */
package com.veldalin.garage;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.factory.FactoryAppIndexDto;
import com.veldalin.business.data.beans.order.FactroyOrderDto;
import com.veldalin.business.service.CustService;
import com.veldalin.business.service.FactoryService;
import com.veldalin.business.service.OrderService;
import com.veldalin.event.events.FailureEvent;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.bean.NoticeOrder;
import com.veldalin.garage.bean.ServerNewOrder;
import com.veldalin.garage.grab.NewOrderActivity;
import com.veldalin.garage.grab.OrderHandler;
import com.veldalin.garage.util.PermissionUtil;
import com.veldalin.garage.view.activity.FlowOrderDetailActivity;
import com.veldalin.garage.view.activity.MainHeadView;
import com.veldalin.garage.view.activity.StoreOrderDetailActivity;
import com.veldalin.garage.view.adapter.MainOrderAdapter;
import com.veldalin.garage.view.base.AppBaseActivity;
import com.veldalin.garage.view.fragment.CustFragment;
import com.veldalin.utils.CollectionHelper;
import com.veldalin.utils.JsonHelper;
import com.veldalin.utils.StringHelper;
import com.veldalin.utils.ToastHelper;
import com.veldalin.utils.loading.LoadingDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@ContentLayout(value = R.layout.activity_main)
public class MainActivity extends AppBaseActivity {

    @BusinessBean
    private CustService custService;
    /**
     * Request code that lets onRequestPermissionsResult tell the location permission request apart
     * from others.
     */
    private static final int CUSTOM_PERMISSION_REQUEST_LOCATION = 1;

    /**
     * Bound fields are package-private so the generated ViewBinder can assign them directly.
     */
    @Bind(R.id.tv_work_info)
    TextView tvWorkInfo;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @Bind(R.id.order_listview)
    ListView orderListview;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Added as a non-selectable list header, so list positions include it.
     */
    private MainHeadView headView;
    private MainOrderAdapter adapter;
    /**
     * Lives in the drawer's frame_container and is filled by getAllData.
     */
    private CustFragment fragment;
    private static final String tag = MainActivity.class.getSimpleName();
    @BusinessBean
    private OrderService orderService;
    @BusinessBean
    private FactoryService factoryService;
    private AMapLocationClient locationClient;
    //临时保存推送过来的新订单数据
    private List<FactroyOrderDto> tempOrderList;
    /**
     * Smallest scale of the main content when the drawer is fully open; see onDrawerSlide.
     */
    private float basescale = 0.8f;

    //已经加载过了。
    private boolean reloadOnResume = false;


    /**
     * tempOrderList is created before anything can call addUnMarkFlowOrder. initEvent's
     * autoRefresh starts the first load, and initAMap only configures the location client without
     * starting it.
     */
    @AfterInitView
    protected void init() {
        Log.d(tag, "onCreate");
        tempOrderList = new ArrayList<>();
        EventRegisterCenter.register(this, BusiConstants.EventBusKey.MAIN.name());
        // The OrderHandler singleton is registered under ORDERHANDLER so the WorkMode names posted
        // with postRaw reach it.
        EventRegisterCenter.register(OrderHandler.getInstance(), BusiConstants.EventBusKey.ORDERHANDLER.name());
        initView();
        initEvent();
        checkSession();
        initAMap();
    }

    //初始化高德地图相关操作。
    private void initAMap() {
        // Created here but started only in toggleGrabOrders when going online.
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.d(tag, "onLocationChanged");
                if (aMapLocation != null) {
                    // A successful fix is forwarded as latitude, longitude and address; any error
                    // code falls to the branch below.
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        Log.d(tag, "GPS发生改变");
                        OrderHandler.getInstance().setGPSInfo(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAddress());
                    } else {
                        //错误信息从getErrorCode（）这个方法往下跳,根据官方提供的状态码来判断
                        Log.d(tag, "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());

                        //请求定位权限
                        PermissionUtil.requestLocationPermission(MainActivity.this, CUSTOM_PERMISSION_REQUEST_LOCATION);

                    }
                }
            }
        };
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);

        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);

        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);

        //禁用模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔时间
        mLocationOption.setInterval(1000 * 60 * 2);
        locationClient.setLocationOption(mLocationOption);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CUSTOM_PERMISSION_REQUEST_LOCATION) {
            Log.d(tag, "请求定位权限回调成功");
            // Only the first grant result is checked, since this request asks for location only.
            if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有该请求权限的回调说明初始化AMapLocationClient的context上下文中，已经没有相应权限，故此处不需要进行权限判断。
                Log.d(tag, "定位状态： " + locationClient.isStarted());
                // Only a client that is already running is restarted, so locating is retried after
                // the grant; a stopped client stays stopped until the user goes on duty.
                if (null != locationClient && locationClient.isStarted()) {
                    locationClient.stopLocation();
                    locationClient.startLocation();
                }
            }
        }
    }

    private void checkSession() {
        custService.checkSession();
    }


    private void initView() {
        headView = new MainHeadView(this);
        // Passing false makes the header unclickable; ListView then wraps the adapter, which
        // shifts item positions by one.
        orderListview.addHeaderView(headView, null, false);
        adapter = new MainOrderAdapter(this);
        orderListview.setAdapter(adapter);
        orderListview.setFocusable(false);
        // Locked closed so a swipe cannot open the drawer; onViewClick still opens it in code, and
        // onDrawerClosed locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        fragment = new CustFragment();
        // The fragment must be attached before getAllData calls its init methods.
        getFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commit();
    }


    private void initEvent() {
        // Horizontal moves do not start a pull-to-refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                //去重新加载头部内容和订单数据
                factoryService.queryFactoryAppIndex();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, orderListview, header);
            }
        });
        //刚进来加载的时候，自动刷新下订单。
        refreshLayout.autoRefresh();


        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent.getAdapter() is the header-wrapping adapter, so position already accounts
                // for the header row.
                FactroyOrderDto selectOrder = (FactroyOrderDto) parent.getAdapter().getItem(position);
                Log.d(tag, "%%%%%%%%%%%%%%onItemClick%%%%%%%%%%% " + JsonHelper.toJson(selectOrder));
                Intent intent = new Intent();
                intent.putExtra(BusiConstants.RequestParamName.ORDER_SN.name(), selectOrder.getOrder_sn());
                // The NONE placeholder row matches neither mode, so tapping it does nothing.
                if (selectOrder.getService_mode().equals(BusiConstants.ServiceMode.STORE.name())) {
                    intent.setComponent(new ComponentName(MainActivity.this, StoreOrderDetailActivity.class));
                    MainActivity.this.startActivity(intent);
                } else if (selectOrder.getService_mode().equals(BusiConstants.ServiceMode.FLOW.name())) {
                    //未认领的临时抢单不让查看详情。
                    if (!(selectOrder.getStatus().equals(BusiConstants.Status.UNMARK.name()))) {
                        intent.setComponent(new ComponentName(MainActivity.this, FlowOrderDetailActivity.class));
                        MainActivity.this.startActivity(intent);
                    }
                }
            }
        });

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // slideOffset runs from 0 (closed) to 1 (open); the drawer fades in as it slides.
                drawerView.setAlpha(slideOffset);
                llMain.setPivotX(llMain.getMeasuredWidth());
                // A negative scroll x shifts the content right by the drawer width times the
                // offset.
                llMain.scrollTo((int) (drawerView.getMeasuredWidth() * (-slideOffset)), 0);
                llMain.setPivotY(llMain.getMeasuredHeight() / 2);
                //主体内容随滑动比例在basescale与1之间缩放
                float scale = basescale + (1 - basescale) * (1 - slideOffset);
                llMain.setScaleX(scale);
                llMain.setScaleY(scale);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @OnClick(value = {R.id.iv_cust_order})
    public void onViewClick(View view) {
        // Only the icon id is handled, matching the single id in @OnClick.
        switch (view.getId()) {
            case R.id.iv_cust_order:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }


    /**
     * 标记订单为处理中
     *
     * @param orderSn
     */
    public void markOrder(long orderSn) {
        // The server's answer arrives as an Integer in returnMarkOrder.
        factoryService.markOrder(orderSn);
    }

    /**
     * 标记订单为处理中。成功回调
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void returnMarkOrder(Integer result) {
        // Only 1 counts as success; any other value is ignored without a message.
        if (result == 1) {
            ToastHelper.showShort(this, getString(R.string.accept_order_success));
            //重新加载订单数据。
            queryUnFinishOrder();
        }
    }


    @Override
    protected void onResume() {
        Log.d(tag, "%%%%%%%%%%%%%onResume%%%%%%%%%%%%%%");
        super.onResume();

        // Later resumes, such as returning from a detail screen, reload only the order list
        // through the partial query.
        if (reloadOnResume) {
            queryUnFinishOrder();
        }
        reloadOnResume = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(tag, "%%%%%%%%%%%%%%%%%%%%%onNewIntent%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        super.onNewIntent(intent);
        // 更新当前intent
        setIntent(intent);
        // A new intent starts a full refresh, and clearing the flag stops the onResume that
        // follows from sending a second query; that onResume sets it true again.
        refreshLayout.autoRefresh();
        reloadOnResume = false;
    }

    @Override
    protected void onDestroy() {
        Log.d(tag, "%%%%%%%%%%%%%%onDestroy%%%%%%%%%%%%%%%%");
        super.onDestroy();
        destoryResource();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(tag, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }


    /**
     * 重新查询下订单列表。
     */
    public void queryUnFinishOrder() {
        Log.d(tag, "%%%%%%%%%%%%%queryUnFinishOrder%%%%%%%%%%%%%%%");
        // The reply arrives as a List of orders in getOrderInfo, not as a FactoryAppIndexDto.
        orderService.queryUnFinishOrderByFactory();
    }

    /**
     * 查询未结束订单返回
     *
     * @param index
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getAllData(FactoryAppIndexDto index) {
        // Ends the pull-to-refresh spinner before the data is applied.
        refreshLayout.refreshComplete();
        Log.d("OrderHandler", "广告数据： " + JsonHelper.toJson(index.getIndexActivityList()));
        if (CollectionHelper.isNotEmpty(index.getIndexActivityList())) {
            headView.refreshAdvs(index.getIndexActivityList());
        }
        // noServerOrders stays true only when the server sent no unfinished orders; with no temp orders
        // either, the placeholder row is shown.
        boolean noServerOrders = true;
        //先清空。
        adapter.clear();
        if (CollectionHelper.isNotEmpty(index.getUnFinishOrderList())) {
            Log.d(tag, "全部刷新，查询未完工订单返回" + JsonHelper.toJson(index.getUnFinishOrderList()));
            adapter.refreshAdapter(index.getUnFinishOrderList());
            noServerOrders = false;
        }

        //增加临时抢单。刷新后，临时抢单数据仍然在
        boolean hasTempFlow = addUnMarkFlowOrder();

        if (noServerOrders && !hasTempFlow) {
            setEmptyView();
        }
        //设置头部统计数据。
        headView.refreshOrderStatistics(index.getEarningTotal());
        // The drawer fragment gets factory details, customer info and earnings from the same
        // response.
        fragment.initFactoryInfo(index.getFactoryDefineDto());
        fragment.initCustInfo(index.getCustBaseInfo());
        fragment.initStatisticalDate(index.getEarningTotal());
        Set<String> set = index.getRoleSet();
        boolean visible = false;
        // The flow toggle button shows when any role equals FAC_APP_FLOW; an empty set hides it.
        if (set.size() > 0) {
            for (String roleStr : set) {
                //只要有一个角色是FAC_APP_FLOW。
                if (roleStr.equals(BusiConstants.RoleCode.FAC_APP_FLOW.name())) {
                    visible = true;
                    break;
                }
            }
        }
        if (visible) {
            fragment.toggleBtnVisible(true);
        } else {
            fragment.toggleBtnVisible(false);
        }

        // Header counts are recomputed from the rebuilt adapter, so this runs last.
        updateStatisticesInfo();
    }

    /**
     * 局部刷新订单列表。方法只做修改订单列表数据用，不能做刷新处理
     *
     * @param orderList
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getOrderInfo(List<FactroyOrderDto> orderList) {
        // A partial refresh leaves the adverts, the fragment and the refresh spinner untouched.
        Log.d(tag, "局部刷新列表，查询未完工订单返回" + JsonHelper.toJson(orderList));
        boolean noServerOrders = true;
        //先清空。
        adapter.clear();
        if (CollectionHelper.isNotEmpty(orderList)) {
            adapter.refreshAdapter(orderList);
            noServerOrders = false;
        }
        //增加临时抢单。刷新后，临时抢单数据仍然在
        boolean hasTempFlow = addUnMarkFlowOrder();

        if (noServerOrders && !hasTempFlow) {
            setEmptyView();
        }

        updateStatisticesInfo();


    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkError(VolleyError error) {
        // On a network error the list keeps its current rows; only the spinner and the loading
        // dialog are dismissed.
        refreshLayout.refreshComplete();
        LoadingDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFailure(FailureEvent event) {
        // Same handling as onNetworkError for business failures.
        refreshLayout.refreshComplete();
        LoadingDialog.hide();
    }

    /**
     * 每次刷新的时候。都默认查看是否有临时数据插入。
     */
    private boolean addUnMarkFlowOrder() {
        boolean has = false;
        int count = tempOrderList.size();
        if (count > 0) {
            has = true;
            //设置头数据，若原有adapter为空，那么就是第一条。
            for (int index = count - 1; index >= 0; index--) {
                adapter.insertOrders(0, tempOrderList.get(index));
            }
            // One notify after all inserts, not one per row.
            adapter.notifyDataSetChanged();
        }
        return has;
    }


    /**
     * 已保证只会有一条空数据
     */
    private void setEmptyView() {
        // The isEmpty guard makes repeated calls add at most one placeholder.
        if (adapter.isEmpty()) {
            adapter.clear();
            FactroyOrderDto order = new FactroyOrderDto();
            order.setService_mode(BusiConstants.ServiceMode.NONE.name());
            adapter.insertOrders(0, order);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回头部的高度
     *
     * @return
     */
    public int getHeaderHeight() {
        // A view's height is 0 until it has been laid out.
        return headView.getHeight();
    }

    public void updateStatisticesInfo() {
        // A NONE first row means only the placeholder is shown. Otherwise, with 5 rows of which 2
        // are UNMARK, the header gets 2 unmarked and 3 others.
        if (adapter.getCount() > 0 && !adapter.getItem(0).getService_mode().equals(BusiConstants.ServiceMode.NONE.name())) {
            int unmarkCount = adapter.getCountByStatus(BusiConstants.Status.UNMARK.name());
            headView.setOrderCountInfo(unmarkCount, adapter.getCount() - unmarkCount);
        } else {
            headView.noOrdersInfo();
        }

    }

    /**
     * 上班抢单 或者 下班不抢单
     */
    public void toggleGrabOrders() {
        // The on-duty state is read from OrderHandler, not from this activity. Going on duty
        // starts location and posts "online"; going off duty stops location and posts "offline".
        if (!OrderHandler.getInstance().isOnline()) {
            Log.d(tag, "上班");
            tvWorkInfo.setText(getString(R.string.orders_in));
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.startLocation();
            }
            EventRegisterCenter.postRaw(BusiConstants.EventBusKey.ORDERHANDLER.name(), BusiConstants.WorkMode.online.name());
        } else {
            Log.d(tag, "下班");
            if (null != locationClient && locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            tvWorkInfo.setText(getString(R.string.rest_in));
            EventRegisterCenter.postRaw(BusiConstants.EventBusKey.ORDERHANDLER.name(), BusiConstants.WorkMode.offline.name());
        }
    }

    /**
     * 抢单，供adapter调用
     *
     * @param order 前端使用的的数据dto,不过临时订单需要做转换。
     */
    public void grabOrders(FactroyOrderDto order) {

        // Only the order number, version and distance go into the second grab command.
        ServerNewOrder newOrder = new ServerNewOrder();
        newOrder.setOrderSn(order.getOrder_sn());
        newOrder.setOrderVersion(order.getOrderVersion());
        newOrder.setDistance(order.getDistance());
        OrderHandler.getInstance().sendSecondOrderCommand(newOrder);
    }


    /**
     * Turns a pushed order into a list row: status UNMARK and mode FLOW mark it as a temporary
     * grab order, and the creation time is the local current time.
     */
    private FactroyOrderDto convertToFactoryOrder(ServerNewOrder newOrder) {
        FactroyOrderDto orderInfo = new FactroyOrderDto();
        //1.设置订单号
        orderInfo.setOrder_sn(newOrder.getOrderSn());
        //2.设置工单内容
        orderInfo.setOrder_content(StringHelper.append(newOrder.getOrderContent()));
        //3.获取总价
        long procedure = (null != newOrder.getProcedureFee() ? newOrder.getProcedureFee() : 0);
        long award = (null != newOrder.getAwardFee() ? newOrder.getAwardFee() : 0);
        orderInfo.setTotal_fee(procedure + award);
        //4.获取工单状态
        orderInfo.setStatus(BusiConstants.Status.UNMARK.name());
        //5.设置地址
        orderInfo.setFull_address(newOrder.getFullAddress());
        //6.设置工单类型
        orderInfo.setService_mode(BusiConstants.ServiceMode.FLOW.name());
        //7.距离
        orderInfo.setDistance(newOrder.getDistance());
        //8.加价信息。
        orderInfo.setRaiseInfo(newOrder.getRaiseInfo());
        orderInfo.setOrderVersion(newOrder.getOrderVersion());
        orderInfo.setCreate_time(new Date());
        return orderInfo;
    }

    /**
     * 添加临时订单。
     *
     * @param newOrder
     */
    public void addRushOrder(ServerNewOrder newOrder) {
        FactroyOrderDto orderInfo = convertToFactoryOrder(newOrder);
        //1.增加到本地默认队尾
        tempOrderList.add(orderInfo);
        //没有其他订单，清空数据，准备加载数据
        if (adapter.getCount() == 1 && adapter.getItem(0).getService_mode().equals(BusiConstants.ServiceMode.NONE.name())) {
            adapter.clear();
        }
        //2.直接刷新列表
        adapter.insertOrders(tempOrderList.size() - 1, orderInfo);
        adapter.notifyDataSetChanged();
        //3.更新头部统计信息。
        updateStatisticesInfo();
    }

    /**
     * 抢单成功清除订单数据,在服务器返回抢单成功的时候。
     *
     * @param orderSn
     */
    public void removeGrabOrders(long orderSn) {
        //1.删除列表上的数据 这里不管是不是临时订单相应的新订单信息。都需要刷新列表，保持数据真实。
        adapter.removeByOrderSn(orderSn);
        // Counts are updated before setEmptyView, and an empty adapter already yields
        // noOrdersInfo.
        updateStatisticesInfo();
        //2.无数据插入默认信息。
        setEmptyView();
    }


    private void removeTempOrder() {
        Log.d(tag, "%%%%%%%%%%%%%%%%%%%%%%清空临时抢单数据");
        // The local temp list is cleared first, then the adapter is asked to drop its grab rows,
        // so a later reload cannot bring them back.
        tempOrderList.clear();
        adapter.removeAllGrabOrders();
        updateStatisticesInfo();
        //无数据插入默认信息。
        setEmptyView();
    }

    private void destoryResource() {
        //关闭上班
        EventRegisterCenter.postRaw(BusiConstants.EventBusKey.ORDERHANDLER.name(), BusiConstants.WorkMode.offline.name());
        EventRegisterCenter.unregister(this, BusiConstants.EventBusKey.MAIN.name());
        EventRegisterCenter.unregister(this, BusiConstants.EventBusKey.ORDERHANDLER.name());
        if (null != locationClient && locationClient.isStarted()) {
            locationClient.stopLocation();//停止定位
        }
        if (null != locationClient) {
            // Destroyed after stopping, then nulled so the later null checks in this class skip
            // it.
            locationClient.onDestroy();//销毁定位客户端。
            locationClient = null;
        }
        this.finish();
    }

    @Override
    public void finish() {
        Log.d(tag, "finish");
        super.finish();
    }

    /**
     * Time of the last back press that showed the exit tip; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at t shows the tip; a second at t + 1500 exits,
        // while one at t + 2500 shows the tip again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastHelper.showShort(this, getString(R.string.tip_try_again_and_exit));
            exitTime = System.currentTimeMillis();
        } else {
            destoryResource();
            Log.d("OrderHandler", "100");
            // Ends the whole process right after cleanup, not just this activity.
            System.exit(0);
        }
    }


    /**
     * 根据type进行刷新页面的逻辑。
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshListView(String type) {
        Log.d(tag, "刷新首页列表数据");
        // SUCCESS reloads the list and CLEAR drops all temp orders; any other string is ignored.
        if (type.equals(BusiConstants.NoticeOrderType.SUCCESS.name())) {
            //抢单成功，重新加载列表数据
            queryUnFinishOrder();
        } else if (type.equals(BusiConstants.NoticeOrderType.CLEAR.name())) {
            //清空临时订单,比如下班以后。
            removeTempOrder();
        }
    }

    /**
     * 通知首页列表变化。根据事件类型及消息内容
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noticeMainListView(NoticeOrder noticeOrder) {
        Log.d(tag, "通知首页列表： " + noticeOrder.getType());
        String type = noticeOrder.getType();
        ServerNewOrder order = noticeOrder.getNewOrder();
        // OPEN shows the grab screen, INSERT adds a temp row, REMOVE drops the order from both the
        // temp list and the adapter with an optional toast, and SUCCESS drops the temp entry and
        // reloads from the server; other types are ignored.
        if (type.equals(BusiConstants.NoticeOrderType.OPEN.name())) {
            //启动一个抢单页面处理逻辑。
            Intent intent = new Intent(MainActivity.this, NewOrderActivity.class);
            intent.putExtra(BusiConstants.RequestParamName.SERVER_NEW_ORDER.name(), order);
            MainActivity.this.startActivity(intent);
        } else if (type.equals(BusiConstants.NoticeOrderType.INSERT.name())) {
            //直接插入数据。
            addRushOrder(order);
        } else if (type.equals(BusiConstants.NoticeOrderType.REMOVE.name())) {
            //移除临时订单
            removeTmpNewOrder(order.getOrderSn());
            removeGrabOrders(order.getOrderSn());
            if (!TextUtils.isEmpty(noticeOrder.getMessage())) {
                ToastHelper.showCenterShort(MainActivity.this, noticeOrder.getMessage());
            }
        } else if (type.equals(BusiConstants.NoticeOrderType.SUCCESS.name())) {
            //移除临时订单
            removeTmpNewOrder(order.getOrderSn());
            //抢单成功，重新加载列表数据
            queryUnFinishOrder();
        }
    }

    /**
     * 移除临时数据
     *
     * @param ordersn
     */
    private void removeTmpNewOrder(long ordersn) {
        // Breaking right after remove stops the loop from advancing over the changed list; only
        // the first match with the number is removed.
        for (FactroyOrderDto dto : tempOrderList) {
            if (dto.getOrder_sn().longValue() == ordersn) {
                tempOrderList.remove(dto);
                break;
            }
        }
    }

    /**
     * 收到抢单数据时打开抢单页面。
     *
     * @param newOrder
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void jumpToNewOrderUI(ServerNewOrder newOrder) {
        Log.d(tag, "打开抢单UI");
        Intent intent = new Intent(MainActivity.this, NewOrderActivity.class);
        // putExtra accepts the order as an extra for NewOrderActivity to read under the
        // SERVER_NEW_ORDER key.
        intent.putExtra(BusiConstants.RequestParamName.SERVER_NEW_ORDER.name(), newOrder);
        MainActivity.this.startActivity(intent);
    }


}
