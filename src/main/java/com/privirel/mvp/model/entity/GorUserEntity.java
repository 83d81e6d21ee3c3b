/*
 * Holds a user profile as public mutable fields with no getters, so any code can read or overwrite
 * the status, ids, names, balances and vip values directly.
 */
package com.privirel.mvp.model.entity;

public class GorUserEntity {

    public int status;
    public String message;
    public int islogin;
    /**
     * An int here, but uid is a String in both the login and register responses; parse it when
     * copying across.
     */
    public int uid;
    public String username;
    public String nickname;
    public String usercode;
    public String gor_usercode;
    public int viplevel;
    public int groupid;
    public String groupname;
    public String avatar;
    public int is_default_avatar;
    public int isauthor;
    public int money;
    public int egold;
    public int redticket;
    public int is_vip;
    public int vip_money_consume;
    public int vip_stop_time;
    public int vip_day_add;
    public int max_online_day;
    public String ad_vip_expire_time;
    public boolean is_ad_vip;
    public String url;

    public GorUserEntity() {
    }
}
