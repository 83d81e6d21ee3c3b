package com.privirel.mvp.model.entity;

/**
 * A category filter choice; the same thing as a search filter choice.
 */
public class GorFilterClassifyEntity extends GorSelectFilterEntity {

    /**
     * Adds no state; select and title go straight to GorSelectFilterEntity.
     */
    public GorFilterClassifyEntity(boolean select, String title) {
        super(select, title);
    }
}
