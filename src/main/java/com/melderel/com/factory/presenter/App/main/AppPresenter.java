/*
 * Listens on the default EventBus from construction until destroy and turns message events into
 * view navigation. Starting it shows loading and then calls AppHelper.getAllNewVersion.
 */
package com.melderel.com.factory.presenter.App.main;

import android.text.TextUtils;

import com.melderel.com.common.Common;
import com.melderel.com.factory.data.helper.AppHelper;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.presenter.BasePresenter;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppPresenter extends BasePresenter<AppContract.View> implements AppContract.Presenter {

     public AppPresenter(AppContract.View view) {
         super(view);
         // Registering here means events can arrive before start(), and destroy must be called to
         // unregister.
         EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
         super.start();
        AppHelper.getAllNewVersion();
    }

    /**
     * Events are delivered on a background thread, so every view call is posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageGet(MessageEvent messageEvent) {
         if (messageEvent.getMessageId() == Common.MessageID.NO_LOGIN) {
            final AppContract.View view = getView();
            if (view == null) {
                return;
            }
            // The handler only acts while a token is stored; clearing the token makes repeated
            // NO_LOGIN events no-ops until a new token is set.
            if (!TextUtils.isEmpty(Account.getLoginToken())) {

                Account.setLoginToken("");//讲loginToken清空
                Account.setLoginDate(0L);
                Run.onUiAsync(view::noLogin);  // 这里不需要再去判断是否null
            }
        } else if (messageEvent.getMessageId() == Common.MessageID.SHOW_HOME) {
             final AppContract.View view = getView();
             if (view == null) {
                 return;
             }
             Run.onUiAsync(view::showHome);
         }
    }

    @Override
    public void destroy() {
        // Unregisters before the base clears the view, so no further events are delivered to this
        // presenter.
        EventBus.getDefault().unregister(this);
        super.destroy();
    }
}
