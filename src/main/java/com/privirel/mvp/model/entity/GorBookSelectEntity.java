package com.privirel.mvp.model.entity;

/**
 * A selectable id and title pair. select is the only field with a setter, so the selection can
 * change while id and title stay as parsed.
 */
public class GorBookSelectEntity {

    private String id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
