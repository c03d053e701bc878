/*
 * Holds one page of a paged response. listData stays null until it is set, so readers should
 * handle a null list as well as an empty one.
 */
package com.melderel.com.factory.model.api;

import java.util.List;

/**
 * 分页返回的数据：data 部分里的列表
 */
public class PageRspModel<T> {
    private List<T> listData;

    public List<T> getListData() {
        return listData;
    }

    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    @Override
    public String toString() {
        return "PageRspModel{" +
                "listData=" + listData +
                '}';
    }
}
