package com.umeng.socialize.media;

/**
 * Stand-in for Umeng social sharing: a video at a web address.
 */
public class UMVideo extends MediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
