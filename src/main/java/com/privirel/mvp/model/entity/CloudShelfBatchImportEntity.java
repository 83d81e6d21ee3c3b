/*
 * Plain data holder for a batch of book entries: an action string plus a list of DataBean records.
 * Each record describes one book and the reader's last position in it, with a getter and setter
 * per book field and no logic of its own.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * Action and Data are private and have no accessors in this class.
 */
public class CloudShelfBatchImportEntity {
    private String Action;
    private List<DataBean> Data;

    /**
     * Fields keep their capitalized spelling, except schedule. Any mapping that goes by field name
     * depends on these exact spellings, so renaming a field changes that mapping.
     */
    public static  class DataBean{
        private String Author;
        private String CategoryID;
        /**
         * ChapterCount, IsVipBook and schedule are primitive ints and read as 0 when never set,
         * while the String fields read as null.
         */
        private int ChapterCount;
        private String ChapterID;
        private String ImageUrl;
        private String Information;
        /**
         * IsFinished is a String while IsVipBook is an int, so the two flags cannot be tested the
         * same way.
         */
        private String IsFinished;
        private int IsVipBook;
        private String LastReadChapterID;
        private String LastReadChapterTitle;
        private String Name;
        private String SiteBookID;
        private String Source;
        private int schedule;

        public String getAuthor() {
            return Author;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public int getChapterCount() {
            return ChapterCount;
        }

        public String getChapterID() {
            return ChapterID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getInformation() {
            return Information;
        }

        public String getIsFinished() {
            return IsFinished;
        }

        public int getIsVipBook() {
            return IsVipBook;
        }

        public String getLastReadChapterID() {
            return LastReadChapterID;
        }

        public String getLastReadChapterTitle() {
            return LastReadChapterTitle;
        }

        public String getName() {
            return Name;
        }

        public int getSchedule() {
            return schedule;
        }

        public String getSiteBookID() {
            return SiteBookID;
        }

        public String getSource() {
            return Source;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        public void setChapterCount(int chapterCount) {
            ChapterCount = chapterCount;
        }

        public void setChapterID(String chapterID) {
            ChapterID = chapterID;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public void setInformation(String information) {
            Information = information;
        }

        public void setIsFinished(String isFinished) {
            IsFinished = isFinished;
        }

        public void setIsVipBook(int isVipBook) {
            IsVipBook = isVipBook;
        }

        public void setLastReadChapterID(String lastReadChapterID) {
            LastReadChapterID = lastReadChapterID;
        }

        public void setLastReadChapterTitle(String lastReadChapterTitle) {
            LastReadChapterTitle = lastReadChapterTitle;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Uses this. because the parameter has the same name as the field; the other setters
         * assign the capitalized field directly.
         */
        public void setSchedule(int schedule) {
            this.schedule = schedule;
        }

        public void setSiteBookID(String siteBookID) {
            SiteBookID = siteBookID;
        }

        public void setSource(String source) {
            Source = source;
        }
    }
}
