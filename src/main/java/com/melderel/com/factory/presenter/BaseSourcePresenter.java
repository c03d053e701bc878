/*
 * Joins a DbDataSource to a list presenter: start hands this presenter to the source as its load
 * callback, then runs the subclass's requestData, and destroy disposes the source before the base
 * class tears down. The source is fixed at construction and shared with subclasses through
 * mSource.
 */
package com.melderel.com.factory.presenter;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.DbDataSource;

import java.util.List;

/**
 * 基础的仓库源的Presenter定义，界面是列表的时候使用
 * Same flow as BaseViewSourcePresenter; subclasses turn Data into ViewModel cards and call
 * refreshData.
 */
public abstract class BaseSourcePresenter<Data, ViewModel, Source extends DbDataSource<Data>,
        View extends BaseContract.RecyclerView>
        extends BaseRecyclerPresenter<ViewModel, View>
        implements DataSource.SuccessCallback<List<Data>> {

    protected final Source mSource;

    public BaseSourcePresenter(Source source, View view) {
        super(view);
        this.mSource = source;
    }

    @Override
    public void start() {
        super.start();
        // 先加载本地数据，再请求网络数据
        mSource.load(this);
        requestData();
    }

    /**
     * Empty here, so the list changes only if a subclass overrides this and fills it.
     */
    @Override
    public void onDataLoaded(List<Data> data) {
    }

    @Override
    public void destroy() {
        // 先取消对数据库的监听，之后的数据不再回调
        mSource.dispose();
        super.destroy();
    }

    /**
     * 网络请求数据，结果保存到数据库后由数据源通知
     */
    protected abstract void requestData();
}
