/*
 * Holds a status, a count and a list of DataBean rows. Each row has shudan_id, title, seo_title,
 * cover_url, recommendation and a list of TagsBean names.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorShuDanListEntity {

    private int status;
    /**
     * A String, not an int, and nothing ties it to data; it need not equal data.size(), so use the
     * list itself when looping.
     */
    private String count;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shudan_id;
        private String title;
        private String seo_title;
        private String cover_url;
        private String recommendation;
        private List<TagsBean> tags;

        public String getShudan_id() {
            return shudan_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSeo_title() {
            return seo_title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getRecommendation() {
            return recommendation;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * Wraps a single name; each tag must be unwrapped through getName to get a plain string.
         */
        public static class TagsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
