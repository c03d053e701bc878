/*
 * Uploads images and crash logs and returns where the server or storage keeps them. Portraits and
 * thumbnails go as multipart image/png parts through the app's Retrofit API, and the server's
 * answer is unwrapped by BaseResponse.rspDataExecute. Crash files go to an Alibaba Cloud OSS
 * bucket through a client built for each upload, and the result is the object's url. Object keys
 * are built from the file's MD5, plus the user id for images or the given id and a timestamp for
 * crash logs.
 */
package com.melderel.com.factory.net;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.BaseResponse;
import com.melderel.com.factory.persistence.Account;
import com.melderel.util.util.FileUtils;
import com.melderel.util.util.TimeUtils;

import java.io.File;
import java.net.URI;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadHelper {
    private static final String TAG = UploadHelper.class.getSimpleName();

    /**
     * The same bucket name is used for the put request, for the url of the uploaded object and for
     * the Host header.
     */
    private static final String BUCKET_NAME = "aipower";
    // 阿里云OSS提供的外网Endpoint
    private static final String ENDPOINT = "http://oss-cn-shenzhen.aliyuncs.com";
    /**
     * System property that points the OSS endpoint elsewhere (tests, a local server).
     */
    public static final String PROPERTY_OSS_URL = "aipower.oss.url";

    private static OSS getClient() {
        // 注意用明文设置ak和sk是很不安全的做法，仅适用于调试环境。
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        // An endpoint given by IP address reaches the bucket through this Host header.
        ClientConfiguration conf = new ClientConfiguration();
        // The header is built from the host of the default endpoint even when the system property
        // sends requests to another address.
        conf.setIpWithHeader(BUCKET_NAME + "." + URI.create(ENDPOINT).getHost());
        // When the system property is set, its value replaces ENDPOINT as the address the client
        // connects to.
        return new OSSClient(Factory.app(), System.getProperty(PROPERTY_OSS_URL, ENDPOINT), credentialProvider, conf);
    }


    public static String uploadPortrait(String path) {
        // key 采用 userid + md5(file) 的模式，避免重复
        String key = getPortraitKey(path);
        String url = UploadHelper.createPortraitUpload(key, path);
        if (url == null)
            return null;
        String[] parts = url.split("/",4);
        return parts[parts.length - 1];

    }

    public static String uploadThumbnail(String path, int type) {
        String key = getThumbnailKey(path);
        // The server's answer is returned as is, without the path trimming that portraits get.
        return UploadHelper.createThumbnailUpload(key, path, type);

    }

    public static String uploadCrash(String id, String path) {
        String key = getCrashKey(id, path);
        return UploadHelper.uploadToOSS(key, path);
    }

    private static String createPortraitUpload(String key, String path) {
        File file = new File(path);
        // The server receives the form field photoFile with the key as its file name; OkHttp reads
        // the file content when it writes the request.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photoFile", key,
                RequestBody.create(MediaType.parse("image/png"), file));

        return startUploadPortrait(part);
    }

    private static String createThumbnailUpload(String key, String path, int type) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("thumbnailPic", key,
                RequestBody.create(MediaType.parse("image/png"), file));

        return startUploadThumbnail(part,type);
    }

    private static String startUploadPortrait(MultipartBody.Part part) {
        String path = BaseResponse.rspDataExecute(Network.remoteApp().portraitUpload(part));
        if (path != null)
            return path;
        return null;
    }

    private static String startUploadThumbnail(MultipartBody.Part part,int type) {
        // Besides the image part, the request carries the app's address as a text/plain body and
        // the type number unchanged.
        String path = BaseResponse.rspDataExecute(Network.remoteApp().thumbnailUpload(RequestBody.create(
                MediaType.parse("text/plain"), Factory.app().getAddress()), type, part));
        if (path != null)
            return path;
        return null;
    }

    private static String uploadToOSS(String key, String path) {
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, key, path);

        try {
            OSS client = getClient();
            // 上传文件
            client.putObject(request);
            String url = client.presignPublicObjectURL(BUCKET_NAME, key);

            return url;
        } catch (Exception e) {
            // Any exception from building the client, uploading or building the url is printed,
            // and the method returns null.
            e.printStackTrace();
        }

        return null;
    }

    private static String getDateString() {
        // Gives a folder name in a year-month-day pattern, so crash files from the same day share
        // a folder.
        return TimeUtils.millis2String(TimeUtils.getNowMills(),"yyyy年MM月dd日");
    }

    private static String getPortraitKey(String path) {
        String md5 = FileUtils.getFileMD5ToString(new File(path));
        // Same user and same file content give the same key; user 7 with MD5 ABC gives 7-ABC.png.
        return String.format("%s-%s.png", Account.getUserId(), md5);
    }

    private static String getThumbnailKey(String path) {
        String md5 = FileUtils.getFileMD5ToString(new File(path));
        // Uses the same scheme as portraits, so a portrait and a thumbnail of the same file by the
        // same user get the same key.
        return String.format("%s-%s.png", Account.getUserId(), md5);
    }

    private static String getCrashKey(String id, String path) {
        String md5 = FileUtils.getFileMD5ToString(new File(path));
        // Keys take the form id/day/time-md5.txt. The millisecond timestamp keeps two uploads of
        // the same file apart, and the slashes group objects by id and then by day in the bucket.
        return String.format("%s/%s/%s-%s.txt",id,getDateString(),
                TimeUtils.millis2String(TimeUtils.getNowMills(),"yyyy-MM-dd_HH:mm:ss:SSS"),md5);
    }
}
