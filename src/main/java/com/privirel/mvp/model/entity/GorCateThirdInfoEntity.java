package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * A status with a list of id and title rows that can be checked. check is the only field with a
 * setter, so a row can be marked or unmarked while its id and title stay fixed.
 */
public class GorCateThirdInfoEntity {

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
        private String title;
        /**
         * check starts as false unless the parsed data sets it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
