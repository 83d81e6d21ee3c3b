package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * A status, a message and a list of report types that can be selected, each with a title.
 */
public class GorCmtRevelTypeEntity {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * report_type is an int, unlike the string ids of most other rows. select has a setter, so
         * a choice can be marked after parsing.
         */
        private int report_type;
        private String title;
        private boolean select;

        public int getReport_type() {
            return report_type;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
