package com.melderel.com.factory.data;

import java.util.List;

/**
 * 基础的数据库数据源接口定义
 */
public interface DbDataSource<Data> extends DataSource {

    /**
     * 有一个基本的数据源加载方法
     * The callback gets the whole list again each time the table changes, until dispose().
     *
     * @param callback 传递一个callback回调，一般回调到Presenter
     */
    void load(SuccessCallback<List<Data>> callback);
}
