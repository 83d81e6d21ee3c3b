/*
 * One book's details: descriptive strings, a share_times count, and two lists of sub-rows. One
 * list holds titled numbers with a color; the other holds titled entries with an icon, action,
 * target and flag. GorClientBookListsEntity holds a list of these. Every field is read-only.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorClientBookInfoEntity {

    private String bid;
    private String catename;
    private String author;
    private String intro;
    private String cover;
    private String charnum;
    private String lzinfo;
    private String chpid;
    private String classid2;
    /**
     * share_times is the only int among the book's own fields; charnum stays a string.
     */
    private int share_times;
    private List<ShowSectionBean> show_section;
    private List<ActionSectionBean> action_section;

    public String getBid() {
        return bid;
    }

    public String getCatename() {
        return catename;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntro() {
        return intro;
    }

    public String getCover() {
        return cover;
    }

    public String getCharnum() {
        return charnum;
    }

    public String getLzinfo() {
        return lzinfo;
    }

    public String getChpid() {
        return chpid;
    }

    public String getClassid2() {
        return classid2;
    }

    public int getShare_times() {
        return share_times;
    }

    public List<ShowSectionBean> getShow_section() {
        return show_section;
    }

    public List<ActionSectionBean> getAction_section() {
        return action_section;
    }

    public static class ShowSectionBean {

        private String title;
        /**
         * number is a long, so values beyond the int range, such as 3000000000, still fit. color
         * is kept as a string in whatever format the data supplies.
         */
        private long number;
        private String color;

        public String getTitle() {
            return title;
        }

        public long getNumber() {
            return number;
        }

        public String getColor() {
            return color;
        }
    }

    public static class ActionSectionBean {

        private String title;
        private String icon;
        /**
         * action, target and flag are plain strings that are not checked here, so a caller that
         * branches on action must handle values it does not recognize.
         */
        private String action;
        private String target;
        private String flag;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getAction() {
            return action;
        }

        public String getTarget() {
            return target;
        }

        public String getFlag() {
            return flag;
        }
    }
}
