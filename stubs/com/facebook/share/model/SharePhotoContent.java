package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): shared photos.
 */
public final class SharePhotoContent extends ShareContent<SharePhotoContent, SharePhotoContent.Builder> {
    /**
     * Unlike the SDK class, this stub has no getPhotos, so added photos cannot be read back.
     */
    private final List<SharePhoto> photos;

    private SharePhotoContent(Builder builder) {
        this.photos = new ArrayList<SharePhoto>(builder.photos);
    }

    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

        public Builder addPhoto(SharePhoto photo) {
            photos.add(photo);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this);
        }
    }
}
