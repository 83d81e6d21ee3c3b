/*
 * Counts reward videos played per day in reward_video_count, keyed by the day string, so the table
 * holds one row per day and the day must not be null.
 */
package com.privirel.mvp.model.entity.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How many reward videos were played on a day (yyyyMMdd).
 */
@Entity(tableName = "reward_video_count")
public class RewardVideoCount {

    @PrimaryKey
    @NonNull
    private String date;
    /**
     * Zero after the no-argument constructor until it is set.
     */
    private int number;

    public RewardVideoCount() {
    }

    public RewardVideoCount(String date, int number) {
        this.date = date;
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
