/*
 * Carries a book detail response whose DataBean keeps book fields mostly as Strings, plus one
 * derived view: getInfo turns the HTML held in Information into plain text using Android's Html.
 * Both classes implement Serializable and override toString, and the outer toString embeds the
 * DataBean's own toString. Every other accessor just reads or writes one field.
 */
package com.privirel.mvp.model.entity;

import android.text.Html;
import android.text.TextUtils;

import java.io.Serializable;

public class GorBookEntity implements Serializable {

    private int status;
    private String message;
    /**
     * Null until setData; toString still works then and prints data=null.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label reads BookEntity rather than this class's name. data is joined through its own
        // toString, and a null data prints as null without throwing.
        return "BookEntity{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Fields use capitalised names, so the setters assign them without this. because the
     * parameter, for example chapterCount, differs in case from ChapterCount and doesn't shadow
     * it. Renaming a parameter to exactly the field name would turn the line into a
     * self-assignment, and the setter would silently do nothing.
     */
    public static class DataBean implements Serializable {

        private String Information;

        private String IsFinished;
        private String Chpid;
        private String ImageUrl;
        private String DftCover;
        private String charnum;
        private String lzinfo;
        private String Source;
        /**
         * ID and SiteBookID are public, so callers can read and write them directly. ID has no
         * getter or setter at all, while SiteBookID also has an accessor pair.
         */
        public int ID;
        public String SiteBookID;
        private String Name;
        private String CategoryName;
        private String Author;
        private String CategoryID;
        private String ChapterCount;
        /**
         * The only private int field; it reads 0 when unset and is left out of toString.
         */
        private int currentchapter;

        public String getChapterCount() {
            return ChapterCount;
        }

        public void setChapterCount(String chapterCount) {
            ChapterCount = chapterCount;
        }

        public String getIsFinished() {
            return IsFinished;
        }

        public void setIsFinished(String isFinished) {
            IsFinished = isFinished;
        }

        public int getCurrentchapter() {
            return currentchapter;
        }

        public void setCurrentchapter(int currentchapter) {
            this.currentchapter = currentchapter;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getSiteBookID() {
            return SiteBookID;
        }

        public void setSiteBookID(String siteBookID) {
            SiteBookID = siteBookID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getInformation() {
            return Information;
        }

        public void setInformation(String information) {
            Information = information;
        }

        /**
         * Derived on every call, not cached, so the HTML is parsed again each time; the raw
         * Information string stays unchanged.
         */
        public String getInfo() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so both cases
            // return an empty string rather than null, and Html.fromHtml only ever sees non-empty
            // input.
            if (TextUtils.isEmpty(Information)) {
                return "";
            }
            // Tags are dropped and entities decoded, for example <b>Hi</b> &amp; bye becomes Hi &
            // bye. Block tags such as <p> add line breaks to the returned text.
            return Html.fromHtml(Information).toString();
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        public String getChpid() {
            return Chpid;
        }

        public void setChpid(String chpid) {
            Chpid = chpid;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getDftCover() {
            return DftCover;
        }

        public void setDftCover(String dftCover) {
            DftCover = dftCover;
        }

        public String getCharnum() {
            return charnum;
        }

        public void setCharnum(String charnum) {
            this.charnum = charnum;
        }

        public String getLzinfo() {
            return lzinfo;
        }

        public void setLzinfo(String lzinfo) {
            this.lzinfo = lzinfo;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String source) {
            Source = source;
        }

        @Override
        public String toString() {
            // Leaves out DftCover, charnum, lzinfo, Source and currentchapter, so a logged
            // DataBean never shows those values.
            return "DataBean{" +
                    "ID=" + ID +
                    ", SiteBookID='" + SiteBookID + '\'' +
                    ", Name='" + Name + '\'' +
                    ", CategoryName='" + CategoryName + '\'' +
                    ", Information='" + Information + '\'' +
                    ", Author='" + Author + '\'' +
                    ", CategoryID='" + CategoryID + '\'' +
                    ", IsFinished='" + IsFinished + '\'' +
                    ", ChapterCount='" + ChapterCount + '\'' +
                    ", ImageUrl='" + ImageUrl + '\'' +
                    ", Chpid='" + Chpid + '\'' +
                    '}';
        }
    }
}
