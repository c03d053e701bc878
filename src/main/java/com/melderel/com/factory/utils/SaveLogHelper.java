package com.melderel.com.factory.utils;

import com.melderel.com.common.app.Application;
import com.melderel.util.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 把蓝牙收发的日志追加保存到 Application.getLogTmpFile() 里
 * One file per hour and process: the file is taken again from getLogTmpFile() when the hour
 * changes. Writing happens on one background thread, so lines keep their order.
 */
public class SaveLogHelper {
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();
    private static File logFile;
    private static String logHour;

    public static void saveLogMessageToFile(final String message) {
        final long now = TimeUtils.getNowMills();
        writer.execute(() -> write(now, message));
    }

    private static void write(long time, String message) {
        String hour = TimeUtils.millis2String(time, "yyyy-MM-dd-HH");
        if (logFile == null || !hour.equals(logHour)) {
            // 每个小时换一个新的日志文件
            logFile = Application.getLogTmpFile();
            logHour = hour;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
            out.write(TimeUtils.millis2String(time, "HH:mm:ss:SSS"));
            out.write(" ");
            out.write(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
