// A replacement of EspTouch's TouchNetUtil (repackaged here as com.melderel.apconnect), written from
// its callers in this tree: only the member they call.
package com.melderel.apconnect.util;

public class TouchNetUtil {

    /**
     * "aa:bb:cc:dd:ee:ff" gives the six bytes 0xaa … 0xff.
     */
    public static byte[] parseBssid2bytes(String bssid) {
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
