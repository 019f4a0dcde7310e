// Stand-in for PictureSelector 2.0.x's PictureMimeType: the kind of media to pick (images only here).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
