// Stand-in for PictureSelector 2.0.x's PictureConfig: the selection mode.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
}
