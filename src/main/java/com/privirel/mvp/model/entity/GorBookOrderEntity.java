/*
 * Holds flat counts, money amounts and flags with no status wrapper and no computation: ints for
 * counts and amounts, booleans for flags, and one String title. isInsufficient is stored as given;
 * nothing here compares need_total_money with user_money or user_egold, so the flag and the
 * amounts can disagree if they are set separately. Three boolean fields each have two accessor
 * styles that reach the same field.
 */
package com.privirel.mvp.model.entity;

public class GorBookOrderEntity {

    private int chaptercount;
    /**
     * need_total_money, user_money and user_egold are plain ints with no sign or range check; any
     * arithmetic on them is left to callers.
     */
    private int need_total_money;
    private int user_money;
    private int user_egold;
    /**
     * Read by both isIsInsufficient and isInsufficient, and written by both setIsInsufficient and
     * setInsufficient, so either pair sees the other's writes.
     */
    private boolean isInsufficient;
    /**
     * Read by isIs_buyall_discount and is_buyall_discount, but written only by
     * setIs_buyall_discount.
     */
    private boolean is_buyall_discount;
    private int buyall_discount_set;
    private String title;
    private int free_chapter_count;
    private int have_download_num;
    private int total_download_num;
    private int is_vip;
    /**
     * Shared by isIsFree/setIsFree and isFree/setFree; for example, setFree(true) makes isIsFree()
     * return true.
     */
    private boolean isFree;
    private int hasdownload;

    public int getChaptercount() {
        return chaptercount;
    }

    public void setChaptercount(int chaptercount) {
        this.chaptercount = chaptercount;
    }

    public int getNeed_total_money() {
        return need_total_money;
    }

    public void setNeed_total_money(int need_total_money) {
        this.need_total_money = need_total_money;
    }

    public int getUser_money() {
        return user_money;
    }

    public void setUser_money(int user_money) {
        this.user_money = user_money;
    }

    public int getUser_egold() {
        return user_egold;
    }

    public void setUser_egold(int user_egold) {
        this.user_egold = user_egold;
    }

    public boolean isIsInsufficient() {
        return isInsufficient;
    }

    public void setIsInsufficient(boolean isInsufficient) {
        this.isInsufficient = isInsufficient;
    }

    public boolean isIs_buyall_discount() {
        return is_buyall_discount;
    }

    public void setIs_buyall_discount(boolean is_buyall_discount) {
        this.is_buyall_discount = is_buyall_discount;
    }

    public int getBuyall_discount_set() {
        return buyall_discount_set;
    }

    public void setBuyall_discount_set(int buyall_discount_set) {
        this.buyall_discount_set = buyall_discount_set;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFree_chapter_count() {
        return free_chapter_count;
    }

    public void setFree_chapter_count(int free_chapter_count) {
        this.free_chapter_count = free_chapter_count;
    }

    public int getHave_download_num() {
        return have_download_num;
    }

    public void setHave_download_num(int have_download_num) {
        this.have_download_num = have_download_num;
    }

    public int getTotal_download_num() {
        return total_download_num;
    }

    public void setTotal_download_num(int total_download_num) {
        this.total_download_num = total_download_num;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public int getHasdownload() {
        return hasdownload;
    }

    public void setHasdownload(int hasdownload) {
        this.hasdownload = hasdownload;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isInsufficient() {
        return isInsufficient;
    }

    public void setInsufficient(boolean insufficient) {
        isInsufficient = insufficient;
    }

    public boolean is_buyall_discount() {
        return is_buyall_discount;
    }

    @Override
    public String toString() {
        // Omits free_chapter_count, have_download_num, total_download_num, is_vip and hasdownload.
        // The label says BookOrderEntity, not this class's name.
        return "BookOrderEntity{" +
                "chaptercount=" + chaptercount +
                ", need_total_money=" + need_total_money +
                ", user_money=" + user_money +
                ", user_egold=" + user_egold +
                ", isInsufficient=" + isInsufficient +
                ", is_buyall_discount=" + is_buyall_discount +
                ", buyall_discount_set=" + buyall_discount_set +
                ", title='" + title + '\'' +
                ", isFree=" + isFree +
                '}';
    }
}
