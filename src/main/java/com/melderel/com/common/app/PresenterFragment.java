package com.melderel.com.common.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.util.util.ToastUtils;

import net.qiujuer.genius.kit.handler.Run;

/**
 * 带Presenter的Fragment基类
 */
public abstract class PresenterFragment<Presenter extends BaseContract.Presenter> extends Fragment
        implements BaseContract.View<Presenter> {
    protected Presenter presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        // initArgs runs in super.onAttach, so initPresenter already sees the arguments; the
        // presenter is in place before initWidget and onFirstInit. A fragment attached again keeps
        // its presenter until onDestroy.
        super.onAttach(context);
        if (presenter == null) {
            initPresenter();
        }
    }

    /**
     * 初始化Presenter；BasePresenter 的构造方法会调用 setPresenter
     */
    protected abstract Presenter initPresenter();

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(@StringRes int str) {
        showError(Application.getInstance().getString(str));
    }

    /**
     * Errors may come from a worker thread: they are shown on the UI thread, through the
     * placeholder when one is set, otherwise as a toast.
     */
    @Override
    public void showError(String str) {
        Run.onUiAsync(() -> {
            if (mPlaceHolderView != null) {
                mPlaceHolderView.triggerError(str);
            } else {
                ToastUtils.showShort(str);
            }
        });
    }

    @Override
    public void showLoading() {
        Run.onUiAsync(() -> {
            if (mPlaceHolderView != null) {
                mPlaceHolderView.triggerLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy also sets the presenter back to null through setPresenter
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
