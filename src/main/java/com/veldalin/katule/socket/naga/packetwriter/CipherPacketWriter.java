/*
 * Encrypts packets after framing: write first hands the buffers to the wrapped PacketWriter, then
 * runs each buffer it returns through the shared Cipher. It uses update for every buffer but the
 * last and doFinal for the last, so one write call forms one complete cipher operation. The Cipher
 * must be initialized before write and is reused across calls, and setPacketWriter can swap the
 * inner writer between calls.
 */
package com.veldalin.katule.socket.naga.packetwriter;

import naga.PacketWriter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.crypto.Cipher;

/**
 * A {@link PacketWriter} that encrypts each ByteBuffer using {@link Cipher}.
 * The Cipher must already be fully initialized before calling
 * {@link #write(java.nio.ByteBuffer[])}.
 * @see Cipher
 */
public class CipherPacketWriter implements PacketWriter
{

    private final Cipher m_cipher;
    private PacketWriter m_packetWriter;

    public CipherPacketWriter(Cipher cipher, PacketWriter packetWriter)
    {
        m_cipher = cipher;
        m_packetWriter = packetWriter;
    }

    public PacketWriter getPacketWriter()
    {
        return m_packetWriter;
    }

    public void setPacketWriter(PacketWriter packetWriter)
    {
        this.m_packetWriter = packetWriter;
    }

    @Override
    public ByteBuffer[] write(ByteBuffer[] bufs)
    {
        ByteBuffer[] cbufs = m_packetWriter.write(bufs);
        ByteBuffer[] obufs = new ByteBuffer[cbufs.length];
        try
        {
            for (int i = 0; i < cbufs.length; i++)
            {
                // getOutputSize gives an upper bound for this input length, so the output buffer
                // holds everything the cipher produces.
                obufs[i] = ByteBuffer.allocate(m_cipher.getOutputSize(cbufs[i].remaining()));
                // With three framed buffers the calls are update, update, doFinal; when the
                // wrapped writer returns none, the loop is skipped and doFinal is never called.
                if (i == cbufs.length - 1)
                    m_cipher.doFinal(cbufs[i], obufs[i]);
                else
                    m_cipher.update(cbufs[i], obufs[i]);
                assert (cbufs[i].remaining() == 0);
                ((Buffer) obufs[i]).flip();
            }
        }
        catch (Exception e)
        {
            // Cipher errors are rethrown unchecked because write declares no checked exceptions.
            throw new RuntimeException(e);
        }
        return obufs;
    }

}
