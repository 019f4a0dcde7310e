// Stand-in for PictureSelector 2.0.x's LocalMedia: one picked image, by its file path (not compressed here).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Always false here; the library sets it when compression is on.
     */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
