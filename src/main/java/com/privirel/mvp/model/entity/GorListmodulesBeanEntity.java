/*
 * Models a list of modules, each with an id, a name, an isrank flag, a subtitle and a list of
 * ContentBean book rows; each row may in turn carry one ChapterContentBean. Every level implements
 * Serializable, so a whole tree can be written with an ObjectOutputStream or passed where
 * Serializable is required. Any type added as a field must also be Serializable, or writing fails
 * with NotSerializableException. ContentBean is shared with GorHotSearchEntity and
 * GorModulesEntity, and its onShelf flag has a setter, so callers can mark rows after loading.
 */
package com.privirel.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes copies serialized earlier fail to read back with InvalidClassException.
 */
public class GorListmodulesBeanEntity implements Serializable {

    private int status;
    private int userregdate;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getUserregdate() {
        return userregdate;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference rather than copying it, so later edits to that list
     * show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int m_id;
        private String m_name;
        /**
         * An int flag rather than a boolean; it reads 0 when unset, and the code that reads it
         * decides which other values count as set.
         */
        private int isrank;
        private String subtitle;
        /**
         * Null if absent; looping over getContent without a check throws NullPointerException.
         */
        private List<ContentBean> content;

        public int getM_id() {
            return m_id;
        }

        public String getM_name() {
            return m_name;
        }

        public int getIsrank() {
            return isrank;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean implements Serializable {

            private String bid;
            private String catename;
            private String author;
            private String cover;
            private String faceurl;
            private String intro;
            private String charnum;
            private String chpid;
            /**
             * A primitive int, so a missing value reads as 0 rather than null, unlike the String
             * ids around it.
             */
            private int chapterCount;
            private String classid;
            private String classname;
            private String subclassname;
            private String id;
            private String isVipBook;
            private int lzinfo;
            private String source;
            private String total_hit;
            /**
             * Starts false and changes through setOnShelf; because the class is Serializable, the
             * flag travels with the row whenever the row is serialized.
             */
            private boolean onShelf;
            /**
             * Null when the row has no chapter attached; getChapter_content returns it unchecked.
             */
            private ChapterContentBean chapter_content;
            private String flow;

            public String getBid() {
                return bid;
            }

            public String getCatename() {
                return catename;
            }

            public String getAuthor() {
                return author;
            }

            public String getCover() {
                return cover;
            }

            public String getFaceurl() {
                return faceurl;
            }

            public String getIntro() {
                return intro;
            }

            public String getCharnum() {
                return charnum;
            }

            public String getChpid() {
                return chpid;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public String getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public String getSubclassname() {
                return subclassname;
            }

            public String getId() {
                return id;
            }

            public String getIsVipBook() {
                return isVipBook;
            }

            public int getLzinfo() {
                return lzinfo;
            }

            public String getSource() {
                return source;
            }

            public String getTotal_hit() {
                return total_hit;
            }

            public boolean isOnShelf() {
                return onShelf;
            }

            public void setOnShelf(boolean onShelf) {
                this.onShelf = onShelf;
            }

            public ChapterContentBean getChapter_content() {
                return chapter_content;
            }

            public void setFlow(String flow) {
                this.flow = flow;
            }

            /**
             * The field names start with capitals, so any name-based mapping must match them
             * exactly: for example Chapter_ID, not chapter_ID.
             */
            public static class ChapterContentBean implements Serializable {

                private String Chapter_ID;
                private String ChapterName;
                private String Content;

                public String getChapter_ID() {
                    return Chapter_ID;
                }

                public String getChapterName() {
                    return ChapterName;
                }

                public String getContent() {
                    return Content;
                }
            }
        }
    }
}
