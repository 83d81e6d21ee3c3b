package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * A list of chapters, each a chapterid and title string, read-only once filled.
 */
public class GorChapterInfoEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String chapterid;
        private String title;

        public String getChapterid() {
            return chapterid;
        }

        public String getTitle() {
            return title;
        }
    }
}
