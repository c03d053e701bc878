package com.melderel.com.common.widget.convention;

/**
 * 占位布局的约定：加载中、空数据、网络错误、错误提示、正常显示
 */
public interface PlaceHolderView {

    /**
     * 没有数据，显示空布局，隐藏当前数据布局
     */
    void triggerEmpty();

    /**
     * 网络错误，显示错误布局
     */
    void triggerNetError();

    /**
     * 加载错误，并显示错误信息
     *
     * @param msg 错误信息
     */
    void triggerError(String msg);

    /**
     * 显示正在加载的状态
     */
    void triggerLoading();

    /**
     * 数据加载成功，隐藏占位布局，显示当前数据布局
     */
    void triggerOk();

    /**
     * isOk 为 true 时调用 triggerOk，否则调用 triggerEmpty
     *
     * @param isOk 是否加载成功有数据
     */
    void triggerOkOrEmpty(boolean isOk);
}
