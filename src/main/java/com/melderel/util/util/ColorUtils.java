package com.melderel.util.util;

/**
 * 颜色工具
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * A random colour; alpha is random too.
     */
    public static int getRandomColor() {
        return com.blankj.utilcode.util.ColorUtils.getRandomColor();
    }
}
