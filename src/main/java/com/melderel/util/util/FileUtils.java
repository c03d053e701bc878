package com.melderel.util.util;

import java.io.File;

/**
 * 文件工具，交给 utilcode 的 FileUtils
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delete(String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }

    /**
     * MD5 of the file's bytes as upper-case hex; "" when the file can't be read.
     */
    public static String getFileMD5ToString(File file) {
        return com.blankj.utilcode.util.FileUtils.getFileMD5ToString(file);
    }
}
