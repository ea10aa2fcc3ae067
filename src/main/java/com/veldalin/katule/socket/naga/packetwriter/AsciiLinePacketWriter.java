/*
 * Passes the newline byte as the delimiter to naga's DelimiterPacketWriter.
 */
package com.veldalin.katule.socket.naga.packetwriter;

import naga.packetwriter.DelimiterPacketWriter;

public class AsciiLinePacketWriter extends DelimiterPacketWriter
{
    public AsciiLinePacketWriter()
    {   
        super((byte) '\n');
    }
}
