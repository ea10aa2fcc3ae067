/*
 * Numeric status codes with messages, with 200 for success and 4xx codes for failures.
 */
package com.veldalin.katule.socket.core;

public enum StatusCode {
    OK(200, "OK"),

    UNKNOW_EXCEPTION(400, "未知异常"),
    INVALID_CMD(401, "无效的指令"),
    NOT_FOUND_HANDLER(402, "找不到指令处理器"),
    /**
     * Read unsigned, the two-byte length field caps a body at 65535 bytes.
     */
    MSG_OUT_OF_BOUNDS(450, "消息越界，超过了2个字节，最大65535个字符");

    private int code;
    private String msg;

    StatusCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
