/*
 * Takes a photo with the system camera, reports the saved file's path to a listener, and then
 * closes. show() stores the listener in a static field and starts the activity. initWidget has the
 * permissions dispatcher check the camera permission, which leads to takePhoto or to
 * permissionDenied. The picture is written to the current user's temporary portrait file, and on
 * success onActivityResult passes that file's absolute path to the listener.
 */
package com.melderel.com.aipower.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.frags.media.GalleryFragment;
import com.melderel.com.common.app.Activity;
import com.melderel.com.common.app.Application;
import com.melderel.com.factory.persistence.Account;

import java.io.File;

/**
 * Camera selection interface
 */
public class TakePhotoActivity extends Activity {
    /**
     * This is static so the listener survives the Intent hop from show(). It holds whatever
     * listener was passed last.
     */
    private static GalleryFragment.OnSelectedListener mListener;
    /**
     * Used as the request code for the camera Intent. AccountActivity also compares result codes
     * against this value.
     */
    public static final int CAMERA_RESULT_CODE = 291;

    /**
     * Camera selection entry
     *
     * @param context  context
     * @param listener Monitor
     */
    public static void show(Context context,
                            GalleryFragment.OnSelectedListener listener) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        context.startActivity(intent);
        mListener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TakePhotoActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this);
    }

    void takePhoto() {
        // Camera Selection
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    getUriForFile(Application.getPortraitTmpFile(Account.getUserId())));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(Application.getPortraitTmpFile(Account.getUserId())));
        }
        startActivityForResult(intent, CAMERA_RESULT_CODE);
    }

    // Camera permission denied
    void permissionDenied() {
        finish();
    }

    /**
     * The authority is the package name plus .fileprovider, and it has to match a FileProvider
     * declared with that authority.
     */
    private Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(this,
                this.getPackageName() + ".fileprovider", file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_RESULT_CODE &&
                resultCode == RESULT_OK && mListener != null) {
            mListener.onSelectedImage(Application.getPortraitTmpFile(Account.getUserId()).
                    getAbsolutePath());
        }
        // The activity closes on every result, including a cancelled capture or one with another
        // request code.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        TakePhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
