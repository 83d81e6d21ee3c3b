/*
 * Holds a status and a user profile: ids, names, level, group, avatar, money, egold, a url and
 * is_new_user, all exposed only through getters.
 */
package com.privirel.mvp.model.entity;

public class GorRegisterResponseEntity {

    private int status;
    private String uid;
    private String username;
    private String nickname;
    private String usercode;
    /**
     * These are strings here, whereas GorOtherLoginResponseEntity and GorUserEntity hold viplevel
     * and groupid as ints; parse them before copying across.
     */
    private String viplevel;
    private String groupid;
    private String groupname;
    private String avatar;
    /**
     * Boxed, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer isauthor;
    private int money;
    private int egold;
    private String url;
    private int is_new_user;

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getViplevel() {
        return viplevel;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getIsauthor() {
        return isauthor;
    }

    public int getMoney() {
        return money;
    }

    public int getEgold() {
        return egold;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_new_user() {
        return is_new_user;
    }
}
