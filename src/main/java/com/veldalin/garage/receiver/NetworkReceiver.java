/*
 * On each broadcast it receives, asks NetUtils whether the device is connected and passes that
 * boolean to NetworkStatusFlag.connectStatusChange; the intent's contents are not read.
 */
package com.veldalin.garage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldalin.katule.socket.NetworkStatusFlag;
import com.veldalin.utils.NetUtils;

/**
 * 网络状态变化，收到网络状态的变化。网络断开或者连上网络。
 */
public class NetworkReceiver extends BroadcastReceiver {

    private static final String tag = NetworkReceiver.class.getSimpleName();


    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetUtils.isConnected(context);
        NetworkStatusFlag.connectStatusChange(connected);

    }
}
