/*
 * Downloads a file through the app's Retrofit API into a temporary file and reports start, percent
 * progress, finish or error to a listener. The two public entry points each pick a target file and
 * store the listener in one static field, which the asynchronous callbacks read later.
 * stopDownload clears that field, so later events from those callbacks go nowhere. Request
 * failures are reported from the Retrofit callback, while the body is copied on a background task
 * started with Factory.runOnAsync.
 */
package com.melderel.com.factory.net;

import com.melderel.com.common.app.Application;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.persistence.Account;
import com.melderel.util.util.FileIOUtils;
import com.melderel.util.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadHelper {


    /**
     * Shared by every download; each new call replaces the listener that the callbacks of earlier
     * calls will read.
     */
    private static DownloadHelper.DownloadListener downloadListener;


    public static void downloadPortrait(String url, DownloadHelper.DownloadListener listener) {
        downloadListener = listener;
        // The portrait target file is chosen from the current user id.
        File file = Application.getPortraitTmpFile(Account.getUserId());
        startDownload(url,file);
    }

    public static void downloadUpdateFile(String url, DownloadHelper.DownloadListener listener) {
        downloadListener = listener;
        // The file name is the last path segment of the url; a url ending in /files/app.apk gives
        // app.apk.
        String[] strings = url.split("/");
        File file = Application.getUpdateTmpFile(strings[strings.length-1]);
        startDownload(url,file);
    }

    public static void stopDownload() {
        downloadListener = null;
    }

    private static void startDownload(String url, final File file){
        Call<ResponseBody> call = Network.remoteApp().download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    // Copying the body is blocking I/O, so it runs off the callback thread. The
                    // listener is read from the field when the task runs.
                    Factory.runOnAsync(() -> {
                        writeResponseBodyToDisk(response.body(),file,downloadListener);

                    });

                } else {
                    // A reply outside the 2xx range is reported with its HTTP status message, and
                    // nothing is written.
                    if (downloadListener!=null)
                        downloadListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (downloadListener!=null)
                    downloadListener.onError(t.getMessage());
            }
        });
    }

    private static boolean writeFileToDisk(ResponseBody body, File file) {
        return FileIOUtils.writeFileFromIS(file,body.byteStream());
    }

    private static void writeResponseBodyToDisk(ResponseBody body, File file, DownloadHelper.DownloadListener downloadListener) {
        if (downloadListener !=null)
            downloadListener.onStart();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The body is copied in chunks of 4096 bytes.
            byte[] fileReader = new byte[4096];

            // contentLength is -1 when the size is unknown; the fileSize > 0 check below then
            // skips progress reports.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                // Progress is a whole percent: 1024 of 4096 bytes gives 100*1024/4096 = 25.
                // Multiplying before dividing keeps the long division from truncating to 0.
                if (downloadListener !=null && fileSize > 0)
                    downloadListener.onProgress((int) (100 * fileSizeDownloaded / fileSize));


                LogUtils.d("file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            // onFinish receives the path of the written file.
            if (downloadListener !=null)
                downloadListener.onFinish(file.getPath());

            outputStream.flush();
        } catch (IOException e) {
            if (downloadListener !=null)
                downloadListener.onError(e.getMessage());
        } finally {
            // Close failures go to onError as well, so a listener can get onError after onFinish.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                if (downloadListener !=null)
                    downloadListener.onError(e.getMessage());
            }
        }
    }

    public interface DownloadListener {
        void onStart();
        void onProgress(int progress);

        void onFinish(String uri);

        void onError(String info);
    }
}
