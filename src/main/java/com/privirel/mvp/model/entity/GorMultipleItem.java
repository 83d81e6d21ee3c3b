package com.privirel.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the information flow; the item type picks the row layout.
 */
public class GorMultipleItem implements MultiItemEntity {

    private int itemType;
    private GorFlowBooksEntity.DataBean data;

    /**
     * itemType cannot change after construction. data is stored without a check and may be null.
     */
    public GorMultipleItem(int itemType, GorFlowBooksEntity.DataBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public GorFlowBooksEntity.DataBean getData() {
        return data;
    }
}
