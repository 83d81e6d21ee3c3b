/*
 * A page of comments from a response: a status, the page number, the total page count and the
 * comment rows. Every top-level field is read-only. In a row, only zan_amount can be changed after
 * parsing, so one row can be updated in place without reloading the page.
 */
package com.privirel.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class GorAllCommentEntity {

    private int status;
    /**
     * pagenum and totalpage are plain ints with no check here that one stays within the other; a
     * caller paging forward must compare them itself.
     */
    private int pagenum;
    private int totalpage;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getPagenum() {
        return pagenum;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable so a whole row can be put in a Bundle or Intent extra. Every field is a String,
     * int or boolean, so serialization needs no further types.
     */
    public static class ListBean implements Serializable {

        private String comment_id;
        private String comment_type;
        private String bid;
        private String uid;
        private String nickname;
        private String avatar;
        /**
         * level and is_vip are ints while the counts zan_amount and reply_amount are strings, so
         * the counts must be parsed before any arithmetic, and non-numeric text must be handled.
         */
        private int level;
        private int is_vip;
        /**
         * The boolean getter for isauthor is named isIsauthor, following the is-prefix rule for
         * booleans.
         */
        private boolean isauthor;
        private String content;
        private String creation_date;
        private String zan_amount;
        private String reply_amount;
        private String chaptername;
        private String highlight_flag;
        private String doublesort;
        private String active_id;
        private String active_title;
        private String theme;
        private String end_time;
        private String gonggaoisfinished;
        private String procontent;
        private String proname;
        private String pronum;
        private String propic;

        public String getComment_id() {
            return comment_id;
        }

        public String getComment_type() {
            return comment_type;
        }

        public String getBid() {
            return bid;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLevel() {
            return level;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public boolean isIsauthor() {
            return isauthor;
        }

        public String getContent() {
            return content;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public String getZan_amount() {
            return zan_amount;
        }

        /**
         * This is the only setter in the row. It takes a String, so a caller changing the count
         * formats the new number itself; for example, it parses "12", adds one and writes back
         * "13".
         */
        public void setZan_amount(String zan_amount) {
            this.zan_amount = zan_amount;
        }

        public String getReply_amount() {
            return reply_amount;
        }

        public String getChaptername() {
            return chaptername;
        }

        public String getHighlight_flag() {
            return highlight_flag;
        }

        public String getDoublesort() {
            return doublesort;
        }

        public String getActive_id() {
            return active_id;
        }

        public String getActive_title() {
            return active_title;
        }

        public String getTheme() {
            return theme;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGonggaoisfinished() {
            return gonggaoisfinished;
        }

        public String getProcontent() {
            return procontent;
        }

        public String getProname() {
            return proname;
        }

        public String getPronum() {
            return pronum;
        }

        public String getPropic() {
            return propic;
        }
    }
}
