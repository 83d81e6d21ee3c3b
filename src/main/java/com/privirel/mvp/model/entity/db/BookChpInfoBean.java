/*
 * Room entity for book_chapter_info. Each row names its book by the int bookid and its
 * neighbouring chapters by the strings previouschapterid and nextchapterid; only getters follow
 * the constructor.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a book's catalogue.
 */
@Entity(tableName = "book_chapter_info")
public class BookChpInfoBean {

    /**
     * autoGenerate on a primitive long means Room treats 0 as unset on insert. Constructing with
     * id 0 therefore gets a fresh key, while any other value is used as given and can collide with
     * an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String chaptername;
    private int bookid;
    private int isvipchapter;
    private int category_id;
    /**
     * These neighbour ids are strings while bookid is an int; convert one side when matching them.
     */
    private String previouschapterid;
    private String nextchapterid;
    private String chaptercategoryname;
    private int isorder;

    /**
     * This is the only constructor, so Room builds rows through it; the parameter names must keep
     * matching the field names, or Room cannot map columns to them.
     */
    public BookChpInfoBean(long id, String chaptername, int bookid, int isvipchapter, int category_id, String previouschapterid, String nextchapterid, String chaptercategoryname, int isorder) {
        this.id = id;
        this.chaptername = chaptername;
        this.bookid = bookid;
        this.isvipchapter = isvipchapter;
        this.category_id = category_id;
        this.previouschapterid = previouschapterid;
        this.nextchapterid = nextchapterid;
        this.chaptercategoryname = chaptercategoryname;
        this.isorder = isorder;
    }

    public long getId() {
        return id;
    }

    public String getChaptername() {
        return chaptername;
    }

    public int getBookid() {
        return bookid;
    }

    public int getIsvipchapter() {
        return isvipchapter;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getPreviouschapterid() {
        return previouschapterid;
    }

    public String getNextchapterid() {
        return nextchapterid;
    }

    public String getChaptercategoryname() {
        return chaptercategoryname;
    }

    public int getIsorder() {
        return isorder;
    }
}
