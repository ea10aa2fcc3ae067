/*
 * Runs a worker's on-duty order flow over the order socket. Going online checks the session, and a
 * successful check then registers on the socket and sends any stored GPS fix; going offline sends
 * an exit and resets all state. Incoming orders are queued in newOrderList, and showNextNewOrder
 * opens one grab dialog at a time by posting to the main event key, polling each second through
 * timeHandler while the only queued orders are still delayed. Grab results remove orders from the
 * new or old queue, or record a win once per order number, while isReconn decides whether a
 * successful session check registers afresh or resends registration after a socket reconnect.
 */
package com.veldalin.garage.grab;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.veldalin.business.constants.BusiConstants.EventBusKey;
import com.veldalin.business.constants.BusiConstants.NoticeOrderType;
import com.veldalin.business.constants.BusiConstants.SecondOrderResult;
import com.veldalin.business.constants.BusiConstants.SoundType;
import com.veldalin.business.constants.BusiConstants.WorkMode;
import com.veldalin.business.data.beans.cust.ChechSession;
import com.veldalin.business.service.CustService;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.BuildConfig;
import com.veldalin.garage.bean.FAFExit;
import com.veldalin.garage.bean.FAFGpsMod;
import com.veldalin.garage.bean.FAFRegister;
import com.veldalin.garage.bean.FAFSecondOrder;
import com.veldalin.garage.bean.NoticeOrder;
import com.veldalin.garage.bean.ServerNewOrder;
import com.veldalin.garage.bean.ServerSecondOrderResult;
import com.veldalin.garage.service.NewOrderReceiver;
import com.veldalin.garage.service.SecondOrderReceiver;
import com.veldalin.garage.util.SoundMp3Util;
import com.veldalin.garage.util.VibratorUtil;
import com.veldalin.katule.socket.ConnectionChecker;
import com.veldalin.katule.socket.SocketClientOperator;
import com.veldalin.katule.socket.SocketClientOperator.SocketReconnectListener;
import com.veldalin.katule.socket.client.config.AutoReconnectConfig;
import com.veldalin.katule.socket.core.Command;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.utils.ApplicationUtils;
import com.veldalin.utils.JsonHelper;
import com.veldalin.utils.ToastHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p> 处理
 * <p> 所有的订单处理放在这个类里面
 * <p> 包括抢单超时、新订单、二次派单、取消订单、订单成功以及订单被抢
 */
public class OrderHandler {

    private static final String tag = "OrderHandler";
    /**
     * Lazily created by getInstance; sendRegister also uses it to look up this object's subscriber
     * key.
     */
    private static OrderHandler handler;

    /**
     * Shown as a toast on a win; the next two strings travel with cancel and lost results to the
     * dialog or home page.
     */
    private static final String newOrderSuccess = "抢单成功";
    private static final String newOrderCancel = "订单已取消";
    private static final String newOrderLost = "订单已被抢";


    /**
     * Last GPS fix; offline resets latitude and longitude to 0 and the address to null, and
     * setGPSInfo compares new fixes against these values.
     */
    public String lastAddress;//获取地址名称
    public double lastLatitude;//获取纬度信息
    public double lastLongitude;

    /**
     * Orders waiting for a grab dialog, in arrival order; an order stays here while its dialog is
     * open until it is grabbed, cancelled, lost or moved.
     */
    private List<ServerNewOrder> newOrderList;
    /**
     * Orders whose dialog timed out or was closed, moved here from newOrderList; only a cancel or
     * lose result removes them.
     */
    private List<ServerNewOrder> oldOrderList;
    /**
     * Order numbers already won, so a repeated WIN for the same number notifies only once; cleared
     * only by offline.
     */
    private List<Long> orderWinList;

    /**
     * Guards newOrderList and oldOrderList, which background subscribers, main-thread results and
     * timer ticks all touch.
     */
    private ReentrantLock lock = new ReentrantLock();

    private CustService custService;//登陆Session服务
    /**
     * False when going online and true when the socket reports a reconnect; checkSerssion reads it
     * to choose the command.
     */
    private boolean isReconn;// session返回的时候,是否是重连指令
    /**
     * Becomes true only after FAF_REG is sent and false in offline; it gates the exit path, GPS
     * sends and reconnect handling.
     */
    private boolean isOnline;
    private  boolean isLocation;// 是否定位成功,成功之后才有定位信息,否则没有定位信息


    /**
     * Set true here only by showNextNewOrder when it opens a dialog; offline and
     * setGrabOrderShowing can reset it, and while it is true no further dialog opens.
     */
    private boolean grabOrderShowing;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread must have one. Message what 0 is the only tick used.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(tag,"TimeHandler");
            // A tick that still finds nothing due schedules another, so polling continues every
            // second until an order shows or the queue empties.
            showNextNewOrder();
        }
    };

    public boolean isOnline() {
        return isOnline;
    }

    public void setGrabOrderShowing(boolean grabOrderShowing) {
        this.grabOrderShowing = grabOrderShowing;
    }

    public boolean isGrabOrderShowing() {
        return grabOrderShowing;
    }

    private OrderHandler() {
        init();
    }

    public static OrderHandler getInstance() {
        if (handler == null) {
            handler = new OrderHandler();
        }
        return handler;
    }

    private void init() {
        newOrderList = new ArrayList<>();
        oldOrderList = new ArrayList<>();
        orderWinList = new ArrayList<>();

        custService = new CustService();
        // Registering this object lets its @Subscribe methods receive events; the value that
        // registration returns is handed to custService.
        custService.setMainEventBus4Post(EventRegisterCenter.register(this));
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onlineOrOffine(String workMode){
        Log.d(tag,"上下班回调："+workMode);
        if(workMode.equals(WorkMode.online.name())){
            online();
        }else if(workMode.equals(WorkMode.offline.name())){
            offline();
        }
    }

    //上班初始化
    private void online(){
        // Clearing the flag makes the session answer lead to a full registration rather than a
        // resend.
        isReconn = false;
        custService.checkSession();
    }
    //下班重置
    private void offline(){
        // Going offline while not online sends nothing and leaves all state as it is.
        if (isOnline){
            Log.d(tag,"发送下班指令");
            // The exit goes out first; the queues, fix and flags are then reset, so the next shift
            // starts with empty lists and sends no GPS until setGPSInfo reports a fix.
            sendExit();
            newOrderList.clear();
            oldOrderList.clear();
            orderWinList.clear();

            lastLongitude = 0D;
            lastLatitude = 0D;
            lastAddress = null;

            isLocation = false;

            isOnline = false;
            grabOrderShowing = false;
            // Drops any pending poll tick.
            timeHandler.removeMessages(0);

            EventRegisterCenter.postRaw(EventBusKey.MAIN.name(), NoticeOrderType.CLEAR.name());
            SoundMp3Util.playSound(SoundType.STOP.name());
        }
    }

    /**
     * 获取session之后回调
     * @param chechSession
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void checkSerssion(ChechSession chechSession){
        int num = chechSession.getFlag_num();
        Log.d(tag,"checksession返回,flag_num="+num + " isReconn="+isReconn );
        // Any flag value other than 1 does nothing, so the worker stays offline or unregistered.
        if(num==1){
            if(!isReconn){//上班指令
                sendRegister();
            }else {
                //重连指令
                sendReconnCommand();
            }
        }
    }



    private void sendRegister(){
        SocketClientOperator.startSocket(ApplicationUtils.getOrderSocketAddress(),ApplicationUtils.getOrderSocketPort());
        //设置心跳参数
        ConnectionChecker.reConfig(AutoReconnectConfig.defaultConfig().beatInterval(BuildConfig.SOCKET_HEART_BEAT_INTERVAL_MILLIS.intValue()).maxHeartBeatLostTimes(BuildConfig.SOCKET_HEART_BEAT_FAIL_TIMES));
        //最多连续丢失心跳的次数

        String ownSelfKey = EventRegisterCenter.getSubscriberKey(handler);

        // Both receivers are built with this object's subscriber key from the event center.
        SocketClientOperator.register(new NewOrderReceiver(ownSelfKey));
        SocketClientOperator.register(new SecondOrderReceiver(ownSelfKey));


        FAFRegister reg = new FAFRegister();
        reg.setCustId(SessionInfoManager.getCustId());
        reg.setFactoryId(SessionInfoManager.getFactoryId());
        reg.setSessionId(SessionInfoManager.getSessionId());

        // On a socket reconnect while online, this sets isReconn and rechecks the session, so
        // checkSerssion takes sendReconnCommand, which neither restarts the socket nor
        // re-registers the receivers.
        SocketClientOperator.setReconnectListener(new SocketReconnectListener(){
            //断开重连    socket重连
            @Override
            public void onReconnect() {
                Log.d(tag,"%%%%%%%%%%%%%%%%%%onReconnect断开重连%%%%%%%%%%%%%%%%%%%%%");
                if(isOnline){//在线状态下才处理
                    //重新上班指令
                    Log.d(tag,"重发上班指令");
                    isReconn = true;
                    custService.checkSession();
                }
            }

            @Override
            public boolean isJustOnce() {
                return false;
            }
        });
        SocketClientOperator.send(Command.FAF_REG, reg);
        Log.d(tag,"发送上班指令 ： " + JsonHelper.toJson(reg));
        // Must be set before sendGPSCommand, which sends only when online; a fix received while
        // offline is sent at this point.
        isOnline = true;//上班指令已发送,设置为在线

        //发送预存的gps指令
        sendGPSCommand();
        SoundMp3Util.playSound(SoundType.START.name());
    }



    /**
     * 返回经纬度之后调用此接口
     * @param latitude  纬度
     * @param longitude 经度
     * @param address 地址
     */
    public void setGPSInfo(double latitude, double longitude, String address){
        Log.d(tag,"setGPSInfo");
        // Exact comparison: the same coordinates send nothing, even if the address changed. After
        // offline the stored values are 0,0, so any fix that is not exactly 0,0 counts as new.
        if (lastLatitude!=latitude || lastLongitude!=longitude ){//经纬度发生变化
            Log.d(tag,"setGPSInfo经纬度发生变化了");
            isLocation = true;
            lastLatitude = latitude;
            lastLongitude = longitude;
            lastAddress = address;

            //发送修改gps指令
            sendGPSCommand();
        }
    }

    /**
     * 发送修改GPS信息指令
     * 在有定位信息前不发送GPS信息
     */
    public void sendGPSCommand(){
        Log.d(tag,"sendGPSCommand");
        // Both are needed: online means the socket is registered, and isLocation means at least
        // one fix has been stored.
        if (isOnline&&isLocation){//在线才需要发送gps位置信息
            Log.d(tag,"sendGPSCommand准备发送GPS指令");
            FAFGpsMod gps = new FAFGpsMod();
            gps.setFactoryId(SessionInfoManager.getFactoryId());
            gps.setCustId(SessionInfoManager.getCustId());
            gps.setLat(lastLatitude);
            gps.setLng(lastLongitude);
            gps.setGpsAddress(lastAddress);
            SocketClientOperator.send(Command.FAF_GPS_MOD, gps);
            Log.d(tag,"发送gps信息 ： " + JsonHelper.toJson(gps));
        }
    }

    private void sendExit(){
        FAFExit exit = new FAFExit();
        exit.setCustId(SessionInfoManager.getCustId());
        SocketClientOperator.sendAndExit(Command.FAF_EXIT,exit);
        Log.d(tag,"发送下班指令 ： " + JsonHelper.toJson(exit));
    }

    /**
     * Only resends FAF_REG on the socket already running and then repeats the stored fix.
     */
    private void sendReconnCommand(){
        Log.d(tag,"发送重连指令");
        FAFRegister reg = new FAFRegister();
        reg.setCustId(SessionInfoManager.getCustId());
        reg.setFactoryId(SessionInfoManager.getFactoryId());
        reg.setSessionId(SessionInfoManager.getSessionId());
        SocketClientOperator.send(Command.FAF_REG, reg);
        Log.d(tag,"重发上班指令："+JsonHelper.toJson(reg));

        sendGPSCommand();
    }


    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void handleNewOrder(ServerNewOrder newOrder) {
        //处理新订单
        if(newOrder.getDelayTime().intValue()>0){
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());// 设置Date对象
            c.add(Calendar.SECOND,newOrder.getDelayTime());
            newOrder.setShowDate(c.getTime());// 设置时间
        }
        Log.d(tag,"接收到新订单: " + JsonHelper.toJson(newOrder));
        lock.lock();
        newOrderList.add(newOrder);
        lock.unlock();
        // Called after unlocking; showNextNewOrder takes the lock itself.
        showNextNewOrder();
    }


    /**
     * 启动显示新订单的界面
     */
    public void showNextNewOrder() {
        Log.d(tag,"开始下一单");
        // Held to the end, so an order arriving on the socket thread and a poll tick on the main
        // thread neither change the list under each other nor both open a grab dialog.
        lock.lock();
        // Every return path must unlock, since the lock is taken by hand here rather than in
        // try/finally.
        if (grabOrderShowing||newOrderList.size()==0) {
            //正在显示中或没有新订单,不处理
            lock.unlock();
            return;
        }
        Log.d(tag,"开始下一单.........");
        ServerNewOrder currNewOrder = null;
        //取出第一个显示
        Date date = new Date();
        Log.d(tag,"当前时间 "+date);
        // The first due order in list order wins, and undue ones are skipped. Example: at
        // 10:00:10, with A due at 10:00:30 followed by B with no show time, B opens.
        for (ServerNewOrder newOrder : newOrderList) {
            Log.d(tag,"新订单显示时间: " + newOrder.getShowDate());
            if (newOrder.getShowDate() == null || date.after(newOrder.getShowDate())) {
                Log.d(tag,"得到延迟后订单");
                currNewOrder = newOrder;
                break;
            }
        }

        if (currNewOrder!=null && !grabOrderShowing) {
            Log.d(tag,"打开抢单UI");
            Log.d(tag,"show " + System.currentTimeMillis());
            grabOrderShowing = true;
            // The order stays in newOrderList; it leaves the list later through
            // handleNewOrderOperation, handleCancelNewOrder or a grab result.
            EventRegisterCenter.postRaw(EventBusKey.MAIN.name(), new NoticeOrder(NoticeOrderType.OPEN.name(), currNewOrder));

            SoundMp3Util.playSound(SoundType.NEW.name());
            VibratorUtil.vibrate(new long[]{10, 1500, 500, 1500}, -1);
        } else {
            // Nothing is due yet, so a one-second tick retries.
            timeHandler.sendEmptyMessageDelayed(0, 1000);
        }
        lock.unlock();
    }

    /**
     * 工单开始抢单回调
     */
    public void sendSecondOrderCommand(ServerNewOrder order) {

        // Copies the customer id, order number, version and distance into the FAF_SECOND_ORDER
        // command.
        FAFSecondOrder secondOrder = new FAFSecondOrder();
        secondOrder.setCustId(SessionInfoManager.getCustId());
        secondOrder.setOrderSn(order.getOrderSn());
        secondOrder.setOrderVersion(order.getOrderVersion());
        secondOrder.setDistance(order.getDistance());

        SocketClientOperator.send(Command.FAF_SECOND_ORDER, secondOrder);
        Log.d(tag,"发送抢单指令 ： " + JsonHelper.toJson(secondOrder));
    }

    /**
     * 点击了抢单
     * 删除这个新订单
     *
     * @param orderSn
     */
    public void handleNewOrderOperation(long orderSn) {//点击抢单按钮
        Log.d(tag, "点击了抢单按钮");
        // Removes the order only from the new queue, and does not move it to the old one; the
        // result that comes back decides what happens next.
        deleteOrderFromNewQueue(orderSn);
    }

    /**
     * 抢单超时 或 被关闭
     *
     * @param order
     */
    public void handleCancelNewOrder(ServerNewOrder order) {//抢单超时或被关闭
        Log.d(tag, "抢单超时或被关闭");
        //复制订单
        copyeNewOrderToOldOrderQueue(order.getOrderSn());
        EventRegisterCenter.postRaw(EventBusKey.MAIN.name(), new NoticeOrder(NoticeOrderType.INSERT.name(), order));
    }

    /**
     * @param result 抢单结果
     *               <p>
     *               抢单后如果成功,需要靠此方法判断是否真正抢成功
     *               </p>
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handlerOrderResult(ServerSecondOrderResult result) {
        Log.d(tag, "收到抢单结果：" + JsonHelper.toJson(result));

        long orderSn = result.getOrderSn();
        SecondOrderResult enumResult = result.getResult();
        SecondOrderResult.getResultInfo(enumResult);

        // Only CANCEL, LOSE and WIN act; any other result is only logged.
        if (enumResult.equals(SecondOrderResult.CANCEL)) {
            //订单已取消
            noticeRemoveOrder(orderSn, newOrderCancel);
        } else if (enumResult.equals(SecondOrderResult.LOSE)) {
            //抢单失败
            noticeRemoveOrder(orderSn,newOrderLost);
        } else if (enumResult.equals(SecondOrderResult.WIN)) {
            secondOrderWin(orderSn);//抢单赢
        }
    }


    /**
     * 二次抢单成功
     * @param orderSn
     */
    public void secondOrderWin(long orderSn){
        // A duplicate WIN for a number already in the list is only logged.
        if (!orderWinList.contains(orderSn)){
            Log.d(tag,"抢单成功ordersn=【"+orderSn+"】");
            orderWinList.add(orderSn);

            ToastHelper.showCenterShort(ApplicationUtils.getGlobalApplication().getApplicationContext(), newOrderSuccess);
            SoundMp3Util.playSound(SoundType.SUCCESS.name());

            //刷新首页二次成功状态
            ServerNewOrder successOrder = new ServerNewOrder();
            successOrder.setOrderSn(orderSn);
            EventRegisterCenter.postRaw(EventBusKey.MAIN.name(), new NoticeOrder(NoticeOrderType.SUCCESS.name(), successOrder));
        }else {
            Log.d(tag,"orderSn=【"+orderSn+"】 已抢单成功过");
        }
    }

    /**
     * 通知移除订单
     *
     * @param orderSn
     * @param msg
     */
    private void noticeRemoveOrder(long orderSn, String msg) {

        // Still in the new queue means the order was pending or on screen: it is removed and, if a
        // dialog is open, NEWORDER carries the number and message to close it. Otherwise the order
        // is removed from the old queue and the home page gets REMOVE with the message.
        ServerNewOrder delOrder = deleteOrderFromNewQueue(orderSn);
        if (delOrder != null) {
            //订单取消或删除,删除新订单存储中数据,关闭抢单页面
            Log.d(tag,"订单取消或删除，删除新订单存储中数据 "+delOrder+" grabOrderShowing=【"+grabOrderShowing+"】");
            if (grabOrderShowing) {
                Log.d(tag,"111");
                Log.d(tag,"准备关闭抢单框，Ordersn="+orderSn);
                NewOrderType newOrderType = new NewOrderType(orderSn, msg);//封装订单号和取消类型
                EventRegisterCenter.postRaw(EventBusKey.NEWORDER.name(), newOrderType);//发送订单号关闭该订单的抢单界面
            }
        } else {
            //订单取消或删除,删除首页订单存储中数据,通知主页面刷新界面
            Log.d(tag,"订单取消，删除首页订单");
            deleteOrderFromOldQueue(orderSn);
            ServerNewOrder removedOrder = new ServerNewOrder();
            removedOrder.setOrderSn(orderSn);//传入主页面的订单数据实体
            EventRegisterCenter.postRaw(EventBusKey.MAIN.name(), new NoticeOrder(NoticeOrderType.REMOVE.name(), msg, removedOrder));//更新首页数据
        }
    }



    /**
     * A linear scan under the lock; finally releases the lock on both return paths.
     */
    public boolean isOrderFromNewQueue(long orderSn){
        lock.lock();
        try {
            for (ServerNewOrder newOrder : newOrderList) {
                if (newOrder.getOrderSn() == orderSn) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.unlock();
        }
    }
    /**
     * 从新订单队列中删除
     *
     * @param orderSn
     * @return
     */
    private ServerNewOrder deleteOrderFromNewQueue(long orderSn) {
        ServerNewOrder delOrder = null;
        lock.lock();
        // Breaking right after the remove keeps the for-each loop from touching the changed list;
        // only the first matching order is removed.
        for (ServerNewOrder newOrder : newOrderList) {
            if (newOrder.getOrderSn() == orderSn) {
                delOrder = newOrder;
                newOrderList.remove(newOrder);
                break;
            }
        }

        // With no orders left there is nothing to poll for.
        if(newOrderList.size()==0){
            timeHandler.removeMessages(0);
        }
        lock.unlock();
        return delOrder;
    }


    /**
     * 从旧订单队列中删除
     *
     * @param orderSn
     * @return
     */
    private ServerNewOrder deleteOrderFromOldQueue(long orderSn) {
        ServerNewOrder delOrder = null;
        lock.lock();
        for (ServerNewOrder oldOrder : oldOrderList) {
            if (oldOrder.getOrderSn() == orderSn) {
                delOrder = oldOrder;
                // Same break-after-remove pattern as the new queue, with no timer handling.
                oldOrderList.remove(oldOrder);
                break;
            }
        }
        lock.unlock();
        return delOrder;
    }


    /**
     * 将新订单复制到旧队列
     *
     * @param orderSn
     * @return
     */
    private ServerNewOrder copyeNewOrderToOldOrderQueue(long orderSn) {
        ServerNewOrder delOrder = null;
        lock.lock();
        // Removes the order from the new queue and appends it to the old one under a single lock
        // hold, so no reader sees it in neither list.
        for (ServerNewOrder newOrder : newOrderList) {
            if (newOrder.getOrderSn() == orderSn) {
                delOrder = newOrder;
                newOrderList.remove(newOrder);
                break;
            }
        }
        if (delOrder != null) {
            oldOrderList.add(delOrder);
        }

        lock.unlock();
        return delOrder;
    }


   /**
    * Payload for the NEWORDER event: the order number whose dialog should close and the message
    * explaining why.
    */
   public class NewOrderType {
        public String cancelTypeInfo;
        public long orderSn;

        public NewOrderType(long orderSn, String cancelTypeInfo) {
            this.orderSn = orderSn;
            this.cancelTypeInfo = cancelTypeInfo;
        }
    }

}
