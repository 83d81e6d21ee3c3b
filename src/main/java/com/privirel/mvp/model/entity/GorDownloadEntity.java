package com.privirel.mvp.model.entity;

/**
 * A download record for one book: the id, name and cover, the file size, the total and current
 * chapter counts, and int flags. Most fields have both a getter and a setter, so a record can be
 * built and updated in code.
 */
public class GorDownloadEntity {

    private int status;
    private int bookid;
    private String bookname;
    private String coverImg;
    /**
     * fileSize is a long, so sizes above the int range of about 2 GB fit.
     */
    private long fileSize;
    private int totalnum;
    /**
     * totalnum and nownum are plain ints, and nothing here keeps nownum within 0 to totalnum; a
     * caller that computes progress must clamp it and guard against totalnum being 0.
     */
    private int nownum;
    private int finish;
    private int isQuanben;
    private int onlyfree;
    private String nextChapterId;

    /**
     * Starts with every int at 0 and every String null. status has no setter, so it stays 0 unless
     * parsing fills it.
     */
    public GorDownloadEntity() {
    }

    public int getStatus() {
        return status;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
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

    public void setIsQuanben(int isQuanben) {
        this.isQuanben = isQuanben;
    }

    public int getOnlyfree() {
        return onlyfree;
    }

    public void setOnlyfree(int onlyfree) {
        this.onlyfree = onlyfree;
    }

    public void setNextChapterId(String nextChapterId) {
        this.nextChapterId = nextChapterId;
    }
}
