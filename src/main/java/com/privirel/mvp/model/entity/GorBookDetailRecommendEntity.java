/*
 * Wraps a recommendation-style response: status and message at the top, then one DataBean holding
 * descriptive text fields and a list of BookEntity records. Accessors only store and return
 * references; nothing is derived or validated. Unlike GorBookEntity and GorBookCommentEntity, none
 * of these three classes implements Serializable, so Java serialization of them fails as they
 * stand.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorBookDetailRecommendEntity {

    private int status;
    private String message;
    /**
     * Null until setData runs; getData creates nothing lazily, so reaching the books needs a null
     * check on data first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance. All its fields are
     * Strings, including created_at and shudan_id, and none is parsed or checked.
     */
    public static class DataBean {

        private String channel;
        private String meta_description;
        private String shudan_id;
        private String created_at;
        private String meta_keywords;
        private String title;
        private String seo_title;

        /**
         * Holds the caller's list itself, not a copy; setBooks(null) is accepted and getBooks then
         * returns null.
         */
        private List<BookEntity> books;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getMeta_description() {
            return meta_description;
        }

        public void setMeta_description(String meta_description) {
            this.meta_description = meta_description;
        }

        public String getShudan_id() {
            return shudan_id;
        }

        public void setShudan_id(String shudan_id) {
            this.shudan_id = shudan_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getMeta_keywords() {
            return meta_keywords;
        }

        public void setMeta_keywords(String meta_keywords) {
            this.meta_keywords = meta_keywords;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<BookEntity> getBooks() {
            return books;
        }

        public void setBooks(List<BookEntity> books) {
            this.books = books;
        }

        public String getSeo_title() {
            return seo_title;
        }

        public void setSeo_title(String seo_title) {
            this.seo_title = seo_title;
        }

        /**
         * Nested inside DataBean, so code outside names it
         * GorBookDetailRecommendEntity.DataBean.BookEntity. Being static, it needs no DataBean
         * instance to construct. All six fields are Strings, including id and bid, and the
         * accessors neither trim nor validate them.
         */
        public static class BookEntity {
            private String display_name;
            private String prompt_url;
            private String id;
            private String bid;
            private String recommendation;
            private String imgpath;

            public String getDisplay_name() {
                return display_name;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }

            public String getPrompt_url() {
                return prompt_url;
            }

            public void setPrompt_url(String prompt_url) {
                this.prompt_url = prompt_url;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getRecommendation() {
                return recommendation;
            }

            public void setRecommendation(String recommendation) {
                this.recommendation = recommendation;
            }

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }
        }
    }
}
