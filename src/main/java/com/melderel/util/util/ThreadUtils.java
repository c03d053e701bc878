package com.melderel.util.util;

import java.util.concurrent.TimeUnit;

/**
 * 线程工具：doInBackground 在线程池中执行，onSuccess 回到主线程
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public abstract static class SimpleTask<T> extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<T> {
    }

    public static boolean isMainThread() {
        return com.blankj.utilcode.util.ThreadUtils.isMainThread();
    }

    /**
     * Tasks given here run one after another on one shared background thread.
     */
    public static <T> void executeBySingle(SimpleTask<T> task) {
        com.blankj.utilcode.util.ThreadUtils.executeBySingle(task);
    }

    public static <T> void executeByFixedWithDelay(int size, SimpleTask<T> task, long delay, TimeUnit unit) {
        com.blankj.utilcode.util.ThreadUtils.executeByFixedWithDelay(size, task, delay, unit);
    }

    /**
     * A cancelled task never reaches onSuccess.
     */
    public static void cancel(SimpleTask<?> task) {
        com.blankj.utilcode.util.ThreadUtils.cancel(task);
    }
}
