package com.privirel.mvp.model.entity.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A book row of book_table; only its count is read.
 */
@Entity(tableName = "book_table")
public class BookBean {

    @PrimaryKey
    private long id;
    private String name;
    private String author;
    private String information;
    private int categoryid;
    /**
     * isfinished is a String, while categoryid and sitebookid are ints, so compare it as text.
     */
    private String isfinished;
    private String imageurl;
    private String categoryname;
    private int sitebookid;
    private int chaptercount;
    /**
     * Room stores only simple types natively, so this Date column needs a type converter
     * registered on the database.
     */
    private Date updatedate;

    public BookBean() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getInformation() {
        return information;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public String getIsfinished() {
        return isfinished;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public int getSitebookid() {
        return sitebookid;
    }

    public int getChaptercount() {
        return chaptercount;
    }

    public Date getUpdatedate() {
        return updatedate;
    }
}
