/*
 * Row of js_bridage_router mapping a key to a file name, set once through the constructor and read
 * through getters.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A JS bridge route: its key and the file it maps to.
 */
@Entity(tableName = "js_bridage_router")
public class JsbridageRouterBean {

    @PrimaryKey
    private Long id;
    private String key;
    /**
     * The Java name differs from the column, which is named value, so raw queries must use value.
     */
    @ColumnInfo(name = "value")
    private String filename;

    public JsbridageRouterBean(Long id, String key, String filename) {
        this.id = id;
        this.key = key;
        this.filename = filename;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getFilename() {
        return filename;
    }
}
