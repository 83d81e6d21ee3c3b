/*
 * Holds a response whose data is a list of BookInfos records, each made of text fields and two int
 * fields. BookInfos is an inner class, not static, so each record is tied to an enclosing
 * GorBookInfoEntity. The accessors read and write fields directly, but two of them don't line up
 * with their field names in the way their names suggest.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorBookInfoEntity {

    private int status;
    private String message;
    /**
     * Null until setData; the getter returns the stored list itself, so changes made through it
     * affect this entity.
     */
    private List<BookInfos> data;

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

    public List<BookInfos> getData() {
        return data;
    }

    public void setData(List<BookInfos> data) {
        this.data = data;
    }

    /**
     * Being non-static, a BookInfos can only be created from an existing outer object, as
     * outer.new BookInfos(), and each record keeps a hidden reference to that outer object.
     */
    public class BookInfos {
        private String bid;
        /**
         * author and Author are two separate fields because Java is case-sensitive. getAuthor and
         * setAuthor touch only Author, and nothing shown reads or writes author.
         */
        private String author;
        /**
         * Its accessors are named getLast_updatechptitle and setLast_updatechptitle, with an
         * underscore the field itself lacks.
         */
        private String lastupdatechptitle;
        private String last_updatetime;
        private String last_vipupdatetime;
        private String tags;
        /**
         * chapcount and chaporder are the only int fields and read 0 when unset; everything else
         * in the record is text.
         */
        private int chapcount;
        private String publishstatus;
        private String lzinfo;
        private String last_time;
        private String Author;
        private String intro;
        private int chaporder;
        private String catename;

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getLast_updatechptitle() {
            return lastupdatechptitle;
        }

        public void setLast_updatechptitle(String lastupdatechptitle) {
            this.lastupdatechptitle = lastupdatechptitle;
        }

        public String getLast_updatetime() {
            return last_updatetime;
        }

        public void setLast_updatetime(String last_updatetime) {
            this.last_updatetime = last_updatetime;
        }

        public String getLast_vipupdatetime() {
            return last_vipupdatetime;
        }

        public void setLast_vipupdatetime(String last_vipupdatetime) {
            this.last_vipupdatetime = last_vipupdatetime;
        }

        public String getLzinfo() {
            return lzinfo;
        }

        public void setLzinfo(String lzinfo) {
            this.lzinfo = lzinfo;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getChapcount() {
            return chapcount;
        }

        public void setChapcount(int chapcount) {
            this.chapcount = chapcount;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getPublishstatus() {
            return publishstatus;
        }

        public void setPublishstatus(String publishstatus) {
            this.publishstatus = publishstatus;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getChaporder() {
            return chaporder;
        }

        public void setChaporder(int chaporder) {
            this.chaporder = chaporder;
        }

        public String getCatename() {
            return catename;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }


    }
}
