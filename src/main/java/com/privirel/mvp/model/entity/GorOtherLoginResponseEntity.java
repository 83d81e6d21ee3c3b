/*
 * Holds a status and a message, followed by a user profile: ids, names, level, group, avatar,
 * money and an is_new_user value, all exposed only through getters.
 */
package com.privirel.mvp.model.entity;

public class GorOtherLoginResponseEntity {

    private int status;
    private String message;
    private String uid;
    private String username;
    private String nickname;
    private String usercode;
    /**
     * Here viplevel and groupid are ints, while GorRegisterResponseEntity keeps the same names as
     * strings; convert them when moving values between the two.
     */
    private int viplevel;
    private int groupid;
    private String groupname;
    private String avatar;
    /**
     * A boxed Integer, unlike the int fields around it, so an absent value reads as null, and
     * unboxing that null into an int throws NullPointerException.
     */
    private Integer isauthor;
    private int money;
    private int is_new_user;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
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

    public int getViplevel() {
        return viplevel;
    }

    public int getGroupid() {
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

    public int getIs_new_user() {
        return is_new_user;
    }
}
