package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * Wraps a list of GorClientBookInfoEntity. Unlike most entities here it has a setter and a public
 * no-arg constructor, so the list can be built or replaced in code.
 */
public class GorClientBookListsEntity {

    private List<GorClientBookInfoEntity> data;

    public GorClientBookListsEntity() {
    }

    public List<GorClientBookInfoEntity> getData() {
        return data;
    }

    public void setData(List<GorClientBookInfoEntity> data) {
        this.data = data;
    }
}
