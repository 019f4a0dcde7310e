// Stand-in for PictureSelector 2.0.x's PictureSelectionModel: the settings the system picker can follow
// (how many, the images already chosen); the app always picks MULTIPLE, and the device picker's look, preview,
// sound and compression settings have nothing to act on and are accepted as given.
package com.luck.picture.lib;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    /** The request last started, read by PictureSelector.obtainMultipleResult. */
    static PictureSelectionModel last;

    final PictureSelector selector;
    private final boolean camera;
    int maxSelectNum = 9;
    List<LocalMedia> selection = new ArrayList<>();
    Uri cameraOutput;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        if (selection != null) {
            this.selection = selection;
        }
        return this;
    }

    /** Starts the system camera or gallery; the result comes to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        last = this;
        Intent intent;
        if (camera) {
            cameraOutput = selector.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
        } else {
            // The library's own picker stops at maxSelectNum, but the system picker cannot. With 9
            // allowed and 8 given, one pick is asked for; extra picks are dropped in
            // obtainMultipleResult.
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum - selection.size() > 1);
        }
        selector.activity.startActivityForResult(intent, requestCode);
    }

    public PictureSelectionModel theme(int styleRes) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        return this;
    }

    public PictureSelectionModel compressGrade(int compressGrade) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }
}
