/*
 * Backs a grid of chosen images followed by a trailing camera tile, which is shown while fewer
 * than maxSelectNum images are chosen. The medias list is the one source for both the rows and the
 * results: the delete control removes from it, onPictureResult replaces its contents with the
 * picker result for request code 188, and getPaths reads from it. Tapping the camera tile calls
 * the OnCameraClickListener, which in PictureHelper.bindPicker opens the gallery for that same
 * list.
 */
package com.renrenia.czg.imagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DebugUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Called when the camera tile is tapped. The constructor stores it without a null check, and
     * bindItem calls it directly.
     */
    private OnCameraClickListener cameraListener;
    /**
     * 全部图片数据
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Stays at 9 until setMaxSelectNum is called. It decides whether the camera tile exists.
     */
    private int maxSelectNum = 9;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ImageAdapter(Context context, OnCameraClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.cameraListener = listener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMedias(List<LocalMedia> medias) {
        // Stores the reference, not a copy, so later removals and onPictureResult also change the
        // caller's list. This is how PictureHelper.bindPicker keeps its list in step with the
        // grid.
        this.medias = medias;
    }

    /**
     * 相册的结果（请求码188）换下已选的图片
     */
    public void onPictureResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // Calling clear and then addAll keeps the same list object that callers hold, rather
            // than assigning a new one.
            medias.clear();
            medias.addAll(PictureSelector.obtainMultipleResult(data));
            notifyDataSetChanged();
        }
    }

    /**
     * 已选图片的路径，压缩过的取压缩图
     */
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            // Compressed entries give getCompressPath, which matches the path that bindItem loads.
            paths.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return paths;
    }

    /**
     * Example: with a limit of 9 and 3 images there are 4 items (positions 0–2 are images, 3 is
     * the camera tile). With 9 images there are exactly 9 items and no camera tile.
     */
    @Override
    public int getItemCount() {
        //未选满时多出一个 Camera item
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();

    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the camera tile and 2 an image. Both types use the same layout, and bindItem
        // branches on this value.
        return isCameraPosition(position) ? 1 : 2;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }


    private boolean isCameraPosition(int position) {
        // Both branches of the ternary equal medias.size(), so the camera tile is the position
        // just past the last image. When the list is full, no valid position matches.
        return position == (medias.size() == 0 ? 0 : medias.size());
    }

    public void bindItem(final ViewHolder holder, int position) {

        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.drawable.ic_asset_camera_center);
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    cameraListener.onCameraClick();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // INVISIBLE rather than GONE keeps the delete control's space in the camera tile.
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {

            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The position is read at click time rather than captured at bind time, so
                    // earlier removals do not leave it pointing at another image.
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回NO_POSITION，此时可以判断一下
                    if (index != RecyclerView.NO_POSITION) {
                        medias.remove(index);
                        notifyItemRemoved(index);
                        // A full list had no camera tile; it comes back at the end.
                        if (medias.size() == maxSelectNum - 1) {
                            notifyItemInserted(medias.size());
                        }
                        // Rebinding from the removed index onward refreshes positions.
                        notifyItemRangeChanged(index, medias.size());
                        DebugUtil.i("delete position:", index + "--->remove after:" + medias.size());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // This is reached only for positions below medias.size(), because the one other
            // position is the camera tile.
            LocalMedia media = medias.get(position);
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            if (media.isCompressed()) {
                // The size is logged in whole kilobytes by integer division. For example, 2,560
                // bytes is logged as 2k.
                LogUtil.log("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                LogUtil.log("压缩地址::", media.getCompressPath());
            }
            LogUtil.log("原图地址::", media.getPath());
            // Glide center-crops the image into the tile and shows a background-colour
            // placeholder. The RESULT disk strategy stores the transformed image rather than the
            // source file.
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .centerCrop()
                    .placeholder(R.color.bg_background)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(holder.imageView);

            //itemView 的点击事件
            if (imageClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // The listener receives the adapter position as it stands at click time.
                        int adapterPosition = holder.getAdapterPosition();
                        imageClickListener.onItemClick(adapterPosition, v);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
    }

    /**
     * Optional. bindItem attaches the item click handler only when this is non-null at bind time,
     * so set it before rows are bound.
     */
    protected OnImageClickListener imageClickListener;

    public void setOnItemClickListener(OnImageClickListener clickListener) {
        this.imageClickListener = clickListener;
    }

    public interface OnImageClickListener {
        void onItemClick(int position, View v);
    }


    /**
     * A non-static inner holder, so each instance keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views come from gv_filter_image: fiv shows the image or the camera icon, and
            // ll_del is the control that removes the image.
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
        }
    }

    public interface OnCameraClickListener {
        void onCameraClick();
    }

}
