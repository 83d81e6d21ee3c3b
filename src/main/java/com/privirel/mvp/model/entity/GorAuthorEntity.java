/*
 * One author's profile together with their books: a status, a totalbook count, an author block
 * with name, face image URL and isqianyuestr, and a list of book rows. Every field is read-only.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorAuthorEntity {

    private int status;
    /**
     * totalbook is kept apart from the bookdata list, and nothing here ties the two together, so
     * the list's size need not equal it.
     */
    private int totalbook;
    private AuthordataBean authordata;
    private List<BookdataBean> bookdata;

    public int getStatus() {
        return status;
    }

    public int getTotalbook() {
        return totalbook;
    }

    public AuthordataBean getAuthordata() {
        return authordata;
    }

    public List<BookdataBean> getBookdata() {
        return bookdata;
    }

    public static class AuthordataBean {

        private String author;
        private String authorfaceurl;
        private String isqianyuestr;

        public String getAuthor() {
            return author;
        }

        public String getAuthorfaceurl() {
            return authorfaceurl;
        }

        public String getIsqianyuestr() {
            return isqianyuestr;
        }
    }

    /**
     * In a book row every value, including the counts charnum and total_hit, is held as a String,
     * so a caller needing numbers must parse them and cope with text that is not numeric.
     */
    public static class BookdataBean {

        private String bid;
        private String catename;
        private String intro;
        private String classname;
        private String charnum;
        private String total_hit;
        private String bookfaceurl;

        public String getBid() {
            return bid;
        }

        public String getCatename() {
            return catename;
        }

        public String getIntro() {
            return intro;
        }

        public String getClassname() {
            return classname;
        }

        public String getCharnum() {
            return charnum;
        }

        public String getTotal_hit() {
            return total_hit;
        }

        public String getBookfaceurl() {
            return bookfaceurl;
        }
    }
}
