/*
 * Lets DiffUtil compare two lists of one element type by handing the identity and content checks
 * to the elements' own UiDataDiffer methods. Both lists are read by position, and DiffUtil asks
 * areContentsTheSame only for pairs that areItemsTheSame has already matched.
 */
package com.melderel.com.factory.utils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * 列表差异比较的回调，数据需要实现 UiDataDiffer
 * The old item is asked about the new one: old.isSame(new), old.isUiContentSame(new).
 */
public class DiffUiDataCallback<T extends DiffUiDataCallback.UiDataDiffer<T>> extends DiffUtil.Callback {
    /**
     * The lists are kept as given, not copied, so changing them during a diff changes its result.
     */
    private final List<T> mOldList, mNewList;

    public DiffUiDataCallback(List<T> mOldList, List<T> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override
    public int getOldListSize() {
        // 旧的数据大小
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        // 新的数据大小
        return mNewList.size();
    }

    // 两个类是否就是同一个东西，比如Id相等的User
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T beanNew = mNewList.get(newItemPosition);
        T beanOld = mOldList.get(oldItemPosition);
        return beanOld.isSame(beanNew);
    }

    // 在经过相等判断后，进一步判断是否有数据更改
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A false result here makes DiffUtil report a change at this position rather than a
        // removal plus an insert.
        T beanNew = mNewList.get(newItemPosition);
        T beanOld = mOldList.get(oldItemPosition);
        return beanOld.isUiContentSame(beanNew);
    }

    // 进行比较的数据类型
    public interface UiDataDiffer<T> {
        // 传递一个新的数据给你，问你是否和你标示的是同一个数据
        boolean isSame(T newItem);

        // 你和新的数据对比，显示的内容是否相同
        boolean isUiContentSame(T newItem);
    }
}
