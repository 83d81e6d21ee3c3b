/*
 * Groups four read-only strings: title, desc, img_url and target_url. Unlike most types in this
 * package, it has no status field.
 */
package com.privirel.mvp.model.entity;

public class GorShareBeanEntity {

    private String title;
    private String desc;
    private String img_url;
    private String target_url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTarget_url() {
        return target_url;
    }
}
