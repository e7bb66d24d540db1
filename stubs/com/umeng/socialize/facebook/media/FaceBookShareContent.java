package com.umeng.socialize.facebook.media;

import com.umeng.socialize.media.MediaObject;

/**
 * Stand-in for Umeng social sharing: a media object that wraps a whole Facebook share, its text,
 * media, target address and title.
 */
public class FaceBookShareContent extends MediaObject {
    private final String shareContent;
    private final MediaObject shareMedia;
    private final String targetUrl;
    private final String title;

    public FaceBookShareContent(String shareContent, MediaObject shareMedia, String targetUrl, String title) {
        super(null);
        this.shareContent = shareContent;
        this.shareMedia = shareMedia;
        this.targetUrl = targetUrl;
        this.title = title;
    }

    public String getShareContent() {
        return shareContent;
    }

    public MediaObject getShareMedia() {
        return shareMedia;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }
}
