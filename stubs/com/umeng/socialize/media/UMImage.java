package com.umeng.socialize.media;

import java.io.File;

/**
 * Stand-in for Umeng social sharing: an image, either a local file or a web address.
 */
public class UMImage extends MediaObject {
    private final File file;

    public UMImage(File file) {
        super(null);
        this.file = file;
    }

    public UMImage(String url) {
        super(url);
        this.file = null;
    }

    public String getImagePath() {
        return file == null ? null : file.getPath();
    }
}
