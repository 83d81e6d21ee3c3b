/*
 * Holds a server reply carrying a status, message and uid, several integer flags, an ad
 * configuration per placement under data, and image and link settings under exit_app_set. Every
 * class is plain getters and setters, so nothing checks values; nested objects stay null and ints
 * stay 0 until set. Reaching an ad unit id takes getData(), then a placement getter, then
 * getGoogle_id(), and either of the first two can return null.
 */
package com.privirel.mvp.model.entity;

public class GorAdEntity {

    /**
     * Null until set; every placement getter needs a non-null data first.
     */
    private DataBean data;
    /**
     * The field and the nested class share the name exit_app_set, and the accessors below name the
     * type in full as GorAdEntity.exit_app_set.
     */
    private exit_app_set exit_app_set;
    private String goodsinfo;
    /**
     * isAdVip, isShowSubscribe, login_restrictions, status and uid default to 0, so an unset value
     * cannot be told apart from a sent 0.
     */
    private int isAdVip;
    private int isShowSubscribe;
    private int login_restrictions;
    private String message;
    private String offline_ver;
    private int status;
    private int uid;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the held object itself rather than a copy, so changes made through it show up in
     * this entity.
     */
    public GorAdEntity.exit_app_set getExit_app_set() {
        return exit_app_set;
    }

    public String getGoodsinfo() {
        return goodsinfo;
    }

    public int getIsAdVip() {
        return isAdVip;
    }

    public int getIsShowSubscribe() {
        return isShowSubscribe;
    }

    /**
     * The accessor name drops the underscore of the field login_restrictions, unlike
     * getOffline_ver and getExit_app_set, which keep it.
     */
    public int getLoginRestrictions() {
        return login_restrictions;
    }

    public String getMessage() {
        return message;
    }

    /**
     * offline_ver is kept as a String, so any comparison with a version number is left to the
     * caller.
     */
    public String getOffline_ver() {
        return offline_ver;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Stores the given object as is; passing null clears the whole ad configuration.
     */
    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setExit_app_set(GorAdEntity.exit_app_set exitAppSet) {
        this.exit_app_set = exitAppSet;
    }

    public void setGoodsinfo(String s) {
        this.goodsinfo = s;
    }

    public void setIsAdVip(int i) {
        this.isAdVip = i;
    }

    public void setIsShowSubscribe(int i) {
        this.isShowSubscribe = i;
    }

    public void setLoginRestrictions(int login_restrictions) {
        this.login_restrictions = login_restrictions;
    }

    public void setMessage(String s) {
        this.message = s;
    }

    public void setOffline_ver(String s) {
        this.offline_ver = s;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Groups two variants, nan and nv, each an img and link pair. They are separate classes of the
     * same shape, so a change to one does not carry over to the other.
     */
    public static class exit_app_set {
        /**
         * Each field is named after its own type, so nan here is both the field and the nested
         * class nan.
         */
        private nan nan;
        private nv nv;

        public nan getNan() {
            return nan;
        }

        public nv getNv() {
            return nv;
        }

        public void setNan(nan nan) {
            this.nan = nan;
        }

        public void setNv(nv nv) {
            this.nv = nv;
        }

        /**
         * Has the same fields and accessors as nan; img and link are both Strings and null until
         * set.
         */
        public static class nv {
            private String img;
            private String link;

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        public static class nan {
            private String img;
            private String link;

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }

    /**
     * One field per ad placement, and any placement absent from the reply stays null. Every
     * placement class except UnlockConfig holds a google_id String.
     */
    public static class DataBean {

        private BookCoverNative bookcover_native;
        private ReaderBanner reader_banner;
        private ReaderFullScreen reader_fullscreen;
        private ReaderNative reader_native;
        private ShelfNative shelf_native;
        private TaskCenterVideo taskcenter_video;
        private UnlockConfig unlock_config;

        public BookCoverNative getBookcover_native() {
            return bookcover_native;
        }

        public ReaderBanner getReader_banner() {
            return reader_banner;
        }

        public ReaderFullScreen getReader_fullscreen() {
            return reader_fullscreen;
        }

        public ReaderNative getReader_native() {
            return reader_native;
        }

        public ShelfNative getShelf_native() {
            return shelf_native;
        }

        public TaskCenterVideo getTaskcenter_video() {
            return taskcenter_video;
        }

        public UnlockConfig getUnlock_config() {
            return unlock_config;
        }

        public void setBookcover_native(BookCoverNative bookCoverNative) {
            this.bookcover_native = bookCoverNative;
        }

        public void setReader_banner(ReaderBanner readerBanner) {
            this.reader_banner = readerBanner;
        }

        public void setReader_fullscreen(ReaderFullScreen readerFullScreen) {
            this.reader_fullscreen = readerFullScreen;
        }

        public void setReader_native(ReaderNative readerNative) {
            this.reader_native = readerNative;
        }

        public void setShelf_native(ShelfNative shelfNative) {
            this.shelf_native = shelfNative;
        }

        public void setTaskcenter_video(TaskCenterVideo taskCenterVideo) {
            this.taskcenter_video = taskCenterVideo;
        }

        public void setUnlock_config(UnlockConfig unlockConfig) {
            this.unlock_config = unlockConfig;
        }

        /**
         * Nine integer settings for chapter unlocking and reward videos, all reading 0 when
         * absent. readeredchapternum and unlockchapternum each come as a _nan and _nv pair, so a
         * caller needs the variant to choose between them.
         */
        public static class UnlockConfig {
            private int readeredchapternum_nan;
            private int readeredchapternum_nv;
            private int startrewardvideonum;
            private int unlockchapter_click;
            private int unlockchapter_limit;
            private int unlockchapter_noshow;
            private int unlockchapternum_nan;
            private int unlockchapternum_nv;
            private int videounlocknum;

            public int getReaderedchapternum_nan() {
                return readeredchapternum_nan;
            }

            public int getReaderedchapternum_nv() {
                return readeredchapternum_nv;
            }

            public int getStartrewardvideonum() {
                return startrewardvideonum;
            }

            public int getUnlockchapter_click() {
                return unlockchapter_click;
            }

            public int getUnlockchapter_limit() {
                return unlockchapter_limit;
            }

            public int getUnlockchapter_noshow() {
                return unlockchapter_noshow;
            }

            public int getUnlockchapternum_nan() {
                return unlockchapternum_nan;
            }

            public int getUnlockchapternum_nv() {
                return unlockchapternum_nv;
            }

            public int getVideounlocknum() {
                return videounlocknum;
            }

            public void setReaderedchapternum_nan(int readeredchapternum_nan) {
                this.readeredchapternum_nan = readeredchapternum_nan;
            }

            public void setReaderedchapternum_nv(int readeredchapternum_nv) {
                this.readeredchapternum_nv = readeredchapternum_nv;
            }

            public void setStartrewardvideonum(int startrewardvideonum) {
                this.startrewardvideonum = startrewardvideonum;
            }

            public void setUnlockchapter_click(int unlockchapter_click) {
                this.unlockchapter_click = unlockchapter_click;
            }

            public void setUnlockchapter_limit(int unlockchapter_limit) {
                this.unlockchapter_limit = unlockchapter_limit;
            }

            public void setUnlockchapter_noshow(int unlockchapter_noshow) {
                this.unlockchapter_noshow = unlockchapter_noshow;
            }

            public void setUnlockchapternum_nan(int unlockchapternum_nan) {
                this.unlockchapternum_nan = unlockchapternum_nan;
            }

            public void setUnlockchapternum_nv(int unlockchapternum_nv) {
                this.unlockchapternum_nv = unlockchapternum_nv;
            }

            public void setVideounlocknum(int videounlocknum) {
                this.videounlocknum = videounlocknum;
            }
        }

        /**
         * Apart from google_id, it holds two Strings, guize and reward_sucess, both null when
         * absent.
         */
        public static class TaskCenterVideo {
            private String google_id;
            private String guize;
            private String reward_sucess;

            public String getGoogle_id() {
                return google_id;
            }

            public String getGuize() {
                return guize;
            }

            public String getReward_sucess() {
                return reward_sucess;
            }

            public void setGoogle_id(String google_id) {
                this.google_id = google_id;
            }

            public void setGuize(String guize) {
                this.guize = guize;
            }

            public void setReward_sucess(String reward_sucess) {
                this.reward_sucess = reward_sucess;
            }
        }

        /**
         * ReaderNative, ReaderFullScreen and ShelfNative hold only a google_id. They differ in
         * nothing but their name and the DataBean field that holds them.
         */
        public static class ReaderNative {
            private String google_id;

            public String getGoogle_id() {
                return google_id;
            }

            public void setGoogle_id(String google_id) {
                this.google_id = google_id;
            }
        }

        public static class ReaderFullScreen {
            private String google_id;

            public String getGoogle_id() {
                return google_id;
            }

            public void setGoogle_id(String google_id) {
                this.google_id = google_id;
            }
        }

        public static class ReaderBanner {
            private String google_id;
            /**
             * read_banner_ad_switch is an int, so an absent switch reads 0, the same as a sent 0.
             */
            private int read_banner_ad_switch;

            public String getGoogle_id() {
                return google_id;
            }

            public int getRead_banner_ad_switch() {
                return read_banner_ad_switch;
            }

            public void setGoogle_id(String google_id) {
                this.google_id = google_id;
            }

            public void setRead_banner_ad_switch(int read_banner_ad_switch) {
                this.read_banner_ad_switch = read_banner_ad_switch;
            }
        }

        public static class ShelfNative {
            private String google_id;

            public String getGoogle_id() {
                return google_id;
            }

            public void setGoogle_id(String google_id) {
                this.google_id = google_id;
            }
        }

        public static class BookCoverNative {
            /**
             * Like read_banner_ad_switch, bookdetail_banner_ad_switch is an int that reads 0 when
             * the reply leaves it out.
             */
            private int bookdetail_banner_ad_switch;
            private String google_id;

            public int getBookdetail_banner_ad_switch() {
                return bookdetail_banner_ad_switch;
            }

            public String getGoogle_id() {
                return google_id;
            }

            public void setBookdetail_banner_ad_switch(int bookdetail_banner_ad_switch) {
                this.bookdetail_banner_ad_switch = bookdetail_banner_ad_switch;
            }

            public void setGoogle_id(String google_id) {
                this.google_id = google_id;
            }
        }
    }
}
