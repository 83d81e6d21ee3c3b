/*
 * Groups a set of values in plain private fields: top-level values, one nested ZhutieinfoBean, a
 * list of ZaninfoBean and a list of ListBean. Each nested type is a static class with its own
 * getter and setter pairs. There is no logic anywhere in the file: every getter returns its field
 * as stored and every setter replaces it. So nothing ties pagenum, nextpagenum, totalpage or
 * totalnum to one another or to the size of list. Lists and nested objects are shared by
 * reference, no call order is required, and a field that was never set reads as null, 0 or false.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * Has no constructor of its own, so the default no-argument constructor creates it with every
 * reference field null and every int 0; values arrive only through the setters.
 */
public class GorReplyCommentEntity {

    /**
     * Separate from the is_locked field of ZhutieinfoBean; setting one leaves the other unchanged,
     * so code that reads it has to pick which object it means.
     */
    private String is_locked;
    private String message;
    /**
     * Declared as Object, so it accepts a value of any class; nothing assigns it by default, so
     * callers need a null check and a runtime type check before casting.
     */
    private Object type;
    /**
     * A single nested object rather than a list; it stays null until setZhutieinfo is called, so
     * callers that dereference it need a null check first.
     */
    private ZhutieinfoBean zhutieinfo;
    /**
     * pagenum and nextpagenum are int and read 0 when never set, so a stored 0 cannot be told
     * apart from an absent value; nothing here keeps nextpagenum related to pagenum.
     */
    private int pagenum;
    /**
     * Kept as a String while the other counters at this level are int, so using it in arithmetic
     * needs Integer.parseInt, which throws on null or non-numeric text.
     */
    private String totalnum;
    private int nextpagenum;
    /**
     * A plain int with no checks; this class gives no status value a meaning and only stores what
     * is set.
     */
    private int status;
    /**
     * Also defaults to 0; nothing compares it with pagenum, so a pagenum above totalpage is stored
     * as given.
     */
    private int totalpage;
    /**
     * Null until set; setZaninfo stores the given list itself, not a copy.
     */
    private List<ZaninfoBean> zaninfo;
    /**
     * Entries of the nested ListBean type, held by reference like zaninfo; the list's size is not
     * tied to totalnum or any other field.
     */
    private List<ListBean> list;

    public String getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(String is_locked) {
        this.is_locked = is_locked;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored Object unchanged; a cast by the caller throws ClassCastException if the
     * stored value is of another class.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    /**
     * Returns the same nested object each time, so calling its setters changes the data this
     * entity holds.
     */
    public ZhutieinfoBean getZhutieinfo() {
        return zhutieinfo;
    }

    public void setZhutieinfo(ZhutieinfoBean zhutieinfo) {
        this.zhutieinfo = zhutieinfo;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public int getNextpagenum() {
        return nextpagenum;
    }

    public void setNextpagenum(int nextpagenum) {
        this.nextpagenum = nextpagenum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes this entity's state.
     */
    public List<ZaninfoBean> getZaninfo() {
        return zaninfo;
    }

    public void setZaninfo(List<ZaninfoBean> zaninfo) {
        this.zaninfo = zaninfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference; null is accepted, and getList then returns null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so instances can be created without an outer GorReplyCommentEntity.
     * Nearly all of its fields are Strings, including counts such as reply_amount, zan_amount,
     * support and oppose.
     */
    public static class ZhutieinfoBean {

        /**
         * Both this class and ListBean hold comment_id as a String; comparing two of them needs
         * equals rather than ==, since == compares references.
         */
        private String comment_id;
        private String uid;
        private String multiple;
        private String alltop;
        /**
         * One of only two int fields in this class, alongside is_vip; it reads 0 when never set.
         */
        private int level;
        private String bid;
        private String title;
        private String username;
        /**
         * creation_date, last_update_date, last_reply_date and end_time are plain Strings.
         * Ordering them with compareTo sorts by text, which matches time order only when every
         * value uses one fixed-width format.
         */
        private String creation_date;
        private String last_update_date;
        /**
         * Counts are stored as text, so arithmetic needs Integer.parseInt on each value and
         * handling of null or non-numeric text. For example, with support "3" and oppose "2",
         * string concatenation gives "32" while parsing and adding gives 5.
         */
        private String reply_amount;
        private String zan_amount;
        private String support;
        private String oppose;
        private String reports;
        private String doublesort;
        /**
         * Named deleted_flag here but delete_flag in ListBean, with getters getDeleted_flag and
         * getDelete_flag. Code that handles both types must call each getter by its own name.
         */
        private String deleted_flag;
        private String is_locked;
        private String propic;
        private String last_reply_date;
        private String content;
        private String account;
        private String comment_type;
        private String procontent;
        private String pid;
        private String avatar;
        private String last_reply_uid;
        private String last_reply_id;
        private String proname;
        private String chapterid;
        private String highlight_flag;
        private String pro_num;
        private String forbidden_flag;
        private String badwords;
        private String is_redtitle;
        private String nickname;
        private String sendticket;
        private String charnum;
        private String chaptername;
        private String theme;
        private String is_lcomment;
        /**
         * flowers, pinned_date and star are typed Object, so any value can be stored; callers must
         * check the runtime type before casting.
         */
        private Object flowers;
        private Object pinned_date;
        private Object star;
        private String active_id;
        private String active_title;
        private String end_time;
        /**
         * is_vip is an int here and in ListBean, while flags such as highlight_flag and
         * forbidden_flag are Strings, so a check on is_vip uses == while a check on those uses
         * equals.
         */
        private int is_vip;
        /**
         * The boolean isauthor gets the accessors isIsauthor and setIsauthor; JavaBeans
         * introspection derives the property name isauthor from them, and false is both the
         * default and a stored false.
         */
        private boolean isauthor;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getAlltop() {
            return alltop;
        }

        public void setAlltop(String alltop) {
            this.alltop = alltop;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }

        public String getLast_update_date() {
            return last_update_date;
        }

        public void setLast_update_date(String last_update_date) {
            this.last_update_date = last_update_date;
        }

        public String getReply_amount() {
            return reply_amount;
        }

        public void setReply_amount(String reply_amount) {
            this.reply_amount = reply_amount;
        }

        public String getZan_amount() {
            return zan_amount;
        }

        public void setZan_amount(String zan_amount) {
            this.zan_amount = zan_amount;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getOppose() {
            return oppose;
        }

        public void setOppose(String oppose) {
            this.oppose = oppose;
        }

        public String getReports() {
            return reports;
        }

        public void setReports(String reports) {
            this.reports = reports;
        }

        public String getDoublesort() {
            return doublesort;
        }

        public void setDoublesort(String doublesort) {
            this.doublesort = doublesort;
        }

        public String getDeleted_flag() {
            return deleted_flag;
        }

        public void setDeleted_flag(String deleted_flag) {
            this.deleted_flag = deleted_flag;
        }

        public String getIs_locked() {
            return is_locked;
        }

        public void setIs_locked(String is_locked) {
            this.is_locked = is_locked;
        }

        public String getPropic() {
            return propic;
        }

        public void setPropic(String propic) {
            this.propic = propic;
        }

        public String getLast_reply_date() {
            return last_reply_date;
        }

        public void setLast_reply_date(String last_reply_date) {
            this.last_reply_date = last_reply_date;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getComment_type() {
            return comment_type;
        }

        public void setComment_type(String comment_type) {
            this.comment_type = comment_type;
        }

        public String getProcontent() {
            return procontent;
        }

        public void setProcontent(String procontent) {
            this.procontent = procontent;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLast_reply_uid() {
            return last_reply_uid;
        }

        public void setLast_reply_uid(String last_reply_uid) {
            this.last_reply_uid = last_reply_uid;
        }

        public String getLast_reply_id() {
            return last_reply_id;
        }

        public void setLast_reply_id(String last_reply_id) {
            this.last_reply_id = last_reply_id;
        }

        public String getProname() {
            return proname;
        }

        public void setProname(String proname) {
            this.proname = proname;
        }

        public String getChapterid() {
            return chapterid;
        }

        public void setChapterid(String chapterid) {
            this.chapterid = chapterid;
        }

        public String getHighlight_flag() {
            return highlight_flag;
        }

        public void setHighlight_flag(String highlight_flag) {
            this.highlight_flag = highlight_flag;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public String getForbidden_flag() {
            return forbidden_flag;
        }

        public void setForbidden_flag(String forbidden_flag) {
            this.forbidden_flag = forbidden_flag;
        }

        public String getBadwords() {
            return badwords;
        }

        public void setBadwords(String badwords) {
            this.badwords = badwords;
        }

        public String getIs_redtitle() {
            return is_redtitle;
        }

        public void setIs_redtitle(String is_redtitle) {
            this.is_redtitle = is_redtitle;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSendticket() {
            return sendticket;
        }

        public void setSendticket(String sendticket) {
            this.sendticket = sendticket;
        }

        public String getCharnum() {
            return charnum;
        }

        public void setCharnum(String charnum) {
            this.charnum = charnum;
        }

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getIs_lcomment() {
            return is_lcomment;
        }

        public void setIs_lcomment(String is_lcomment) {
            this.is_lcomment = is_lcomment;
        }

        public Object getFlowers() {
            return flowers;
        }

        public void setFlowers(Object flowers) {
            this.flowers = flowers;
        }

        public Object getPinned_date() {
            return pinned_date;
        }

        public void setPinned_date(Object pinned_date) {
            this.pinned_date = pinned_date;
        }

        public Object getStar() {
            return star;
        }

        public void setStar(Object star) {
            this.star = star;
        }

        public String getActive_id() {
            return active_id;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        public String getActive_title() {
            return active_title;
        }

        public void setActive_title(String active_title) {
            this.active_title = active_title;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public boolean isIsauthor() {
            return isauthor;
        }

        public void setIsauthor(boolean isauthor) {
            this.isauthor = isauthor;
        }
    }

    /**
     * Holds only avatar and uid. uid is an int here, unlike the String uid of ZhutieinfoBean and
     * ListBean, so comparing uid values across these types needs a conversion such as
     * Integer.parseInt on the String side.
     */
    public static class ZaninfoBean {
        /**
         * avatar : f
         * uid : 0
         */

        private String avatar;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns 0 when setUid was never called, so a zero cannot be told apart from no value.
         */
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * The element type of list. It shares many field names with ZhutieinfoBean but is a separate
     * class that extends only Object, so code written for one type cannot take the other.
     */
    public static class ListBean {

        private String uid;
        /**
         * time and creation_date are separate Strings; nothing here fills one from the other.
         */
        private String time;
        private String isread;
        private String reply_id;
        private String comment_id;
        private String username;
        private String oppose;
        private String reply_amount;
        private String support;
        private String badwords;
        private String delete_flag;
        private String content;
        private String creation_date;
        private String nickname;
        private String avatar;
        private String bid;
        private String highlight_flag;
        /**
         * floor is an int, so a ListBean built without setFloor reports 0. Sorting list by floor
         * in ascending order therefore puts such entries first: floors 2, unset and 1 come out as
         * 0, 1, 2.
         */
        private int floor;
        private String forbidden_flag;
        private boolean isauthor;
        private int is_vip;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getOppose() {
            return oppose;
        }

        public void setOppose(String oppose) {
            this.oppose = oppose;
        }

        public String getReply_amount() {
            return reply_amount;
        }

        public void setReply_amount(String reply_amount) {
            this.reply_amount = reply_amount;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getBadwords() {
            return badwords;
        }

        public void setBadwords(String badwords) {
            this.badwords = badwords;
        }

        public String getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(String delete_flag) {
            this.delete_flag = delete_flag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getHighlight_flag() {
            return highlight_flag;
        }

        public void setHighlight_flag(String highlight_flag) {
            this.highlight_flag = highlight_flag;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public String getForbidden_flag() {
            return forbidden_flag;
        }

        public void setForbidden_flag(String forbidden_flag) {
            this.forbidden_flag = forbidden_flag;
        }

        /**
         * As in ZhutieinfoBean, the accessor is isIsauthor; a ListBean never given a value reports
         * false.
         */
        public boolean isIsauthor() {
            return isauthor;
        }

        public void setIsauthor(boolean isauthor) {
            this.isauthor = isauthor;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
