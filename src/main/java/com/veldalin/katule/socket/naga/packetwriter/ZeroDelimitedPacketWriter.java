package com.veldalin.katule.socket.naga.packetwriter;

import naga.packetwriter.DelimiterPacketWriter;

/**
 * Delimited 'Packet' writer which delimits with a termining 0 byte.
 */
public class ZeroDelimitedPacketWriter extends DelimiterPacketWriter
{
    /**
     * The delimiter byte is 0 instead of newline.
     */
    public ZeroDelimitedPacketWriter()
    {
        super((byte) 0);
    }
}
