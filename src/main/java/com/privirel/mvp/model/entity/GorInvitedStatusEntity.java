/*
 * Holds a status, a type code and an optional PopBean with three message strings. The pop field is
 * the only part with a setter, so callers can replace it or clear it.
 */
package com.privirel.mvp.model.entity;

public class GorInvitedStatusEntity {

    private int status;
    private int type;
    /**
     * Null when absent; getPop returns it unchecked, so test it before reading its messages.
     */
    private PopBean pop;

    public GorInvitedStatusEntity() {
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public PopBean getPop() {
        return pop;
    }

    public void setPop(PopBean pop) {
        this.pop = pop;
    }

    /**
     * Three independent texts, each with a setter; none is required, and each unset one reads as
     * null.
     */
    public static class PopBean {

        private String top_message;
        private String mid_message;
        private String btn_message;

        public String getTop_message() {
            return top_message;
        }

        public void setTop_message(String top_message) {
            this.top_message = top_message;
        }

        public String getMid_message() {
            return mid_message;
        }

        public void setMid_message(String mid_message) {
            this.mid_message = mid_message;
        }

        public String getBtn_message() {
            return btn_message;
        }

        public void setBtn_message(String btn_message) {
            this.btn_message = btn_message;
        }
    }
}
