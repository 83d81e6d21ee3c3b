package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * A status with one nested dialog description: a type, an image URL, a click URL and a list of
 * positions where it is shown.
 */
public class GorFirstBuyDialogEntity {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String imgurl;
        private String clickurl;
        /**
         * showposition is a list of strings, so a position is matched by text, and a null list
         * must be allowed for if the data omits it.
         */
        private List<String> showposition;

        public String getType() {
            return type;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getClickurl() {
            return clickurl;
        }

        public List<String> getShowposition() {
            return showposition;
        }
    }
}
