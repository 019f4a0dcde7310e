// Stand-in for PictureSelector 2.0.x: the device picker is not rebuilt. forResult starts the system's gallery
// or camera; obtainMultipleResult turns the returned images into LocalMedia (copied to files in the cache).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage(), the only kind here. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    /**
     * For onActivityResult of forResult's request code: the images given in selectionMedia, then the ones
     * the picker returned, up to maxSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads the list from the result Intent; this stub rebuilds it from the last
        // request started.
        PictureSelectionModel request = PictureSelectionModel.last;
        List<LocalMedia> result = new ArrayList<>();
        if (request == null) {
            return result;
        }
        result.addAll(request.selection);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (request.cameraOutput != null) {
            uris.add(request.cameraOutput);
        }
        for (Uri uri : uris) {
            if (result.size() < request.maxSelectNum) {
                result.add(new LocalMedia(toFile(request.selector.activity, uri)));
            }
        }
        return result;
    }

    private static String toFile(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(activity.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
