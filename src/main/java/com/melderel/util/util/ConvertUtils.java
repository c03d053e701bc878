package com.melderel.util.util;

/**
 * 转换工具。hex 转换交给 utilcode；手环协议用到的整数/字节转换在此实现，
 * 为小端（低位在前，与手环协议一致）
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * Upper-case hex, two digits a byte: {0x1F, 0xA0} gives "1FA0".
     */
    public static String bytes2HexString(byte[] bytes) {
        return com.blankj.utilcode.util.ConvertUtils.bytes2HexString(bytes);
    }

    /**
     * 小端：len 个无符号字节，低位在前。{0x01, 0x02} gives 0x0201.
     */
    public static int bytes2Int2(byte[] bytes, int offset, int len) {
        int value = 0;
        for (int i = len - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * 小端：value 的低 len 个字节，低位在前。(0x01020304, 4) gives {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] int2Bytes2(int value, int len) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len && i < 4; i++) {
            bytes[i] = (byte) (value >>> (i * 8));
        }
        return bytes;
    }

    /**
     * A string of binary digits as a number: "100001" gives 33.
     */
    public static int binary2Int(String binary) {
        return Integer.parseInt(binary, 2);
    }

    /**
     * The binary digits of a non-negative value read as a decimal number, so the caller can
     * zero-pad it with %0nd: 33 gives 100001. Fits values below 1024.
     */
    public static int int2Binary(int value) {
        return Integer.parseInt(Integer.toBinaryString(value));
    }
}
