package com.melderel.com.factory.presenter;

import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.DbDataSource;

import java.util.List;

/**
 * 基础的仓库源的Presenter定义，界面不是列表的时候使用
 * The local source feeds onDataLoaded; requestData asks the server, whose answer is stored and
 * comes back through the same source.
 */
public abstract class BaseViewSourcePresenter<Data, Source extends DbDataSource<Data>,
        View extends BaseContract.View>
        extends BasePresenter<View>
        implements DataSource.SuccessCallback<List<Data>> {

    protected final Source mSource;

    public BaseViewSourcePresenter(Source source, View view) {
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
     * Subclasses override this and call super first; the base keeps nothing of the list.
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
