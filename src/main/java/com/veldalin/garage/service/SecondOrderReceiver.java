/*
 * Relays second-order results from the socket layer. The receiver registers for
 * SERVER_SECOND_ORDER_RESULT with the caller's subscription key, and dataReceived posts each
 * ServerSecondOrderResult unchanged to subscribers of that same key.
 */
package com.veldalin.garage.service;

import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.bean.ServerSecondOrderResult;
import com.veldalin.katule.socket.client.base.DataReceiver;
import com.veldalin.katule.socket.core.Command;

/**
 * 接收秒订单返回数据
 */
public class SecondOrderReceiver extends DataReceiver<ServerSecondOrderResult> {
    public SecondOrderReceiver(String subscribeKey) {
        super(Command.SERVER_SECOND_ORDER_RESULT, subscribeKey);
    }

    @Override
    protected void dataReceived(Command command, ServerSecondOrderResult serverSecondOrderResult) {
        EventRegisterCenter.postRaw(subscribeKey, serverSecondOrderResult);
    }
}
