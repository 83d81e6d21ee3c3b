package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * Both CorrectionApi calls return this type. It carries the status and message of a submitFeedback
 * call and the id and title rows of getFeedbackTypes.
 */
public class GorCorrectionTypeEntity {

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

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
