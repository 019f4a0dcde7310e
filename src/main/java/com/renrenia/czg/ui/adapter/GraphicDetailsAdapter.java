/*
 * Shows a goods detail's image list as a vertical stack of full-width images inside one row.
 * bindDetails builds a new image view for each URL in details.images, gives it a placeholder
 * background, adds it to the container and then starts the load. The caller supplies the layout,
 * which must contain a ViewGroup with the id rootView.
 */
package com.renrenia.czg.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.GoodsDetails;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.widget.KisoImageView;

public class GraphicDetailsAdapter extends BaseQuickAdapter<GoodsDetails, BaseViewHolder> {


    public GraphicDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetails details) {
        bindDetails(helper,details);

    }

    protected void bindDetails(BaseViewHolder helper, GoodsDetails details) {
        LogUtil2.logError("gdsgffdgfdfdgf", details.images.size());
        ViewGroup rootView = helper.getView(R.id.rootView);
        // The container is cleared first, so binding the same row again shows its images once.
        rootView.removeAllViews();
        for (int i = 0; i < details.images.size(); i++) {
            // Each view is sized match-parent by wrap-content, so it spans the row's width and its
            // height is set by its content.
            KisoImageView kisoImageView = new KisoImageView(mContext);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            kisoImageView.setLayoutParams(layoutParams);
            kisoImageView.setBackgroundResource(R.mipmap.addimg_1x);
            rootView.addView(kisoImageView);
            ImageLoader2.getInstance().loadImage(kisoImageView, details.images.get(i));
        }
    }
}
