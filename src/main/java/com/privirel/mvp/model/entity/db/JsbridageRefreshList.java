/*
 * Row of js_refresh_list holding a url string and an open flag; the url is the key, so each url
 * appears at most once and must not be null.
 */
package com.privirel.mvp.model.entity.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A page of the offline web package to refresh, and whether it opens.
 */
@Entity(tableName = "js_refresh_list")
public class JsbridageRefreshList {

    @PrimaryKey
    @NonNull
    private String urls;
    /**
     * Stored as text rather than as a boolean.
     */
    private String open;

    public JsbridageRefreshList() {
    }

    public JsbridageRefreshList(String urls, String open) {
        this.urls = urls;
        this.open = open;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
