/*
 * Defines the contract every screen builds on: a view that shows errors and loading and holds its
 * presenter, a presenter with start and destroy, and a list view that exposes its adapter and a
 * data-changed hook.
 */
package com.melderel.com.factory.presenter;

import androidx.annotation.StringRes;

import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;

/**
 * 基础的View和Presenter的职责定义
 */
public interface BaseContract {

    interface View<T extends Presenter> {
        // 显示错误
        void showError(@StringRes int strRes);
        void showError(String info);
        // 顯示loading
        void showLoading();
        // 给View设置一个Presenter
        void setPresenter(T presenter);

    }

    interface Presenter {
        // 开始触发
        void start();

        void destroy();
    }

    interface RecyclerView<T extends Presenter, ViewMode> extends View<T> {
        // 需要一个Adapter.ViewMode数据
        RecyclerAdapter<ViewMode> getRecyclerAdapter();
        // 当适配器刷新了数据
        void onAdapterDataChanged();

    }
}
