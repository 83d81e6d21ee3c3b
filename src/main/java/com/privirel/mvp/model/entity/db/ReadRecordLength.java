/*
 * Holds a date and an accumulated time in table read_record; the id is a plain long key chosen by
 * the caller, since nothing generates it.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * Reading time of the latest day (one row, id 1).
 */
@Entity(tableName = "read_record")
public class ReadRecordLength {

    @PrimaryKey
    private long id;
    /**
     * Room cannot store a Date by itself, so a type converter must be registered on the database
     * for this column.
     */
    private Date date;
    /**
     * Boxed, so it can be null, unlike the primitive id.
     */
    private Long time;

    public ReadRecordLength() {
    }

    public ReadRecordLength(long id, Date date, Long time) {
        this.id = id;
        this.date = date;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
