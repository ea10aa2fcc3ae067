/*
 * Handles JPush broadcasts by reading the extra JSON string into a map and acting on its action,
 * orderSn, serviceMode and status keys. When a notification arrives, an orderDetail action plays a
 * sound and vibrates for a STORE order in UNMARK status. It also posts a SUCCESS notice on the
 * MAIN event key unless OrderHandler already shows a grab dialog. A secondResult action in FLOW
 * mode reports the win to OrderHandler. When a notification is opened, an orderDetail action
 * reuses the incoming intent to start the store or flow detail activity chosen by serviceMode.
 */
package com.veldalin.garage.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.grab.OrderHandler;
import com.veldalin.garage.jpush.JpushConstants;
import com.veldalin.garage.util.SoundMp3Util;
import com.veldalin.garage.util.VibratorUtil;
import com.veldalin.garage.view.activity.FlowOrderDetailActivity;
import com.veldalin.garage.view.activity.StoreOrderDetailActivity;
import com.veldalin.utils.JsonHelper;
import com.veldalin.utils.StringHelper;

import java.util.Map;
import java.util.Set;

public class JPushMessageReceiver extends BroadcastReceiver {
    private final static String TAG = "JPushMessageReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        intent.getExtras();

        //extras这个字段请参考接口Integration， 是keyvalue字符串
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG,"%%%%%%%%%%%%%%pushMsg%%%%%%%%%%%%%%%%%%%" + extras);
        // Empty extras end handling before any parsing, for both received and opened
        // notifications.
        if(StringHelper.isEmpty(extras)){
            return;
        }
        Map<String, String> data = JsonHelper.toMap(extras);

        String action = data.get(JpushConstants.ExtraParamName.action.name());
        // Order pushes carry a numeric orderSn; others, such as a url push, may carry none and get 0.
        String orderSnText = data.get(JpushConstants.ExtraParamName.orderSn.name());
        // Non-numeric orderSn text makes Long.parseLong throw a NumberFormatException out of
        // onReceive.
        long orderSn = StringHelper.isEmpty(orderSnText) ? 0 : Long.parseLong(orderSnText);
        String serviceMode = data.get(JpushConstants.ExtraParamName.serviceMode.name());
        String orderStatus = data.get(JpushConstants.ExtraParamName.status.name());
        if(JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intentAction)){//注册广播后， 收到推送的通知时
            Log.d(TAG, "[极光推送广播接收] 接收到推送下来的通知");
            // action is read from the map without a default, so both branches expect the extras to
            // carry an action key.
            if(action.equals(JpushConstants.Actions.orderDetail.name())){
                //提示声音
                if(BusiConstants.ServiceMode.STORE.name().equals(serviceMode) &&
                        BusiConstants.Status.UNMARK.name().equals(orderStatus)){
                    SoundMp3Util.playSound(BusiConstants.SoundType.NEW.name());
                    // Off and on times in milliseconds: wait 10, vibrate 1500, pause 500, vibrate
                    // 1500, for 3510 ms in all.
                    long[] pattern = {10, 1500, 500, 1500};   // 停止 开启
                    VibratorUtil.vibrate(pattern, -1);           // -1 表示不重复
                }

                // This check does not depend on the sound condition above, so every orderDetail
                // notification posts unless the dialog is showing.
                if(!OrderHandler.getInstance().isGrabOrderShowing()) {//店面单弹出框当且不存在时才会弹出。
                    EventRegisterCenter.postRaw(BusiConstants.EventBusKey.MAIN.name(),
                            BusiConstants.NoticeOrderType.SUCCESS.name());
                }
            }else if(BusiConstants.ServiceMode.FLOW.name().equals(serviceMode) &&
                    action.equals(JpushConstants.Actions.secondResult.name())){
                Log.d(TAG,"收到抢单成功推送");
                // orderSn is 0 here when the push carried no orderSn.
                OrderHandler.getInstance().secondOrderWin(orderSn);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intentAction)) {
            Log.d(TAG, "[极光推送广播接收] 用户点击打开了通知");
            Log.d(TAG, "跳转到订单详情：action=【" + action + "】");
            if(action.equals(JpushConstants.Actions.orderDetail.name())){
                Log.d(TAG, "跳转到订单详情：serviceMode=【" + serviceMode + "】，orderSn=【" + orderSn + "】");
                Log.d(TAG, "跳转到订单详情：JSON解析成功，跳转中。。。。。");
                // The order number travels as a long extra on the same intent that delivered the
                // push.
                intent.putExtra(BusiConstants.RequestParamName.ORDER_SN.name(), orderSn);
                // NEW_TASK is needed because a receiver Context is not an Activity and cannot
                // start one otherwise.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 根据服务方式打开对应的订单详情页
                if(BusiConstants.ServiceMode.STORE.name().equals(serviceMode)){
                    intent.setComponent(new ComponentName(context, StoreOrderDetailActivity.class));
                    context.startActivity(intent);
                }else if(BusiConstants.ServiceMode.FLOW.name().equals(serviceMode)){
                    intent.setComponent(new ComponentName(context, FlowOrderDetailActivity.class));
                    context.startActivity(intent);
                }
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Set<String> keySet = bundle.keySet();
        Log.d(TAG,"传入的keySet , printBundle: keySet ==>> "+ JsonHelper.toJson(keySet));
        for (String key : keySet) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                // 通知的状态。
                int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                sb.append("\nkey:" + key + ", value:" + notificationId);
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                // 连接状态
                boolean connectionChange = bundle.getBoolean(JPushInterface.EXTRA_CONNECTION_CHANGE);
                sb.append("\nkey:" + key + ", value:" + connectionChange);
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                String extraStringMessage = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.d(TAG,"printBundle: extraStringMessage -->> " + extraStringMessage);
                if (StringHelper.isEmpty(extraStringMessage)) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

            } else {// 其他
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


}
