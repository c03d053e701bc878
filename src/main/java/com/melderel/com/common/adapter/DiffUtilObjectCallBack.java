/*
 * Lets DiffUtil work out the changes between two lists by comparing the elements at each pair of
 * positions with Objects.equals. Item identity and contents use the same test, so a changed
 * element is reported as a removal plus an insertion, never as an in-place change.
 */
package com.melderel.com.common.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * 通用的列表差异比较：两项 equals 即视为同一项且内容相同，
 * 没有重写 equals 的类按对象是否相同比较
 */
@SuppressWarnings("rawtypes")
public class DiffUtilObjectCallBack extends DiffUtil.Callback {
    private final List mOldList;
    private final List mNewList;

    public DiffUtilObjectCallBack(List oldList, List newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals also accepts nulls: two null elements count as the same item.
        return Objects.equals(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }
}
