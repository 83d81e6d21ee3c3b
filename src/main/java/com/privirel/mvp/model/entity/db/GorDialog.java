/*
 * Stores one pop-up type's title, cycle and last-shown time as a row of gor_dialog, and offers a
 * no-argument constructor with setters as well as a full constructor.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Configuration of one kind of pop-up: its cycle and when it was last shown.
 */
@Entity(tableName = "gor_dialog")
public class GorDialog {

    /**
     * Room assigns the id on insert while it is null; a non-null value passed in is kept.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String type;
    private String title;
    /**
     * A primitive int, so it reads as zero until the constructor or setter gives it a value.
     */
    private int cycle;
    /**
     * Kept as text, so any arithmetic against the cycle needs the string parsed first.
     */
    private String lasttime;

    public GorDialog() {
    }

    public GorDialog(Long id, String type, String title, int cycle, String lasttime) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.cycle = cycle;
        this.lasttime = lasttime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }
}
