/*
 * Builds the bytes of one outgoing message once, at construction. The layout is a two-byte body
 * length, then the command code, the protocol version and the terminal byte, then the JSON body.
 * This five-byte header matches the layout that DefaultDataExtractor reads.
 */
package com.veldalin.katule.socket.client;

import com.veldalin.katule.socket.SocketConstants;
import com.veldalin.katule.socket.core.ByteUtils;
import com.veldalin.katule.socket.core.Command;
import com.veldalin.utils.JsonHelper;

public class DataPacket {

    private static String DEFAULT_TAG = DataPacket.class.getSimpleName();

    public final Command command;

    public final byte[] finalBytesToSend;
    public final String sendTag;

    private byte[] getDataBytes(Object data) {
        // Null data gives an empty body, so the length field is 0 and the packet is only the five
        // header bytes.
        byte[] bodyBytes = data != null ? JsonHelper.toJson(data).getBytes() : new byte[0];

        byte[] otherHeadInfo = new byte[]{
                command.getCmdCode(),
                SocketConstants.VERSION,
                SocketConstants.TERMINAL
        };

        // The length counts bytes in the platform default charset, not characters. Example: a
        // 12-byte body gives 2 + 3 + 12 = 17 bytes, and the length field holds 12.
        return ByteUtils.concatAll(
                ByteUtils.short2byte2digits((short) bodyBytes.length),
                otherHeadInfo, bodyBytes
        );
    }

    private DataPacket(Command cmd, Object data) {
        this(cmd, data, "", false);
    }

    private DataPacket(Command cmd, Object data, String tagStr, boolean resendWhenReconnect) {
        this.command = cmd;

        // command is assigned first because getDataBytes reads it.
        finalBytesToSend = getDataBytes(data);
        this.sendTag = tagStr;
    }

    public static DataPacket wrap(Command command, Object data) {
        return new DataPacket(command, data);
    }

    public static DataPacket wrap(Command command, Object data, String tag, boolean resendWhenReconnect) {
        return new DataPacket(command, data, tag, resendWhenReconnect);
    }

}
