package com.umeng.socialize.media;

/**
 * Stand-in for Umeng social sharing: a piece of music at a web address.
 */
public class UMusic extends MediaObject {
    public UMusic(String url) {
        super(url);
    }
}
