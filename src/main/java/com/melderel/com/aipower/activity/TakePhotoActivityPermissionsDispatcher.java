/*
 * Calls takePhoto on TakePhotoActivity only once the CAMERA permission is held, and asks for the
 * permission first when it is not.
 */
package com.melderel.com.aipower.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Helper class that checks the camera permission before calling takePhoto().
 *
 * @see TakePhotoActivity
 */
final class TakePhotoActivityPermissionsDispatcher {
	private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA"};

	private static final int REQUEST_TAKEPHOTO = 1;

	private TakePhotoActivityPermissionsDispatcher() { }

	static void takePhotoWithPermissionCheck(@NonNull TakePhotoActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
			target.takePhoto();
		} else {
			// The answer comes back through TakePhotoActivity.onRequestPermissionsResult, which
			// hands it to the method below with request code 1.
			ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
		}
	}

	static void onRequestPermissionsResult(@NonNull TakePhotoActivity target, int requestCode, @NonNull int[] grantResults) {
		// Other request codes are ignored. A refusal finishes the activity through
		// permissionDenied.
		switch (requestCode) {
		case REQUEST_TAKEPHOTO:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.takePhoto();
			} else {

				target.permissionDenied();
			}
			break;
		default:
			break;
		}
	}
}
