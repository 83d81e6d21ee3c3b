/*
 * Pairs a selected flag with a title and a classid. One of two constructors sets them, and setters
 * change them afterwards.
 */
package com.privirel.mvp.model.entity;

/**
 * select:是否被选中
 * title：标题名字
 */
public class GorSelectFilterEntity {

    /**
     * The field initializers run before each constructor body, which then overwrites select and
     * title; classid keeps "0" only when the two-argument constructor is used.
     */
    private boolean select = false;
    private String title = "";
    private String classid = "0";

    public GorSelectFilterEntity(boolean select, String title) {
        this.title = title;
        this.select = select;
    }

    public GorSelectFilterEntity(boolean select, String classid, String title) {
        this.title = title;
        this.classid = classid;
        this.select = select;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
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

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves out classid, so two filters that differ only in classid print the same text.
     */
    @Override
    public String toString() {
        return "SelectFilter{" +
                "select=" + select +
                ", title='" + title + '\'' +
                '}';
    }
}
