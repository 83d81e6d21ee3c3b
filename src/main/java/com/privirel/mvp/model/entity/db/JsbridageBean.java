/*
 * Row of js_package naming a file and its crc, keyed by the file name, which must not be null; the
 * class exposes getters only.
 */
package com.privirel.mvp.model.entity.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A file of the offline web package with its checksum.
 */
@Entity(tableName = "js_package")
public class JsbridageBean {

    @PrimaryKey
    @NonNull
    private String filename;
    private long id;
    private String crc;

    public JsbridageBean() {
    }

    public String getFilename() {
        return filename;
    }

    public long getId() {
        return id;
    }

    public String getCrc() {
        return crc;
    }
}
