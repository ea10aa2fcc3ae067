/*
 * Lists the one-byte command codes carried in the third byte of every message, each with a
 * description. byte2command maps a received byte back to its constant.
 */
package com.veldalin.katule.socket.core;

public enum Command {
    FAF_REG((byte) 1, "注册服务"),
    FAF_EXIT((byte) 0, "退出连接"),
    FAF_GPS_MOD((byte) 2, "GPS信息实时上报"),
    FAF_SECOND_ORDER((byte) 3, "流动技师抢单"),

    DRIVER_EXIT((byte) 52, "司机端退出连接"),
    DRIVER_ORDER_TIMEOUT((byte) 51, "客户端订单超时"),
    DRIVER_CALL_SERVICE((byte) 50, "呼叫服务"),

    //心跳指令
    CLIENT_HEART_BEAT((byte) -99, "客户端发送心跳指令"),    //客户端发送的
    SERVER_HEART_BEAT((byte) 99, "服务端回应心跳指令"),      //服务端发送的

    SERVER_NEW_ORDER((byte) 100, "流动技师新订单提醒"),
    SERVER_SECOND_ORDER_RESULT((byte) 101, "流动技师抢单结果"),

    //服务器内部指令
    SERVER_ERROR(((byte) -1), "执行指令发生异常");



    private byte cmdCode;
    private String desc;

    public byte getCmdCode() {
        return cmdCode;
    }

    public String getDesc() {
        return desc;
    }

    Command(byte cmdCode, String desc) {
        this.cmdCode = cmdCode;
        this.desc = desc;
    }

    /**
     * No two constants share a code, so the linear scan's first match is the only one. A code with
     * no constant returns null, and the extractor passes that null on inside ClientDataRaw.
     */
    public static Command byte2command(byte cmdCode) {
        for (Command command : Command.values()) {
            if (command.getCmdCode() == cmdCode)
                return command;
        }
        return null;
    }
}
