/*
 * A replacement of Genius-Android's kit-handler Run (net.qiujuer.genius, not served), written from
 * its callers in this tree: only onUiAsync is called.
 */
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

public final class Run {
    private static Handler uiHandler;

    private Run() {
    }

    private static synchronized Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    /**
     * Runs the action on the main thread without waiting for it: at once when the caller is the
     * main thread, otherwise posted to the main looper.
     */
    public static void onUiAsync(Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
        } else {
            getUiHandler().post(action::call);
        }
    }
}
