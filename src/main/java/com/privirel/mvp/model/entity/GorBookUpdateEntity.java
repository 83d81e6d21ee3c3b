package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * A list of books, each with an id string and an int chapter count.
 */
public class GorBookUpdateEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * These field names begin with capitals, so a parser that maps keys to field names needs
         * the keys SiteBookID and ChapterCount exactly.
         */
        private String SiteBookID;
        private int ChapterCount;

        public String getSiteBookID() {
            return SiteBookID;
        }

        public int getChapterCount() {
            return ChapterCount;
        }
    }
}
