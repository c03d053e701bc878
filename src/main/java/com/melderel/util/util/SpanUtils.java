package com.melderel.util.util;

import android.widget.TextView;

/**
 * 富文本：with(textView) 返回 utilcode 的 SpanUtils 构建器，append 之后的 set* 作用于刚追加的文字，create() 设置到 TextView
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    public static com.blankj.utilcode.util.SpanUtils with(TextView textView) {
        return com.blankj.utilcode.util.SpanUtils.with(textView);
    }
}
