/*
 * A shelf row holds either a ShelfItemBean or a recommended book's DataBean. Nothing here stops
 * both from being set or both from being null, so a reader checks which one is non-null.
 */
package com.privirel.mvp.model.entity;

import com.privirel.mvp.model.entity.db.ShelfItemBean;

/**
 * One shelf row: a book on the shelf, or a recommended book shown among them.
 */
public class GorBookShelfEntity {

    private ShelfItemBean bookShelf;
    private GorBookShelfRecommendEntity.DataBean recommendEntity;

    /**
     * Leaves both fields null until one of the setters fills them.
     */
    public GorBookShelfEntity() {
    }

    /**
     * Makes a row for a book on the shelf; recommendEntity stays null.
     */
    public GorBookShelfEntity(ShelfItemBean bookShelf) {
        this.bookShelf = bookShelf;
    }

    public ShelfItemBean getBookShelf() {
        return bookShelf;
    }

    public void setBookShelf(ShelfItemBean bookShelf) {
        this.bookShelf = bookShelf;
    }

    public GorBookShelfRecommendEntity.DataBean getRecommendEntity() {
        return recommendEntity;
    }

    public void setRecommendEntity(GorBookShelfRecommendEntity.DataBean recommendEntity) {
        this.recommendEntity = recommendEntity;
    }
}
