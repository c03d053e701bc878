/*
 * Handles uncaught exceptions for the whole process: init makes the one shared instance the
 * default handler and remembers the handler that was there before. On a crash, the time, device,
 * thread name and stack trace are written to the crash file. An upload of that file is started on
 * a separate thread and given a bounded wait, and then the exception goes on to the earlier
 * handler. A failure while saving or uploading is printed and does not stop that hand-off.
 */
package com.melderel.com.factory.utils;

import android.os.Build;
import android.text.TextUtils;

import com.melderel.com.common.app.Application;
import com.melderel.com.factory.net.UploadHelper;
import com.melderel.com.factory.persistence.Account;
import com.melderel.util.util.DeviceUtils;
import com.melderel.util.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * 崩溃日志捕捉：未捕获的异常写入 Application.getCrashTmpFile()，再用 UploadHelper.uploadCrash 上传，
 * 最后交给原来的处理器（系统默认会结束进程）
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The upload is network I/O, so it runs on its own thread; the crashing thread waits at most
     * this long before handing on.
     */
    private static final long UPLOAD_WAIT_MILLIS = 5000;

    /**
     * Created eagerly; with the private constructor, getInstance is the only way to reach it.
     */
    private static final CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean initialized;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Calling it again keeps the first previous handler, so the chain never points at itself.
     */
    public synchronized void init() {
        // A flag rather than a null check guards this, because the earlier handler can itself be
        // null.
        if (!initialized) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            initialized = true;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File file = saveCrashFile(thread, throwable);
            uploadCrashFile(file);
        } catch (Throwable e) {
            // 保存或上传失败不能影响原来的处理
            e.printStackTrace();
        }
        // Null when no handler was set before init; then nothing further is called.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    private File saveCrashFile(Thread thread, Throwable throwable) throws Exception {
        File file = Application.getCrashTmpFile();
        // try-with-resources closes the writer, so the file is complete before the upload reads
        // it.
        try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(
                new FileOutputStream(file), StandardCharsets.UTF_8))) {
            writer.println("time: " + TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd HH:mm:ss:SSS"));
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (" + Build.VERSION.SDK_INT + ")");
            writer.println("thread: " + thread.getName());
            writer.println();
            throwable.printStackTrace(writer);
        }
        return file;
    }

    private void uploadCrashFile(final File file) throws InterruptedException {
        // 以用户ID区分上传目录，未登录时用设备ID
        String userId = Account.getUserId();
        // An empty user id counts as not logged in, just like null.
        final String id = TextUtils.isEmpty(userId) ? DeviceUtils.getAndroidID() : userId;
        Thread upload = new Thread(() -> UploadHelper.uploadCrash(id, file.getAbsolutePath()), "crash-upload");
        upload.start();
        upload.join(UPLOAD_WAIT_MILLIS);
    }
}
