/*
 * A plain holder of six strings, each null until its setter runs. Getters hand back exactly what
 * was stored, with no checks, copying or defaults, so any mix of set and unset fields can occur.
 */
package com.fenmevia.wecutfive.entity;

/**
 * One photo, background or sticker in a list, with who shared it when it came from someone else.
 */
public class WecutPhoto {
    private String photoName;
    private String photoId;
    private String photoPath;
    /**
     * These three carry the same values SuccResult holds for a shared photo's sharer. Items that
     * did not come from someone else can leave them null.
     */
    private String username;
    private String time;
    private String avatar;

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
