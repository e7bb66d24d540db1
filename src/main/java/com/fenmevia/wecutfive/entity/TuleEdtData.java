/*
 * Holds six String fields and a list of TuleEdtStickers entries. Setters store the values and the
 * list reference as given. The stickers list may therefore be null, empty or shared with the
 * caller. Nothing here counts, orders or validates its entries.
 */
package com.fenmevia.wecutfive.entity;

import java.util.List;

public class TuleEdtData {
    private String andscreen;

    private String bkid;

    private String platform;

    private String filter;

    private String screen;

    private String version;

    /**
     * getStickers returns this same list, so adding to it or removing from it through the getter
     * changes this object's stickers.
     */
    private List<TuleEdtStickers> stickers;

    public String getAndscreen() {
        return andscreen;
    }

    public void setAndscreen(String andscreen) {
        this.andscreen = andscreen;
    }

    public String getBkid() {
        return bkid;
    }

    public void setBkid(String bkid) {
        this.bkid = bkid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<TuleEdtStickers> getStickers() {
        return stickers;
    }

    public void setStickers(List<TuleEdtStickers> stickers) {
        this.stickers = stickers;
    }
}
