// A replacement of EspTouch's ByteUtil (repackaged here as com.melderel.apconnect), written from its
// callers in this tree: only the member they call.
package com.melderel.apconnect.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {

    /**
     * The UTF-8 bytes of s, as the device reads SSID and password.
     */
    public static byte[] getBytesByString(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
