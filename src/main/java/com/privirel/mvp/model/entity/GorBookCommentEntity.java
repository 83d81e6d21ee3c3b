/*
 * Holds a comment response as plain data: an int status, a message, and two separate lists. One
 * list holds CommentListBean records and the other holds GonggaoListBean records, each a flat
 * record of text and number fields. No method here computes anything: every getter returns its
 * field as stored and every setter replaces it, so a list is shared by reference between whoever
 * set it and whoever reads it. The outer class and both element classes implement Serializable, so
 * the whole graph can go through Java serialization as long as the List objects assigned are
 * serializable too. Fields never set stay at Java defaults: null for references, 0 for int, false
 * for boolean.
 */
package com.privirel.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Neither list is created here, so getCommentList and getGonggaoList return null until a setter
 * (or something writing fields directly) fills them. Callers must check for null before iterating.
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized copies unreadable.
 */
public class GorBookCommentEntity implements Serializable {

    /**
     * No range check and no meaning is attached here; 0 is also the value before anything sets it,
     * so a fresh instance can't be told apart from one whose status was set to 0.
     */
    private int status;
    private String message;

    /**
     * Stored by reference: setCommentList keeps the caller's list, not a copy, so later changes
     * through either reference show in both.
     */
    private List<CommentListBean> commentList;
    /**
     * Kept apart from commentList even though its element type shares most field names with
     * CommentListBean; nothing here merges or cross-checks the two lists.
     */
    private List<GonggaoListBean> gonggaoList;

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

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * Accepts null, which puts the field back to the same state as a fresh instance.
     */
    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public List<GonggaoListBean> getGonggaoList() {
        return gonggaoList;
    }

    /**
     * Same reference rule as setCommentList: the list passed in is the one later returned by
     * getGonggaoList.
     */
    public void setGonggaoList(List<GonggaoListBean> gonggaoList) {
        this.gonggaoList = gonggaoList;
    }

    /**
     * One element of commentList. All but four fields are Strings, so numeric-looking or
     * date-looking values must be parsed by the caller, who must also cope with null or
     * unparseable text. The ints level, lou and is_vip and the boolean isauthor read as 0 or false
     * when unset.
     */
    public static class CommentListBean implements Serializable {
        private String multiple;
        private String doublesort;
        private String comment_type;
        /**
         * Because the field itself is named isauthor, its bean getter is isIsauthor. Renaming the
         * field or the accessor without the other leaves them mismatched for any tool that pairs
         * fields with accessors by name.
         */
        private boolean isauthor;
        private String chapterid;
        private String content;
        private String title;
        /**
         * sendtime, last_reply_date, creation_date and time are all kept as text with no format
         * enforced here. Ordering comments by them needs parsing; sorting the raw strings gives
         * time order only if the supplied format happens to sort that way.
         */
        private String sendtime;
        private String active_id;
        /**
         * level and lou are plain ints with no bounds check; a missing value and a real 0 look the
         * same.
         */
        private int level;
        private String nickname;
        private String uid;
        private String username;
        private int lou;
        private String avatar;
        /**
         * reply_amount and zan_amount are Strings, not ints, so summing or comparing them needs a
         * parse step that handles null.
         */
        private String reply_amount;
        private String last_reply_date;
        private String last_reply_id;
        private String highlight_flag;
        private String pronum;
        private String is_lcomment;
        private String is_locked;
        private String zan_amount;
        private String sendticket;
        private String bid;
        private String creation_date;
        private String pid;
        private String forbidden_flag;
        private String chaptername;
        private String comment_id;
        private String last_reply_uid;
        private String time;
        /**
         * is_vip is an int while isauthor is a boolean, so tests on it compare numbers rather than
         * reading a flag. GonggaoListBean has no counterpart field.
         */
        private int is_vip;

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getDoublesort() {
            return doublesort;
        }

        public void setDoublesort(String doublesort) {
            this.doublesort = doublesort;
        }

        public String getComment_type() {
            return comment_type;
        }

        public void setComment_type(String comment_type) {
            this.comment_type = comment_type;
        }

        public String getActive_id() {
            return active_id;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        /**
         * Returns false for any record whose isauthor was never set.
         */
        public boolean isIsauthor() {
            return isauthor;
        }

        public void setIsauthor(boolean isauthor) {
            this.isauthor = isauthor;
        }

        public String getChapterid() {
            return chapterid;
        }

        public void setChapterid(String chapterid) {
            this.chapterid = chapterid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        /**
         * Returns 0 when level was never set.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getLou() {
            return lou;
        }

        public void setLou(int lou) {
            this.lou = lou;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReply_amount() {
            return reply_amount;
        }

        public void setReply_amount(String reply_amount) {
            this.reply_amount = reply_amount;
        }

        public String getLast_reply_date() {
            return last_reply_date;
        }

        public void setLast_reply_date(String last_reply_date) {
            this.last_reply_date = last_reply_date;
        }

        public String getLast_reply_id() {
            return last_reply_id;
        }

        public void setLast_reply_id(String last_reply_id) {
            this.last_reply_id = last_reply_id;
        }

        public String getHighlight_flag() {
            return highlight_flag;
        }

        public void setHighlight_flag(String highlight_flag) {
            this.highlight_flag = highlight_flag;
        }

        public String getPronum() {
            return pronum;
        }

        public void setPronum(String pronum) {
            this.pronum = pronum;
        }

        public String getIs_lcomment() {
            return is_lcomment;
        }

        public void setIs_lcomment(String is_lcomment) {
            this.is_lcomment = is_lcomment;
        }

        public String getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(String is_locked) {
            this.is_locked = is_locked;
        }

        public String getZan_amount() {
            return zan_amount;
        }

        public void setZan_amount(String zan_amount) {
            this.zan_amount = zan_amount;
        }

        public String getSendticket() {
            return sendticket;
        }

        public void setSendticket(String sendticket) {
            this.sendticket = sendticket;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getForbidden_flag() {
            return forbidden_flag;
        }

        public void setForbidden_flag(String forbidden_flag) {
            this.forbidden_flag = forbidden_flag;
        }

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getLast_reply_uid() {
            return last_reply_uid;
        }

        public void setLast_reply_uid(String last_reply_uid) {
            this.last_reply_uid = last_reply_uid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Returns 0 when is_vip was never set, the same as an explicit 0.
         */
        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }

    /**
     * Element type of gonggaoList. Its fields match CommentListBean's minus is_vip, plus
     * active_title, end_time and theme. The two classes share no supertype or interface, so code
     * handling both kinds must branch per type or copy fields across one by one.
     */
    public static class GonggaoListBean implements Serializable {

        private String last_reply_uid;
        private String multiple;
        private String doublesort;
        private String comment_type;
        private String active_id;
        /**
         * active_title, end_time and theme have getters but no setters. Code outside this class
         * cannot assign them through the shown API, so they stay null unless something writes the
         * fields directly, for example by reflection.
         */
        private String active_title;
        private boolean isauthor;
        private String content;
        private String title;
        private String chapterid;
        private String sendtime;
        private String end_time;
        private String theme;
        private int level;
        private String nickname;
        private String uid;
        private String username;
        /**
         * As in CommentListBean, lou is an int that reads 0 when unset, while most other fields
         * stay text.
         */
        private int lou;
        private String avatar;
        private String reply_amount;
        private String last_reply_date;
        private String last_reply_id;
        private String highlight_flag;
        private String pronum;
        private String is_lcomment;
        private String is_locked;
        private String zan_amount;
        private String sendticket;
        private String bid;
        private String creation_date;
        private String pid;
        private String forbidden_flag;
        private String chaptername;
        private String comment_id;
        private String time;

        public String getLast_reply_uid() {
            return last_reply_uid;
        }

        public void setLast_reply_uid(String last_reply_uid) {
            this.last_reply_uid = last_reply_uid;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getDoublesort() {
            return doublesort;
        }

        public void setDoublesort(String doublesort) {
            this.doublesort = doublesort;
        }

        public String getComment_type() {
            return comment_type;
        }

        public void setComment_type(String comment_type) {
            this.comment_type = comment_type;
        }

        public String getActive_id() {
            return active_id;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        /**
         * Returns null for a record built with new and filled only through setters, since no
         * setter reaches active_title.
         */
        public String getActive_title() {
            return active_title;
        }

        public boolean isIsauthor() {
            return isauthor;
        }

        public void setIsauthor(boolean isauthor) {
            this.isauthor = isauthor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChapterid() {
            return chapterid;
        }

        public void setChapterid(String chapterid) {
            this.chapterid = chapterid;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        /**
         * Same getter-only case as active_title: null unless the field is written directly.
         */
        public String getEnd_time() {
            return end_time;
        }

        /**
         * Getter-only like active_title and end_time.
         */
        public String getTheme() {
            return theme;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getLou() {
            return lou;
        }

        public void setLou(int lou) {
            this.lou = lou;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReply_amount() {
            return reply_amount;
        }

        public void setReply_amount(String reply_amount) {
            this.reply_amount = reply_amount;
        }

        public String getLast_reply_date() {
            return last_reply_date;
        }

        public void setLast_reply_date(String last_reply_date) {
            this.last_reply_date = last_reply_date;
        }

        public String getLast_reply_id() {
            return last_reply_id;
        }

        public void setLast_reply_id(String last_reply_id) {
            this.last_reply_id = last_reply_id;
        }

        public String getHighlight_flag() {
            return highlight_flag;
        }

        public void setHighlight_flag(String highlight_flag) {
            this.highlight_flag = highlight_flag;
        }

        public String getPronum() {
            return pronum;
        }

        public void setPronum(String pronum) {
            this.pronum = pronum;
        }

        public String getIs_lcomment() {
            return is_lcomment;
        }

        public void setIs_lcomment(String is_lcomment) {
            this.is_lcomment = is_lcomment;
        }

        public String getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(String is_locked) {
            this.is_locked = is_locked;
        }

        public String getZan_amount() {
            return zan_amount;
        }

        public void setZan_amount(String zan_amount) {
            this.zan_amount = zan_amount;
        }

        public String getSendticket() {
            return sendticket;
        }

        public void setSendticket(String sendticket) {
            this.sendticket = sendticket;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getForbidden_flag() {
            return forbidden_flag;
        }

        public void setForbidden_flag(String forbidden_flag) {
            this.forbidden_flag = forbidden_flag;
        }

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
