package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): a shared link with its text, title
 * and preview image.
 */
public final class ShareLinkContent extends ShareContent<ShareLinkContent, ShareLinkContent.Builder> {
    private final String contentDescription;
    private final String contentTitle;
    private final Uri contentUrl;
    private final Uri imageUrl;

    /**
     * Unlike the Facebook SDK class, this stub has no getters, so the values set here cannot be
     * read back.
     */
    private ShareLinkContent(Builder builder) {
        this.contentDescription = builder.contentDescription;
        this.contentTitle = builder.contentTitle;
        this.contentUrl = builder.contentUrl;
        this.imageUrl = builder.imageUrl;
    }

    public static final class Builder {
        private String contentDescription;
        private String contentTitle;
        private Uri contentUrl;
        private Uri imageUrl;

        public Builder setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
