/*
 * Pushes list data into a recycler view's adapter on the UI thread, either replacing it wholesale
 * or applying a precomputed DiffUtil result. Both paths fetch the view inside the posted action,
 * so a presenter destroyed before the action runs does nothing.
 */
package com.melderel.com.factory.presenter;

import androidx.recyclerview.widget.DiffUtil;

import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

/**
 * RecyclerPresenter的基类
 *
 */
public class BaseRecyclerPresenter<ViewModel, View extends BaseContract.RecyclerView>
        extends BasePresenter<View> {
    public BaseRecyclerPresenter(View view) {
        super(view);
    }
    /**
     * 刷新一个列表的数据到界面上
     */
    protected void refreshData(final List<ViewModel> dataList) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // 得到view的引用
                final View view = getView();
                if (view == null)
                    return;
                // getRecyclerAdapter must return a non-null adapter while the view is attached,
                // because replace is called on it directly.
                RecyclerAdapter<ViewModel> adapter = view.getRecyclerAdapter();
                adapter.replace(dataList);
                view.onAdapterDataChanged();
            }
        });
    }
    /**
     * 刷新一个列表的数据到界面上，刷新的时候进行增量更新
     *
     * @param diffResult 差异结果
     * @param dataList   新的数据
     */
    protected void refreshData(final DiffUtil.DiffResult diffResult, final List<ViewModel> dataList) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                refreshDataOnUiThread(diffResult,dataList);
            }
        });
    }
    /**
     * 只能在主线程中调用，差异更新操作
     */
    private void refreshDataOnUiThread(DiffUtil.DiffResult diffResult, List<ViewModel> dataList) {
        // 得到view的引用
        final View view = getView();
        if (view == null)
            return;
        RecyclerAdapter<ViewModel> adapter = view.getRecyclerAdapter();
        // The adapter's own list is changed in place, so dataList must match the new side of
        // diffResult.
        adapter.getItems().clear();
        adapter.getItems().addAll(dataList);
        view.onAdapterDataChanged();
        // Dispatching after the items are replaced lets the adapter rebind rows from the new list
        // at the positions the diff reports.
        diffResult.dispatchUpdatesTo(adapter);
    }
}
