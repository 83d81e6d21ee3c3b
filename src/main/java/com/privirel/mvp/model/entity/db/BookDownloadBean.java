package com.privirel.mvp.model.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * Download state of one book, keyed by bookid.
 */
@Entity(tableName = "reader_download")
public class BookDownloadBean {

    @PrimaryKey
    private long bookid;
    private int totalnum;
    /**
     * Nothing here enforces a relation between nownum and totalnum. Any ratio computed from them,
     * such as 3 * 100 / 10 = 30, throws ArithmeticException in integer division when totalnum is
     * 0.
     */
    private int nownum;
    private int finish;
    private String bookname;
    private Date addtime;
    private String nextChapterId;
    private int onlyfree;
    /**
     * updatetime, keyid1 and keyinfor1 have getters but no setters, so they are set only through
     * the full constructor.
     */
    private Date updatetime;
    private int keyid1;
    private String keyinfor1;
    private String coverimg;
    /**
     * A long, so values above 2147483647 fit without overflow, unlike the int count fields.
     */
    private long filesize;
    /**
     * The Java field is quanben but the column is isquanben; SQL queries must use isquanben, while
     * Java code uses getQuanben and setQuanben.
     */
    @ColumnInfo(name = "isquanben")
    private int quanben;

    public BookDownloadBean() {
    }

    /**
     * Takes every field in declaration order, ending with quanben; this is the only way to give
     * updatetime, keyid1 and keyinfor1 values on a new object.
     */
    public BookDownloadBean(long bookid, int totalnum, int nownum, int finish, String bookname, Date addtime, String nextChapterId, int onlyfree, Date updatetime, int keyid1, String keyinfor1, String coverimg, long filesize, int quanben) {
        this.bookid = bookid;
        this.totalnum = totalnum;
        this.nownum = nownum;
        this.finish = finish;
        this.bookname = bookname;
        this.addtime = addtime;
        this.nextChapterId = nextChapterId;
        this.onlyfree = onlyfree;
        this.updatetime = updatetime;
        this.keyid1 = keyid1;
        this.keyinfor1 = keyinfor1;
        this.coverimg = coverimg;
        this.filesize = filesize;
        this.quanben = quanben;
    }

    public long getBookid() {
        return bookid;
    }

    public void setBookid(long bookid) {
        this.bookid = bookid;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getNownum() {
        return nownum;
    }

    public void setNownum(int nownum) {
        this.nownum = nownum;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public Date getAddtime() {
        return addtime;
    }

    public void setAddtime(Date addtime) {
        this.addtime = addtime;
    }

    public String getNextChapterId() {
        return nextChapterId;
    }

    public void setNextChapterId(String nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    public int getOnlyfree() {
        return onlyfree;
    }

    public void setOnlyfree(int onlyfree) {
        this.onlyfree = onlyfree;
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public int getKeyid1() {
        return keyid1;
    }

    public String getKeyinfor1() {
        return keyinfor1;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getQuanben() {
        return quanben;
    }

    public void setQuanben(int quanben) {
        this.quanben = quanben;
    }
}
