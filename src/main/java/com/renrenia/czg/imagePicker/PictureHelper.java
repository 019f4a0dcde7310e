package com.renrenia.czg.imagePicker;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrenia.czg.R;

import java.util.List;

/**
 * Wraps PictureSelector setup for this screen: images only, multi-select, compressed, with results
 * delivered under request code 188.
 */
public class PictureHelper {

    // 进入相机拍照页面
    public static PictureSelectionModel openCamera(Activity context, int maxSelectNum, List<LocalMedia> selectionMedias) {
        // Restricts selection to images; video preview and GIFs are also turned off below.
        int chooseMode = PictureMimeType.ofImage();
        PictureSelectionModel model = PictureSelector.create(context)
                .openCamera(chooseMode)// 图片.ofImage()
                .theme(R.style.picture_default_style) // 主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .compressGrade(3)// 压缩档次
                .isCamera(false)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(2)// 压缩模式
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectionMedias)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false);// 预览图片 是否增加预览动画
        // The result returns to the activity's onActivityResult with request code 188, so callers
        // must match that code.
        model.forResult(188);
        return model;
    }

    // 进入相册
    public static PictureSelectionModel openGallery(Activity activity, boolean showCamera, int maxSelectNum, List<LocalMedia> selectionMedias) {
        int chooseMode = PictureMimeType.ofImage();
        PictureSelectionModel model = PictureSelector.create(activity)
            .openGallery(chooseMode)// 图片.ofImage()
            .theme(R.style.picture_default_style)// 主题样式
            .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
            .minSelectNum(1)// 最小选择数量 int
            .imageSpanCount(5)// 每行显示个数 int
            .selectionMode(PictureConfig.MULTIPLE)// 多选
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(false)// 是否可预览视频 true or false
            .compressGrade(3)// 压缩档次
            .isCamera(showCamera)// 是否显示拍照按钮 true or false
            .compress(true)// 是否压缩 true or false
            .compressMode(2)// 压缩模式
            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .isGif(false)// 是否显示gif图片 true or false
            .openClickSound(false)// 是否开启点击声音 true or false
            .selectionMedia(selectionMedias)// 是否传入已选图片 List<LocalMedia> list
            .previewEggs(true);// 预览图片 是否增加预览动画

        // forResult launches the picker right away; the returned model is already in use and
        // serves only for reference.
        model.forResult(188);
        return model;
    }

    // 凭证图片格子：相机格打开相册，最多maxSelectNum张，选中的图片放在medias
    public static ImageAdapter bindPicker(final Activity activity, RecyclerView recyclerView, final int maxSelectNum, final List<LocalMedia> medias) {
        ImageAdapter adapter = new ImageAdapter(activity, new ImageAdapter.OnCameraClickListener() {
            @Override
            public void onCameraClick() {
                openGallery(activity, true, maxSelectNum, medias);
            }
        });
        adapter.setMaxSelectNum(maxSelectNum);
        adapter.setMedias(medias);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        return adapter;
    }


}
