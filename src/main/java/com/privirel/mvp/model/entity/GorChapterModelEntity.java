package com.privirel.mvp.model.entity;

/**
 * One chapter with its content and ids. The fields are public and read or written directly, with
 * no accessors. The chapter's own ids are ints, while PreviousChapterId and NextChapterId are
 * strings.
 */
public class GorChapterModelEntity {

    public int ID;
    public int Chapter_ID;
    public String ChapterName;
    public int BookID;
    public int IsVipChapter;
    public int Category_ID;
    public String PreviousChapterId;
    public String NextChapterId;
    public String ChapterCategoryName;
    public int IsOrder;
    public String Content;
    public int isAdVip;
}
