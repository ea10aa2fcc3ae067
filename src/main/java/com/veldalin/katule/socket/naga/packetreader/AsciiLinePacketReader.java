package com.veldalin.katule.socket.naga.packetreader;

import naga.packetreader.DelimiterPacketReader;

/**
 * A {@link DelimiterPacketReader} that terminates on find of a newline byte.
 */
public class AsciiLinePacketReader extends DelimiterPacketReader
{

    public AsciiLinePacketReader()
    {
        super((byte) '\n');
    }

    /**
     * Same newline delimiter, with a line-length limit handed to the superclass.
     */
    public AsciiLinePacketReader(int maxLineLength)
    {
        super((byte) '\n', maxLineLength);
    }

}
