package com.veldalin.katule.socket.core;

import java.util.Arrays;

/**
 * Byte helpers for the packet header. Numbers are big-endian.
 */
public class ByteUtils {

    private ByteUtils() {
    }

    /**
     * 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] short2byte2digits(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * Reads the first two bytes, high byte first.
     */
    public static short byte2short(byte[] bytes) {
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    public static byte[] concatAll(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Bytes from index from (inclusive) to index to (exclusive).
     */
    public static byte[] subArray(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }
}
