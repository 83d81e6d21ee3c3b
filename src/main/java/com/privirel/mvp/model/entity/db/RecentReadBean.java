/*
 * Row of recent_read describing a book the user opened: cover, name, description, author, the
 * chapter reached, the chapter count and when it was last read. The one constructor takes every
 * field, and most fields have only getters, so their values can be given here only through that
 * constructor.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book in the recent-reads list.
 */
@Entity(tableName = "recent_read")
public class RecentReadBean {

    /**
     * Not generated: the caller supplies the id, and no two rows can share it.
     */
    @PrimaryKey
    private Long id;
    private String bookimg;
    private String bookname;
    private String bookdesc;
    /**
     * An int kept separately from the key; nothing in this class ties the two together.
     */
    private int bookid;
    private int chapterid;
    private String lastchapter;
    /**
     * The field is author in Java but authorname in the table, so raw queries must use authorname.
     */
    @ColumnInfo(name = "authorname")
    private String author;
    private String lastchaptername;
    /**
     * Primitive, so it can't be null and reads as zero if never written.
     */
    private long recenttime;
    private int currentchapter;
    private int chaptercount;
    /**
     * Kept as text rather than as a boolean.
     */
    private String isvip;
    /**
     * Stored in column def_cover, the same column name ShelfItemBean uses for its cover field.
     */
    @ColumnInfo(name = "def_cover")
    private String defcover;

    public RecentReadBean(Long id, String bookimg, String bookname, String bookdesc, int bookid, int chapterid, String lastchapter, String author, String lastchaptername, long recenttime, int currentchapter, int chaptercount, String isvip, String defcover) {
        this.id = id;
        this.bookimg = bookimg;
        this.bookname = bookname;
        this.bookdesc = bookdesc;
        this.bookid = bookid;
        this.chapterid = chapterid;
        this.lastchapter = lastchapter;
        this.author = author;
        this.lastchaptername = lastchaptername;
        this.recenttime = recenttime;
        this.currentchapter = currentchapter;
        this.chaptercount = chaptercount;
        this.isvip = isvip;
        this.defcover = defcover;
    }

    public Long getId() {
        return id;
    }

    public String getBookimg() {
        return bookimg;
    }

    public void setBookimg(String bookimg) {
        this.bookimg = bookimg;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookdesc() {
        return bookdesc;
    }

    public void setBookdesc(String bookdesc) {
        this.bookdesc = bookdesc;
    }

    public int getBookid() {
        return bookid;
    }

    public int getChapterid() {
        return chapterid;
    }

    public String getLastchapter() {
        return lastchapter;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLastchaptername() {
        return lastchaptername;
    }

    public long getRecenttime() {
        return recenttime;
    }

    public int getCurrentchapter() {
        return currentchapter;
    }

    public int getChaptercount() {
        return chaptercount;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getDefcover() {
        return defcover;
    }
}
