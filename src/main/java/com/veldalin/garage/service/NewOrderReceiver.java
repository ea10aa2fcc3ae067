/*
 * Turns server new-order pushes into local events. The base receiver is built for the
 * SERVER_NEW_ORDER command, and each decoded ServerNewOrder is reposted under the subscription key
 * given at construction.
 */
package com.veldalin.garage.service;

import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.bean.ServerNewOrder;
import com.veldalin.katule.socket.client.base.DataReceiver;
import com.veldalin.katule.socket.core.Command;

/**
 * 新订单接收器
 */
public class NewOrderReceiver extends DataReceiver<ServerNewOrder> {

    public NewOrderReceiver(String subscribeKey) {
        super(Command.SERVER_NEW_ORDER, subscribeKey);
    }

    @Override
    protected void dataReceived(Command command, ServerNewOrder serverNewOrder) {
        EventRegisterCenter.postRaw(subscribeKey, serverNewOrder);
    }
}
