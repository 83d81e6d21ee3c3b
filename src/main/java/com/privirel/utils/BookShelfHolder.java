/*
 * Holds one process-wide bookshelf list and key in a lazily created singleton. getInstance is
 * synchronized, so concurrent first calls share one instance.
 */
package com.privirel.utils;

import com.privirel.mvp.model.entity.GorBookShelfEntity;

import java.util.ArrayList;
import java.util.List;

public class BookShelfHolder {

    private List<GorBookShelfEntity> bookShelfList;
    private String shelfKey;
    private BookShelfHolder() {
    }
    private static BookShelfHolder instance;//单例
    public static synchronized BookShelfHolder getInstance() {
        if (instance == null) {
            instance = new BookShelfHolder();
        }
        return instance;
    }
    public void setShelfKey(String shelfKey) {
        this.shelfKey = shelfKey;
    }
    /**
     * 替换书架数据。
     */
    public void replaceBookShelfEntities(List<GorBookShelfEntity> bookShelfList) {
        // The backing list is created once and then cleared and refilled in place, so the holder
        // keeps its own list rather than the caller's. A null argument makes addAll throw.
        if (this.bookShelfList == null) {
            this.bookShelfList = new ArrayList<>();
        } else {
            this.bookShelfList.clear();
        }
        this.bookShelfList.addAll(bookShelfList);
    }
}
