/*
 * Room entity for reader_mark. Each row names its book by bookid and also by the bookmd5 and
 * filepath strings, and places the mark by chapterid, pos and progress. Only id and addtime have
 * setters, so every other field is fixed once the object is built.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A bookmark: book, chapter and position in it.
 */
@Entity(tableName = "reader_mark")
public class BookMarkBean {

    /**
     * A boxed Long with autoGenerate: passing null to the constructor gets a fresh key on insert,
     * while a set id is kept and can collide with an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String markname;
    private String bookmd5;
    private int pos;
    /**
     * chapterid is an int here, while the chapter entities hold neighbour chapter ids as strings;
     * convert one side when matching them.
     */
    private int chapterid;
    private String info;
    private float progress;
    private String filepath;
    private String chaptername;
    private int bookid;
    private Date addtime;

    /**
     * This is the only constructor and takes every field. Room maps columns to it by parameter
     * name, so renaming a parameter away from its field breaks the mapping.
     */
    public BookMarkBean(Long id, String markname, String bookmd5, int pos, int chapterid, String info, float progress, String filepath, String chaptername, int bookid, Date addtime) {
        this.id = id;
        this.markname = markname;
        this.bookmd5 = bookmd5;
        this.pos = pos;
        this.chapterid = chapterid;
        this.info = info;
        this.progress = progress;
        this.filepath = filepath;
        this.chaptername = chaptername;
        this.bookid = bookid;
        this.addtime = addtime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMarkname() {
        return markname;
    }

    public String getBookmd5() {
        return bookmd5;
    }

    public int getPos() {
        return pos;
    }

    public int getChapterid() {
        return chapterid;
    }

    public String getInfo() {
        return info;
    }

    public float getProgress() {
        return progress;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getChaptername() {
        return chaptername;
    }

    public int getBookid() {
        return bookid;
    }

    public Date getAddtime() {
        return addtime;
    }

    public void setAddtime(Date addtime) {
        this.addtime = addtime;
    }
}
