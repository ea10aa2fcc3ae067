/*
 * Holds one decoded message, with the command and body text that DefaultDataExtractor reads from
 * the stream. It always reports itself as an Android terminal at the shared protocol version.
 */
package com.veldalin.katule.socket.client;

import com.veldalin.katule.socket.SocketConstants;
import com.veldalin.katule.socket.core.Command;
import com.veldalin.katule.socket.core.DataBody;
import com.veldalin.katule.socket.core.TerminalType;

public class ClientDataRaw extends DataBody {



    public ClientDataRaw(Command cmd, String data) {
        super();
        setCmd(cmd);
        setData(data);
    }

    @Override
    public String getData() {
        // Null data reads as an empty string, so a caller can parse it without a null check.
        Object obj = super.getData();
        return obj == null ? "" : obj.toString();
    }

    @Override
    public TerminalType getTerminalType() {
        return TerminalType.ANDROID;
    }

    @Override
    public byte getVersion() {
        return SocketConstants.VERSION;
    }

}
