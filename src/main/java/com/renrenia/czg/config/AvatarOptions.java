/*
 * Shared image display settings for avatars: one for user avatars, one for a generic
 * account-circle vector and one for business avatars. Each uses the same drawable as its
 * placeholder and error image.
 */
package com.renrenia.czg.config;

import android.support.graphics.drawable.VectorDrawableCompat;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.image.ImageDisplayConfig;
import com.renrenia.kisoframe.image.ImageOptions;

public class AvatarOptions extends ImageOptions {

    /**
     * These are built in the static initializer, so AppContentFrame's cached resources must be
     * available when this class is first loaded.
     */
    public static ImageDisplayConfig userAvatarOptions = new ImageDisplayConfig()
            .placeholder(AppContentFrame.getCachedResources().getDrawable(R.mipmap.ic_asset_user_avatar))
            .error(AppContentFrame.getCachedResources().getDrawable(R.mipmap.ic_asset_user_avatar));

    /**
     * The vector is inflated through VectorDrawableCompat with the application theme, and separate
     * instances are created for the placeholder and the error image.
     */
    public static ImageDisplayConfig accountCircleOptions = new ImageDisplayConfig()
            .placeholder(VectorDrawableCompat
                    .create(
                            AppContentFrame.getCachedResources()
                            , R.drawable.ic_vector_account_circle_24dp
                            , AppContentFrame.getAppInstance().getTheme()))
            .error(VectorDrawableCompat
                    .create(
                            AppContentFrame.getCachedResources()
                            , R.drawable.ic_vector_account_circle_24dp
                            , AppContentFrame.getAppInstance().getTheme()));

    public static ImageDisplayConfig bizAvatarOptions = new ImageDisplayConfig()
            .placeholder(AppContentFrame.getCachedResources().getDrawable(R.mipmap.ic_user_avatar_biz))
            .error(AppContentFrame.getCachedResources().getDrawable(R.mipmap.ic_user_avatar_biz));
}
