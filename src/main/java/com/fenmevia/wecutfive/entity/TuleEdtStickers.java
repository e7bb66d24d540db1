/*
 * Describes one element of TuleEdtData's stickers list as eleven String fields. Every value is
 * kept as text, including the ones that look numeric such as angle, alpha, pointx, pointy,
 * screenwidth and index. No setter parses, trims or range-checks its value, and null stays null.
 * Readers choose the number format and decide what a missing value means.
 */
package com.fenmevia.wecutfive.entity;

public class TuleEdtStickers {
    private String angle;
    private String alpha;
    private String bounds;
    private String jd;
    private String file;
    private String frame;
    /**
     * pointx and pointy are set separately, and nothing keeps them as a pair.
     */
    private String pointx;
    private String pointy;
    private String screenwidth;
    /**
     * index is a String, so a plain text comparison puts "10" before "9". Parse it before sorting
     * entries by index.
     */
    private String index;
    private String sfxs;

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getBounds() {
        return bounds;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getPointx() {
        return pointx;
    }

    public void setPointx(String pointx) {
        this.pointx = pointx;
    }

    public String getPointy() {
        return pointy;
    }

    public void setPointy(String pointy) {
        this.pointy = pointy;
    }

    public String getScreenwidth() {
        return screenwidth;
    }

    public void setScreenwidth(String screenwidth) {
        this.screenwidth = screenwidth;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getSfxs() {
        return sfxs;
    }

    public void setSfxs(String sfxs) {
        this.sfxs = sfxs;
    }
}
