package com.melderel.com.common.adapter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表的一组：组标题和组内的数据
 */
public class GroupItemModel<Data> {
    private String group;
    private List<Data> items = new ArrayList<>();

    public GroupItemModel(String group, List<Data> items) {
        this.group = group;
        if (items != null) {
            this.items = items;
        }
    }

    public String getGroup() {
        return group;
    }

    /**
     * Never null: a group made without items has an empty list.
     */
    public List<Data> getItems() {
        return items;
    }
}
