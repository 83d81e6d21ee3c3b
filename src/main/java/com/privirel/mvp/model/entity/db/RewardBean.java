/*
 * Row of read_reward holding a day with a number and counts of shares and pop-ups; it exposes only
 * getters and has an id that is generated on insert.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Reading reward counters of a day.
 */
@Entity(tableName = "read_reward")
public class RewardBean {

    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * Text, while the two counters beside it are ints.
     */
    private String number;
    private int share_times;
    private int pop_times;
    private String day;

    public RewardBean() {
    }

    public Long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public int getShare_times() {
        return share_times;
    }

    public int getPop_times() {
        return pop_times;
    }

    public String getDay() {
        return day;
    }
}
