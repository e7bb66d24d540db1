package com.umeng.socialize.media;

/**
 * Stand-in for Umeng social sharing: the base of every shared media object. A media object made
 * from a web address is a URL media; one made from a local file is not.
 */
public abstract class MediaObject {
    protected final String url;

    protected MediaObject(String url) {
        this.url = url;
    }

    public boolean isUrlMedia() {
        return url != null;
    }

    public String toUrl() {
        return url;
    }
}
