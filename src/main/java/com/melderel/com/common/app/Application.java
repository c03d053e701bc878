/*
 * Application subclass that stores itself in a static field in onCreate and serves as the app-wide
 * access point for storage paths, package info and two shared strings. Every path helper builds on
 * getCanUseCacheFile. That method picks an "Aipower" folder on external storage when storage is
 * mounted, and the app's cache directory otherwise. Each helper then creates its subfolder before
 * naming a file in it. The static helpers read the instance field, so they depend on onCreate
 * having run first.
 */
package com.melderel.com.common.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.melderel.util.util.FileUtils;
import com.melderel.util.util.TimeUtils;
import com.melderel.util.util.Utils;

import java.io.File;
import java.util.Objects;

public class Application extends android.app.Application {
    /**
     * Set in onCreate; before that, getInstance returns null.
     */
    private static Application instance;
    private String address = "";
    private String currentDeviceName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 获得缓存文件
     *
     * @return File 缓存文件
     */
    public static File getCacheDirFile() {
        return instance.getCacheDir();
    }

    /**
     * 获得sdcard文件
     *
     * @return File sdcard文件
     */
    public static File getSDCardCacheFile() {
        String storageState = Environment.getExternalStorageState();
        // Returns null when external storage is not mounted; getCanUseCacheFile treats null as
        // having no external storage.
        if (!Objects.equals(storageState, Environment.MEDIA_MOUNTED)) {
            return null;
        }

        File file = new File(Environment.getExternalStorageDirectory(), "Aipower");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 储存位置，如果没有sdcard储存，则存储在应用缓存中
     *
     * @return File sdcard&cache file
     */
    public static File getCanUseCacheFile() {
        // getSDCardCacheFile is called a second time for the return value, which checks the mount
        // state and the folder again.
        if (getSDCardCacheFile() != null) {
            return getSDCardCacheFile();
        } else {
            return getCacheDirFile();
        }
    }

    /**
     * 获取缩略图在应用缓存中的路径
     *
     * @return File 缩略图地址
     */
    public static File getThumbnailTmpFile() {
        File thumbnailTmpFile = new File(getCanUseCacheFile(), "thumbnail");
        if (!thumbnailTmpFile.exists()) {
            thumbnailTmpFile.mkdirs();
        }
        File thumbnail = new File(thumbnailTmpFile, "thumbnail.png");
        // An earlier thumbnail at this path is deleted before the path is returned.
        if (thumbnail.exists()) {
            FileUtils.delete(thumbnail.getAbsolutePath());
        }
        return thumbnail.getAbsoluteFile();
    }

    /**
     * 获取情景模式中的头像地址
     *
     * @param sceneId 情景模式id
     * @return File 情景模式头像地址
     */
    public static File getPortraitTmpFile(String sceneId) {
        File portraitTmpFile = new File(getCanUseCacheFile(), "portrait");
        if (!portraitTmpFile.exists()) {
            portraitTmpFile.mkdirs();
        }
        // A null or empty scene id gives "portrait.png"; otherwise the id is prefixed to the name,
        // so id 7 gives "7-portrait.png".
        File portrait = new File(portraitTmpFile, TextUtils.isEmpty(sceneId) ? "portrait.png" : sceneId + "-portrait.png");
        return portrait.getAbsoluteFile();
    }

    /**
     * 获取更新压缩包的地址
     *
     * @param fileName 文件名字
     * @return File 压缩包地址
     */
    public static File getUpdateTmpFile(String fileName) {
        File updateTmpFile = new File(getCanUseCacheFile(), "update");
        if (!updateTmpFile.exists()) {
            updateTmpFile.mkdirs();
        }
        return new File(updateTmpFile, fileName).getAbsoluteFile();
    }


    /**
     * 获取图片本地路径
     *
     * @return File 图片本地路径
     */
    public static File getImageTmpFile() {
        File portraitTmpFile = new File(getCanUseCacheFile(), "image");
        if (!portraitTmpFile.exists()) {
            portraitTmpFile.mkdirs();
        }
        return portraitTmpFile.getAbsoluteFile();
    }

    /**
     * 获得奔溃文件地址
     *
     * @return File 奔溃文件地址
     */
    public static File getCrashTmpFile() {
        File crashTmpFile = new File(getCanUseCacheFile(), "crash");
        if (!crashTmpFile.exists()) {
            crashTmpFile.mkdirs();
        }
        // The name carries the current time down to the millisecond, so calls made in different
        // milliseconds get different crash file names.
        File crash = new File(crashTmpFile, TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd_HH-mm-ss-SSS") + "-crash.txt");
        return crash.getAbsoluteFile();
    }

    /**
     * 获得打印的日志文件，取当前小时内第一个不存在的文件名
     *
     * @return File LOG文件
     */
    public static File getLogTmpFile() {
        File crashTmpFile = new File(getCanUseCacheFile(), "log");
        if (!crashTmpFile.exists()) {
            crashTmpFile.mkdirs();
        }
        // Names start at index 0 for the current hour, and the loop tries 1, 2 and so on until a
        // name is free. Example: if "-log-0.txt" and "-log-1.txt" exist for this hour, the result
        // ends in "-log-2.txt".
        File crash = new File(crashTmpFile, TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd-HH") + "-log-0.txt");
        int i = 1;
        while (i<Integer.MAX_VALUE){
            if (!crash.exists()) {
                break;
            }
            // The hour is formatted again on each try, so a call that crosses an hour boundary
            // moves on to the new hour's names.
            crash = new File(crashTmpFile, TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd-HH") + "-log-" + i + ".txt");
            i++;
        }
        return crash.getAbsoluteFile();
    }

    /**
     * 删除文件夹下的所有文件。
     *
     * @param dirFile 要删除文件夹
     */
    public static void deleteFile(File dirFile) {
        // listFiles returns null when the path is not a readable directory. Only the direct
        // children are deleted, and delete on a subfolder that is not empty returns false.
        File[] list = dirFile.listFiles();

        if (list != null && list.length > 0) {
            for (File value : list) {
                value.delete();
            }
        }
    }

    /**
     * 获取应用信息
     *
     * @return PackageInfo 应用信息
     */
    public static PackageInfo getPackageInfo() {
        PackageInfo pi = null;

        try {
            PackageManager pm = instance.getPackageManager();
            pi = pm.getPackageInfo(instance.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 获取当前application对象
     *
     * @return Application 当前application
     */
    public static Application getInstance() {
        return instance;
    }

    /**
     * 获取设备的地址
     *
     * @return String 返回当前app获取的设备地址
     */
    public String getAddress() {
        // Reads through the static instance, so every reference to the application sees the same
        // value.
        return getInstance().address;
    }

    /**
     * 设置当前的设备地址
     *
     * @param address 设备地址，为null时设为空字符串
     */
    public void setAddress(String address) {
        // null is stored as an empty string.
        address = address == null ? "" : address;
        getInstance().address = address;
    }

    public String getCurrentDeviceName() {
        return getInstance().currentDeviceName;
    }

    public void setCurrentDeviceName(String currentDeviceName) {
        getInstance().currentDeviceName = currentDeviceName;
    }
}
