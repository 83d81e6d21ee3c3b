package com.privirel.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;

/**
 * One row of the older home page (GorRecommendStoreFragment): a book of a module (type 5 in the
 * "nan" channel, 15 in "nv"), a book of the endless flow (11), or the entry to the reading
 * preferences (17, no book).
 */
public class HomeMultipleItem implements MultiItemEntity {

    private final int itemType;
    private final GorListmodulesBeanEntity.DataBean.ContentBean contentBean;

    /**
     * For type 17, contentBean is null; the type alone picks the row layout in RecommendAdapter.
     */
    public HomeMultipleItem(int itemType, GorListmodulesBeanEntity.DataBean.ContentBean contentBean) {
        this.itemType = itemType;
        this.contentBean = contentBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public GorListmodulesBeanEntity.DataBean.ContentBean getContentBean() {
        return contentBean;
    }
}
