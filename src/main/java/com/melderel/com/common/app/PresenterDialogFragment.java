package com.melderel.com.common.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.util.util.ToastUtils;

/**
 * 带Presenter的弹窗基类
 */
public abstract class PresenterDialogFragment<Presenter extends BaseContract.Presenter> extends DialogFragment
        implements BaseContract.View<Presenter> {
    protected Presenter presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        // initArgs runs in super.onAttach; the presenter is in place before initWidget. A dialog
        // shown again after being destroyed gets a new one.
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
     * Shown as a toast, which may be asked for from any thread.
     */
    @Override
    public void showError(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
