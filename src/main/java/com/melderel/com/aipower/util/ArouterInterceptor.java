package com.melderel.com.aipower.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.melderel.com.common.Common;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.persistence.Account;

import org.greenrobot.eventbus.EventBus;

/**
 * 路由拦截器：extras 为 1 的路由需要登录。
 * Without a saved login token such a route is interrupted and NO_LOGIN is posted, which sends the
 * user to the login screen; every other route passes.
 */
@Interceptor(priority = 1, name = "login")
public class ArouterInterceptor implements IInterceptor {
    /**
     * The extras value that marks a route as needing a logged-in account.
     */
    public static final int NEED_LOGIN = 1;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard.getExtra() == NEED_LOGIN && TextUtils.isEmpty(Account.getLoginToken())) {
            EventBus.getDefault().post(new MessageEvent(Common.MessageID.NO_LOGIN, null));
            callback.onInterrupt(new IllegalStateException("Route " + postcard.getPath() + " needs a login"));
            return;
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
