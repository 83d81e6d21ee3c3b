/*
 * Row of js_router pairing a version string with a router string; the id is generated on insert
 * and has no setter.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A router entry of the offline web package.
 */
@Entity(tableName = "js_router")
public class JsArgsList {

    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * Free text; nothing here checks its format.
     */
    private String version;
    private String router;

    public JsArgsList() {
    }

    public Long getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
