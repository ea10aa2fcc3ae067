package com.veldalin.katule.socket.client.base;

import com.veldalin.katule.socket.core.Command;
import com.veldalin.katule.socket.data.ServerRespData;
import com.veldalin.utils.JsonHelper;

/**
 * A receiver is bound to one command. subscribeKey tells apart receivers that share it.
 */
public abstract class DataReceiver<T> extends DataProcessor {

    /**
     * it's part of KEY for receiver, used to distinguish some receivers which are with the SAME 'CMD' some times
     */
    protected String subscribeKey;

    public DataReceiver(Command cmd) {
        super(cmd);
    }

    public DataReceiver(Command cmd, String subscribeKey) {
        super(cmd);
        this.subscribeKey = subscribeKey;
    }


    /**
     * 来自服务器的数据给到接收者
     *
     * @param rawData
     */
    public void setRawData(String rawData) {

        //对原始数据进行转换
        T data = JsonHelper.fromJson(rawData, typeParameter);
        // The command passed on is the receiver's own cmd, not one read from rawData.
        ServerRespData<T> serverRespData = new ServerRespData<>(cmd, data);
        dataReceived(cmd, serverRespData.data);
    }

    /**
     * Always false here; subclasses may override it.
     */
    public boolean isInvalid() {
        return false;
    }

    /**
     * 子类在此处理对应指令的数据
     *
     * @param receivedData 从服务器发来的消息数据
     */
    protected abstract void dataReceived(Command command, T receivedData);

}
