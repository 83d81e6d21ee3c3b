package com.privirel.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A banner list with a status and a showbanner value. It is Serializable together with its row
 * type, so the whole object can be passed in a Bundle.
 */
public class GorBannerBeanEntity implements Serializable {

    private int status;
    private int showbanner;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * Returns an int despite the is- prefix, so callers compare it to a number rather than testing
     * it as a boolean.
     */
    public int isShowbanner() {
        return showbanner;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String imgurl;
        private String clickurl;

        public String getImgurl() {
            return imgurl;
        }

        public String getClickurl() {
            return clickurl;
        }
    }
}
