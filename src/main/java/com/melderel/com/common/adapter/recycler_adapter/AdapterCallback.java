package com.melderel.com.common.adapter.recycler_adapter;

/**
 * 适配器回调
 *
 * @param <Data> 数据类型
 */
public interface AdapterCallback<Data> {
    /**
     * 更新数据
     *
     * @param data   新数据
     * @param holder 数据持有者
     */
    void update(Data data, RecyclerAdapter.ViewHolder<Data> holder);

}
