package com.fenmevia.wecutfive.entity;

/**
 * The meta.json of a shared photo: who shared it, when, and their avatar.
 */
public class SuccResult {
    private String userName;
    private String time;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
