package com.melderel.util.util;

import java.io.File;
import java.io.InputStream;

/**
 * 文件读写，交给 utilcode 的 FileIOUtils
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * Writes the whole stream into the file (replacing it) and closes the stream.
     */
    public static boolean writeFileFromIS(File file, InputStream is) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(file, is);
    }
}
