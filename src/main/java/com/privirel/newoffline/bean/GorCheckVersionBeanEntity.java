package com.privirel.newoffline.bean;

/**
 * Reply of getofflineversion: status 1 when a newer offline web package exists, and its version.
 */
public class GorCheckVersionBeanEntity {

    /**
     * Only 1 means a newer package exists; data stays null when the reply has none, so check
     * status first.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current_ver;

        public String getCurrent_ver() {
            return current_ver;
        }
    }
}
