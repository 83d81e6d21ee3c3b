/*
 * Counts pop-ups shown per day as rows of gor_dialog_counts, each holding one day string and a
 * number.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many pop-ups were shown on a day (yyyyMMdd).
 */
@Entity(tableName = "gor_dialog_counts")
public class GorDialogCounts {

    /**
     * Generated on insert while null, so the day is not the key and nothing here stops two rows
     * for the same day.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String day;
    private int number;

    public GorDialogCounts() {
    }

    public GorDialogCounts(Long id, String day, int number) {
        this.id = id;
        this.day = day;
        this.number = number;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
