package com.umeng.socialize.bean;

import com.umeng.socialize.media.MediaObject;

/**
 * Stand-in for Umeng social sharing: what is shared, its text and media, or for a shake share its
 * shake message, and the descriptor that the share is reported under.
 */
public class ShareEntity {
    public String descriptor;
    private ShareType shareType;
    private final String shareContent;
    private final MediaObject media;
    private final ShakeMessage shakeMessage;

    public ShareEntity(String shareContent, MediaObject media) {
        this.shareType = ShareType.NORMAL;
        this.shareContent = shareContent;
        this.media = media;
        this.shakeMessage = null;
    }

    public ShareEntity(ShakeMessage shakeMessage) {
        this.shareType = ShareType.SHAKE;
        this.shareContent = null;
        this.media = null;
        this.shakeMessage = shakeMessage;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public ShakeMessage getShakeMessage() {
        return shakeMessage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public MediaObject getMedia() {
        return media;
    }

    public static class ShakeMessage {
        public String text;
        private final MediaObject media;

        public ShakeMessage(String text, MediaObject media) {
            this.text = text;
            this.media = media;
        }

        public MediaObject getMedia() {
            return media;
        }
    }
}
