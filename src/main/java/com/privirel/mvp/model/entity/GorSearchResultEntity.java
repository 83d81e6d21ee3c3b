/*
 * Holds one record of values as flat private fields, each with a getter and a setter, plus a
 * toString that prints them all. Apart from finish, which is an int, and tag, a List of String,
 * every field is a String. Numeric-looking values such as counts and times must therefore be
 * parsed by the caller. Each setter stores what it is given without checks, and toString reads the
 * fields as they are at the moment it is called.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * "catename": "分类",
 * "bid ": "书id",
 * "juanid ": "卷id",
 * "chapterid ": "章id",
 * "authorname ": "作者",
 * "sex_flag": "性别：0为男生，1为女生",
 * "finish": "0 连载 1完结",
 * "charnum": "大小",
 * "updatetime": "更新。时间戳，可自行转化",
 * "total_hit": "点击数",
 * "redticket": "红票（推荐票）",
 * "total_flower": "红花",
 * "authorid": "作者ID",
 * "classname": "题材分类",
 * "classid": "题材分类id",
 * "intro": "简介",
 * "lzinfo": "楼主信息",
 * "salenum": "订阅数",
 * "month_hit": "本月点击数",
 * "shouquanname": "授权名称",
 * "bookface": "图书封面地址",
 * "last_update_title": "时间和标题",
 * "total_fav": "收藏",
 * "bigbookface": "大图书封面地址",
 * "midbookface": "中图书封面地址",
 * "smabookface": "小图书封面地址",
 * "tag": 标签（数组）
 */
public class GorSearchResultEntity {
    /**
     * All fields start null except finish, which starts at 0.
     */
    private String catename;
    private String bid;
    private String juanid;
    private String chapterid;
    private String authorname;
    private String sex_flag;
    /**
     * The only int field, so it is compared with ==, while the flag sex_flag is a String and needs
     * equals. An unset finish cannot be told apart from a stored 0.
     */
    private int finish;
    private String charnum;
    /**
     * Kept as text, so turning it into a number needs a parse such as Long.parseLong, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String updatetime;
    private String total_hit;
    private String redticket;
    private String total_flower;
    private String authorid;
    private String classname;
    private String classid;
    private String intro;
    private String star;
    private String lzinfo;
    private String salenum;
    private String month_hit;
    private String shouquanname;
    private String bookface;
    private String last_update_title;
    private String total_fav;
    private String bigbookface;
    private String midbookface;
    private String smabookface;
    /**
     * Null until set; setTag keeps the given list itself, so later changes to that list show up
     * through getTag and toString.
     */
    private List<String> tag;

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getJuanid() {
        return juanid;
    }

    public void setJuanid(String juanid) {
        this.juanid = juanid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getSex_flag() {
        return sex_flag;
    }

    public void setSex_flag(String sex_flag) {
        this.sex_flag = sex_flag;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getCharnum() {
        return charnum;
    }

    public void setCharnum(String charnum) {
        this.charnum = charnum;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getTotal_hit() {
        return total_hit;
    }

    public void setTotal_hit(String total_hit) {
        this.total_hit = total_hit;
    }

    public String getRedticket() {
        return redticket;
    }

    public void setRedticket(String redticket) {
        this.redticket = redticket;
    }

    public String getTotal_flower() {
        return total_flower;
    }

    public void setTotal_flower(String total_flower) {
        this.total_flower = total_flower;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getLzinfo() {
        return lzinfo;
    }

    public void setLzinfo(String lzinfo) {
        this.lzinfo = lzinfo;
    }

    public String getSalenum() {
        return salenum;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public String getMonth_hit() {
        return month_hit;
    }

    public void setMonth_hit(String month_hit) {
        this.month_hit = month_hit;
    }

    public String getShouquanname() {
        return shouquanname;
    }

    public void setShouquanname(String shouquanname) {
        this.shouquanname = shouquanname;
    }

    public String getBookface() {
        return bookface;
    }

    public void setBookface(String bookface) {
        this.bookface = bookface;
    }

    public String getLast_update_title() {
        return last_update_title;
    }

    public void setLast_update_title(String last_update_title) {
        this.last_update_title = last_update_title;
    }

    public String getTotal_fav() {
        return total_fav;
    }

    public void setTotal_fav(String total_fav) {
        this.total_fav = total_fav;
    }

    public String getBigbookface() {
        return bigbookface;
    }

    public void setBigbookface(String bigbookface) {
        this.bigbookface = bigbookface;
    }

    public String getMidbookface() {
        return midbookface;
    }

    public void setMidbookface(String midbookface) {
        this.midbookface = midbookface;
    }

    public String getSmabookface() {
        return smabookface;
    }

    public void setSmabookface(String smabookface) {
        this.smabookface = smabookface;
    }

    /**
     * Returns the live list rather than a copy, so callers that modify it modify this object.
     */
    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    /**
     * Builds the text by string concatenation, so a null String field prints as 'null' inside its
     * quotes. For example, with only bid set to "7", the output begins
     * SearchResult{catename='null', bid='7'. finish prints unquoted, and tag prints through
     * List.toString as [a, b] or as null. The prefix is SearchResult, not the class name.
     */
    @Override
    public String toString() {
        return "SearchResult{" +
                "catename='" + catename + '\'' +
                ", bid='" + bid + '\'' +
                ", juanid='" + juanid + '\'' +
                ", chapterid='" + chapterid + '\'' +
                ", authorname='" + authorname + '\'' +
                ", sex_flag='" + sex_flag + '\'' +
                ", finish=" + finish +
                ", charnum='" + charnum + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", total_hit='" + total_hit + '\'' +
                ", redticket='" + redticket + '\'' +
                ", total_flower='" + total_flower + '\'' +
                ", authorid='" + authorid + '\'' +
                ", classname='" + classname + '\'' +
                ", classid='" + classid + '\'' +
                ", intro='" + intro + '\'' +
                ", star='" + star + '\'' +
                ", lzinfo='" + lzinfo + '\'' +
                ", salenum='" + salenum + '\'' +
                ", month_hit='" + month_hit + '\'' +
                ", shouquanname='" + shouquanname + '\'' +
                ", bookface='" + bookface + '\'' +
                ", last_update_title='" + last_update_title + '\'' +
                ", total_fav='" + total_fav + '\'' +
                ", bigbookface='" + bigbookface + '\'' +
                ", midbookface='" + midbookface + '\'' +
                ", smabookface='" + smabookface + '\'' +
                ", tag=" + tag +
                '}';
    }
}
