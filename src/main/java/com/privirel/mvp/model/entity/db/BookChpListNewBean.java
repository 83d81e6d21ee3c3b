/*
 * Room entity for book_chplist_new, holding bookid, bookfile, the catelogcontent text and an
 * addtime Date. Setters let callers change the id, bookid, text and time on a loaded object before
 * writing it back.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * The saved catalogue text of a book (one row per book, id = bookid).
 */
@Entity(tableName = "book_chplist_new")
public class BookChpListNewBean {

    /**
     * A boxed Long with autoGenerate, so Room generates the key when id is null on insert. A
     * non-null id is kept, which lets setId pin the row to a chosen value.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private int bookid;
    private String bookfile;
    private String catelogcontent;
    /**
     * Needs a Date type converter on the database, like the other Date columns in these entities.
     */
    private Date addtime;

    public BookChpListNewBean() {
    }

    public BookChpListNewBean(Long id, int bookid, String bookfile, String catelogcontent, Date addtime) {
        this.id = id;
        this.bookid = bookid;
        this.bookfile = bookfile;
        this.catelogcontent = catelogcontent;
        this.addtime = addtime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public String getBookfile() {
        return bookfile;
    }

    public String getCatelogcontent() {
        return catelogcontent;
    }

    public void setCatelogcontent(String catelogcontent) {
        this.catelogcontent = catelogcontent;
    }

    public Date getAddtime() {
        return addtime;
    }

    public void setAddtime(Date addtime) {
        this.addtime = addtime;
    }
}
