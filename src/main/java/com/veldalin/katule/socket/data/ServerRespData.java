/*
 * Pairs a command with its typed data. DataReceiver builds one for each message and hands the data
 * to dataReceived.
 */
package com.veldalin.katule.socket.data;

import com.veldalin.katule.socket.core.Command;

public class ServerRespData<T> {

    public Command command;

    public T data;


    public ServerRespData(Command command, T data) {
        this.command = command;
        this.data = data;
    }
}
