package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * A status with a list of price rows. Each row has an id, a name, a long price, an integral string
 * and a tv_money_only string.
 */
public class GorDaShangPriceEntity {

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
         * price is a long, while integral is a String that must be parsed before any arithmetic.
         */
        private long price;
        private String integral;
        private String tv_money_only;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public String getTv_money_only() {
            return tv_money_only;
        }

        /**
         * tv_money_only is the only field with a setter, so a row's display text can be replaced
         * after parsing while the price stays fixed.
         */
        public void setTv_money_only(String tv_money_only) {
            this.tv_money_only = tv_money_only;
        }
    }
}
