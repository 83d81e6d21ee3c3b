/*
 * Row of unlock_chp_db keyed by a book id string, holding a count, a text list of chapter ids, a
 * date string and a second count. It is built only through its five-argument constructor, and
 * every field but the key has a setter.
 */
package com.privirel.mvp.model.entity.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Chapters unlocked by reward videos for a book today: ids as "id," list, and unlocks left.
 */
@Entity(tableName = "unlock_chp_db")
public class UnlockChpBean {

    /**
     * One row per book id, which must not be null.
     */
    @PrimaryKey
    @NonNull
    private String bid;
    private Integer num;
    /**
     * The Java field chapter_iid maps to column chapter_id, so raw queries use chapter_id.
     */
    @ColumnInfo(name = "chapter_id")
    private String chapter_iid;
    /**
     * The date is kept as text, so no type converter is involved.
     */
    private String date_cur;
    private Integer chaping_num;

    public UnlockChpBean(String bid, Integer num, String chapter_iid, String date_cur, Integer chaping_num) {
        this.bid = bid;
        this.num = num;
        this.chapter_iid = chapter_iid;
        this.date_cur = date_cur;
        this.chaping_num = chaping_num;
    }

    public String getBid() {
        return bid;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getChapter_iid() {
        return chapter_iid;
    }

    public void setChapter_iid(String chapter_iid) {
        this.chapter_iid = chapter_iid;
    }

    public String getDate_cur() {
        return date_cur;
    }

    public void setDate_cur(String date_cur) {
        this.date_cur = date_cur;
    }

    public Integer getChaping_num() {
        return chaping_num;
    }

    public void setChaping_num(Integer chaping_num) {
        this.chaping_num = chaping_num;
    }
}
