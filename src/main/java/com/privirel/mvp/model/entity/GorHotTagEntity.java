/*
 * Carries a status and a list of tag rows. Unlike most response types here, each DataBean has
 * setters, so callers can build or edit rows after reading them.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorHotTagEntity {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * Held as a String, not a boolean, so compare it by text with equals, since any text the
         * source supplies is kept as it is.
         */
        private String is_cartoon;
        private String related_page;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_cartoon() {
            return is_cartoon;
        }

        public void setIs_cartoon(String is_cartoon) {
            this.is_cartoon = is_cartoon;
        }

        public String getRelated_page() {
            return related_page;
        }

        public void setRelated_page(String related_page) {
            this.related_page = related_page;
        }
    }
}
