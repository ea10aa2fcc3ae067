/*
 * Splits a byte stream into messages. Each message has a two-byte unsigned length, a command byte,
 * two more header bytes and then the body. Bytes after the last complete message are kept in rest
 * and put in front of the next call's input. So one instance must serve one stream, and chunks
 * must be passed in arrival order.
 */
package com.veldalin.katule.socket.interfaces.impl;

import com.veldalin.katule.socket.client.ClientDataRaw;
import com.veldalin.katule.socket.core.ByteUtils;
import com.veldalin.katule.socket.core.Command;
import com.veldalin.katule.socket.interfaces.DataExtractor;

import java.util.ArrayList;
import java.util.List;

public class DefaultDataExtractor implements DataExtractor<ClientDataRaw> {

    /**
     * The start of a message whose rest has not arrived yet.
     */
    private byte[] rest = new byte[0];

    @Override
    public List<ClientDataRaw> extract(byte[] packet) {
        List<ClientDataRaw> result = new ArrayList<>();
        packet = ByteUtils.concatAll(rest, packet);

        int packetLength = packet.length;

        int lengthEnd = 2;  //数据长度所在的位置
        int start = 0;

        boolean hasNextPacket = true;

        do {
            // Fewer than five bytes cannot hold a full header, so they wait in rest.
            if (packetLength - start < 5)
                break;

            // The mask reads the length as unsigned, so bytes FF FF give 65535, not -1.
            int packetDataLength = ByteUtils.byte2short(ByteUtils.subArray(packet, start, start + lengthEnd)) & 0xFFFF;  //拿到消息体的长度

            // Example: a length of 3 at start 0 gives an offset of 8, that is five header bytes
            // plus three body bytes.
            int offset = start + packetDataLength + 5;

            // A partial trailing message is kept for the next call.
            if (offset > packetLength)
                break;

            byte[] sub = ByteUtils.subArray(packet, start, offset);   //sub 为一条完整的数据

            result.add(getClientDataBody(sub, packetDataLength));

            start = offset;

            hasNextPacket = packetLength > start;

        } while (hasNextPacket);
        // Whatever follows the last complete message, possibly nothing, becomes the new rest.
        rest = ByteUtils.subArray(packet, start, packetLength);

        return result;
    }

    private ClientDataRaw getClientDataBody(byte[] packet, int packetDataLength) {
        // An unknown code gives a null command, and that message is still wrapped and returned.
        Command cmd = Command.byte2command(packet[2]);

        int totalLength = packet.length;
        ClientDataRaw raw = null;
        if (totalLength != packetDataLength + 5)
            return raw;

        // The body starts after the five header bytes and is decoded with the platform default
        // charset.
        String body = new String(ByteUtils.subArray(packet, 5, totalLength));
        raw = new ClientDataRaw(cmd, body);
        return raw;
    }
}
