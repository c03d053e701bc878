package com.melderel.com.common.app;

import androidx.annotation.StringRes;

import com.melderel.com.factory.presenter.BaseContract;
import com.melderel.util.util.ToastUtils;

/**
 * 带Presenter的Activity基类
 */
public abstract class PresenterActivity<Presenter extends BaseContract.Presenter> extends Activity
        implements BaseContract.View<Presenter> {
    protected Presenter presenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        // After getArgs and the view binding, so subclasses can use the presenter right after
        // super.initWidget().
        initPresenter();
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
        showError(getString(str));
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
    protected void onDestroy() {
        super.onDestroy();
        // destroy also sets the presenter back to null through setPresenter
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
