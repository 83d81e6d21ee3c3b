/*
 * Holds per-item selection and progress state in six plain fields, each read and written only
 * through its getter and setter. None of the methods checks or links the values, so fields that
 * were not set read as 0, false or null.
 */
package com.privirel.mvp.model.entity;

public class GorSelectDataBeanEntity {
    private int bookid;//文件对应id
    private boolean is_selected;//文件是否被选中
    private String bookname;//文件对应的名称
    /**
     * A long, so values above 2147483647 fit, which an int could not hold.
     */
    private long fileSize;//解压缩后的文件大小
    /**
     * No named constants for this int exist in this class; an unset value reads 0.
     */
    private int downstate;//下载状态
    private boolean zipOver;//是否已经解压缩完成

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }


    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * The accessors of zipOver are separated by the downstate pair but act on the same single
     * field.
     */
    public boolean isZipOver() {
        return zipOver;
    }

    public int getDownstate() {
        return downstate;
    }

    public void setDownstate(int downstate) {
        this.downstate = downstate;
    }

    public void setZipOver(boolean zipOver) {
        this.zipOver = zipOver;
    }
}
