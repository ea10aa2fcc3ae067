/*
 * Byte constants for the socket protocol version and the terminal type.
 */
package com.veldalin.katule.socket;

import com.veldalin.katule.socket.core.TerminalType;

public class SocketConstants {

    public static final byte VERSION = 1;

    /**
     * Reordering TerminalType changes this byte, because it is the enum ordinal.
     */
    public static final byte TERMINAL = (byte) TerminalType.ANDROID.ordinal();
}
