/*
 * Wraps a non-cancelable AlertDialog as a busy indicator that only code can close. A delayed
 * background check closes it if it is still open eight seconds after show.
 */
package com.melderel.com.common.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.melderel.com.common.R;
import com.melderel.util.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public class WaitingDialog {
    private ThreadUtils.SimpleTask<Boolean> task;
    private AlertDialog alertDialog;

    public WaitingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.WaitDialog);
        builder.setView(R.layout.fragment_waiting_dialog);
        //用户无法取消，只能程序主动发起。
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
    }

    public void show() {
        // Returning early while the dialog is showing keeps a second show from scheduling a second
        // timeout task.
        if (alertDialog.isShowing()) {
            return;
        }
        alertDialog.show();
        //防止开启后没有正确关闭：延时8秒后若仍在显示，则关闭弹窗。
        task = new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return alertDialog.isShowing();
            }

            @Override
            public void onSuccess(Boolean t) {
                if (t) {
                    //等待过程中。发生某些错误，没有在规定的时间内，关闭弹窗。防止一直占用界面，这里默认错误进行关闭。
                    alertDialog.dismiss();
                }
            }
        };
        // The check runs once after an eight-second delay. dismiss cancels it, so a dialog that is
        // closed in time and then reopened is not cut short by an old timer.
        ThreadUtils.executeByFixedWithDelay(1, task, 8, TimeUnit.SECONDS);
    }

    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        //取消之前的线程检查
        if (null != task) {
            ThreadUtils.cancel(task);
            task = null;
        }
    }
}
