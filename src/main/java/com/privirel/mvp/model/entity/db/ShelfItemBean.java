/*
 * Row of book_shelf describing one shelf entry: book file and identity, reading position and
 * progress, cover, sync and download counters, update flags and grouping. It is built empty and
 * filled through setters, or built through the thirty-one-argument constructor. Several fields,
 * such as filetype, encoding, shelfmod and the sync and download values, have getters only, so
 * they can be given values here only through that constructor.
 */
package com.privirel.mvp.model.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A book on the shelf (id = bookid), or a group row whose bookgroup holds its books.
 */
@Entity(tableName = "book_shelf")
public class ShelfItemBean {

    /**
     * Not generated: the caller supplies the key, and as a Long it may be null until one is set.
     */
    @PrimaryKey
    private Long id;
    private String bookname;
    private String bookfile;
    /**
     * Held as an int separate from the key; setId and setBookid are independent, so changing one
     * leaves the other as it was.
     */
    private int bookid;
    private int chapterid;
    private int pos;
    /**
     * This column, like updatedate, syncdate and downloaddate, needs a Room type converter
     * registered on the database.
     */
    private Date readdate;
    private String chaptername;
    /**
     * No range is enforced here.
     */
    private float progress;
    private String imageurl;
    /**
     * filetype, encoding and shelfmod have no setters, so after the no-argument constructor they
     * stay 0 or null.
     */
    private int filetype;
    private String encoding;
    private int shelfmod;
    private Date updatedate;
    /**
     * chaptercount and currentchapter are plain ints, so they read as zero until set.
     */
    private int chaptercount;
    private Date syncdate;
    private int synccount;
    private Date downloaddate;
    private int downloadcount;
    /**
     * keyinfor1 and keyid2 have setters, but keyinfor2 is set only by the constructor.
     */
    private String keyinfor1;
    private int keyid2;
    private String keyinfor2;
    /**
     * An int flag, not a boolean; nothing here limits its values.
     */
    private int needupdate;
    private int currentchapter;
    private String author;
    /**
     * Column def_cover, as in RecentReadBean; it has only a getter.
     */
    @ColumnInfo(name = "def_cover")
    private String defcover;
    private String source;
    /**
     * Stored as one String; how the grouped books are encoded inside it depends on the code that
     * writes it.
     */
    private String bookgroup;
    private String groupname;
    private String lzinfo;
    /**
     * Kept as text and only readable here, with no setter.
     */
    private String charnum;

    public ShelfItemBean() {
    }

    /**
     * Parameters follow the field order; swapping two neighbouring ints such as bookid and
     * chapterid still compiles.
     */
    public ShelfItemBean(Long id, String bookname, String bookfile, int bookid, int chapterid, int pos, Date readdate, String chaptername, float progress, String imageurl, int filetype, String encoding, int shelfmod, Date updatedate, int chaptercount, Date syncdate, int synccount, Date downloaddate, int downloadcount, String keyinfor1, int keyid2, String keyinfor2, int needupdate, int currentchapter, String author, String defcover, String source, String bookgroup, String groupname, String lzinfo, String charnum) {
        this.id = id;
        this.bookname = bookname;
        this.bookfile = bookfile;
        this.bookid = bookid;
        this.chapterid = chapterid;
        this.pos = pos;
        this.readdate = readdate;
        this.chaptername = chaptername;
        this.progress = progress;
        this.imageurl = imageurl;
        this.filetype = filetype;
        this.encoding = encoding;
        this.shelfmod = shelfmod;
        this.updatedate = updatedate;
        this.chaptercount = chaptercount;
        this.syncdate = syncdate;
        this.synccount = synccount;
        this.downloaddate = downloaddate;
        this.downloadcount = downloadcount;
        this.keyinfor1 = keyinfor1;
        this.keyid2 = keyid2;
        this.keyinfor2 = keyinfor2;
        this.needupdate = needupdate;
        this.currentchapter = currentchapter;
        this.author = author;
        this.defcover = defcover;
        this.source = source;
        this.bookgroup = bookgroup;
        this.groupname = groupname;
        this.lzinfo = lzinfo;
        this.charnum = charnum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookfile() {
        return bookfile;
    }

    public void setBookfile(String bookfile) {
        this.bookfile = bookfile;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Date getReaddate() {
        return readdate;
    }

    public void setReaddate(Date readdate) {
        this.readdate = readdate;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Stores whatever float is passed, including negative values.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getFiletype() {
        return filetype;
    }

    public String getEncoding() {
        return encoding;
    }

    public int getShelfmod() {
        return shelfmod;
    }

    public Date getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Date updatedate) {
        this.updatedate = updatedate;
    }

    public int getChaptercount() {
        return chaptercount;
    }

    public void setChaptercount(int chaptercount) {
        this.chaptercount = chaptercount;
    }

    public Date getSyncdate() {
        return syncdate;
    }

    public int getSynccount() {
        return synccount;
    }

    public Date getDownloaddate() {
        return downloaddate;
    }

    public int getDownloadcount() {
        return downloadcount;
    }

    public String getKeyinfor1() {
        return keyinfor1;
    }

    public void setKeyinfor1(String keyinfor1) {
        this.keyinfor1 = keyinfor1;
    }

    public int getKeyid2() {
        return keyid2;
    }

    public void setKeyid2(int keyid2) {
        this.keyid2 = keyid2;
    }

    public String getKeyinfor2() {
        return keyinfor2;
    }

    public int getNeedupdate() {
        return needupdate;
    }

    public void setNeedupdate(int needupdate) {
        this.needupdate = needupdate;
    }

    public int getCurrentchapter() {
        return currentchapter;
    }

    public void setCurrentchapter(int currentchapter) {
        this.currentchapter = currentchapter;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDefcover() {
        return defcover;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBookgroup() {
        return bookgroup;
    }

    public void setBookgroup(String bookgroup) {
        this.bookgroup = bookgroup;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getLzinfo() {
        return lzinfo;
    }

    public void setLzinfo(String lzinfo) {
        this.lzinfo = lzinfo;
    }

    public String getCharnum() {
        return charnum;
    }
}
