package com.privirel.home;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One module row of the bookstore pages; the item type picks the row layout. A rank row (type 18)
 * holds its tabs, one per rank module, in bangData.
 */
public class StoreMultipleItem extends SectionMultiEntity<GorListmodulesBeanEntity.DataBean> {
    private final int itemType;
    /**
     * Filled only by the BangItem constructor; other rows keep it empty.
     */
    private final List<BangItem> bangData = new ArrayList<>();

    public StoreMultipleItem(int itemType, GorListmodulesBeanEntity.DataBean dataBean) {
        super(dataBean);
        this.itemType = itemType;
    }

    public StoreMultipleItem(int itemType, GorListmodulesBeanEntity.DataBean dataBean, String subtitle) {
        this(itemType, dataBean);
        // SectionMultiEntity's header holds the subtitle.
        this.header = subtitle;
    }

    public StoreMultipleItem(int itemType, BangItem bangItem) {
        // The row's own data bean is that of its first tab.
        this(itemType, bangItem.getDataBean());
        bangData.add(bangItem);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public GorListmodulesBeanEntity.DataBean getListDataBean() {
        // The bean given to the constructor.
        return t;
    }

    public List<BangItem> getBangData() {
        // The live list: adding to it adds tabs to this row.
        return bangData;
    }

    /**
     * One tab of a rank row: a rank module and its title.
     */
    public static class BangItem {
        private final GorListmodulesBeanEntity.DataBean dataBean;
        private final String title;

        public BangItem(GorListmodulesBeanEntity.DataBean dataBean, String title) {
            this.dataBean = dataBean;
            this.title = title;
        }

        public GorListmodulesBeanEntity.DataBean getDataBean() {
            return dataBean;
        }

        public String getTitle() {
            return title;
        }
    }
}
