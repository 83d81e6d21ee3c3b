package com.privirel.mvp.model.entity;

/**
 * A status and a message, with a nested moneyinfo that holds lastmoney as a string. moneyinfo
 * stays null unless the parsed data fills it, so check it before reading lastmoney.
 */
public class GorDashangClickEntity {

    private int status;
    private String message;
    private MoneyinfoBean moneyinfo;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public MoneyinfoBean getMoneyinfo() {
        return moneyinfo;
    }

    public static class MoneyinfoBean {

        private String lastmoney;

        public String getLastmoney() {
            return lastmoney;
        }
    }
}
