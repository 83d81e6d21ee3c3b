/*
 * Describes a book by its site id, name, author, cover strings, info and Schedule. ChapterID is
 * the only field with a setter, so callers can move the stored chapter value while everything else
 * stays as it was loaded.
 */
package com.privirel.mvp.model.entity;

public class GorLocalBookEntity {

    private String SiteBookID;
    private String Name;
    private String Author;
    private String ChapterID;
    /**
     * ChapterCount and Schedule are primitive ints, so missing values read as 0 rather than null.
     */
    private int ChapterCount;
    private String ImageUrl;
    private String Info;
    private int Schedule;
    private String DftCover;
    private String Source;

    public String getSiteBookID() {
        return SiteBookID;
    }

    public String getName() {
        return Name;
    }

    public String getAuthor() {
        return Author;
    }

    public String getChapterID() {
        return ChapterID;
    }

    public void setChapterID(String ChapterID) {
        this.ChapterID = ChapterID;
    }

    public int getChapterCount() {
        return ChapterCount;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getInfo() {
        return Info;
    }

    public int getSchedule() {
        return Schedule;
    }

    public String getDftCover() {
        return DftCover;
    }

    public String getSource() {
        return Source;
    }
}
