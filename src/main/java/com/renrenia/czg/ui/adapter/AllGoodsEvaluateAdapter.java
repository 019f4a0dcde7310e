/*
 * Renders a product's reviews one row per review and shows a custom empty view when there are
 * none. convert delegates to bindEvaluation, which fills the avatar, nickname, time and
 * attributes, and shows or hides the optional fields (follow-up days, follow-up text, store reply)
 * depending on whether each value is null. Review photos are inflated into a horizontal strip, and
 * tapping one opens the photo activity with the whole URL list and the tapped index.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.GoodsAllEvaluation;
import com.renrenia.czg.ui.shop.CommodityParticularsPhotoActivity;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.image.ImageOptions;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 *
 * 全部评价
 */

public class AllGoodsEvaluateAdapter extends BaseStateQuickAdapter<GoodsAllEvaluation.ResultDataBean, BaseViewHolder> {

    /**
     * This shared loader is used only for the avatar, while review photos go through the app image
     * manager.
     */
    private final ImageLoader2 imageLoader = ImageLoader2.getInstance();

    public AllGoodsEvaluateAdapter() {
        super(R.layout.item_goods_evaluate);

    }

    @Override
    public View createCustomEmptyView() {
        KisoEmptyView kisoEmptyView = new KisoEmptyView(mContext);
        kisoEmptyView.setViewInfo(R.mipmap.evaluate_empty_img, "暂无相关评价～", null, null);
        return kisoEmptyView;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllEvaluation.ResultDataBean item) {
        bindEvaluation(helper, item);
    }


    /**
     * 绑定评价
     */
    protected void bindEvaluation(BaseViewHolder helper, final GoodsAllEvaluation.ResultDataBean item) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup photoLayout = helper.getView(R.id.photo_main_layout);
        HorizontalScrollView photoScrollView = helper.getView(R.id.recyclerView);
        KisoImageView header = helper.getView(R.id.img_header);
        //头像
        imageLoader.loadImageWithOptions(header, item.logo, ImageOptions.AVATAR, 16);
        //昵称
        helper.setText(R.id.tv_name, item.nickName);
        //时间
        helper.setText(R.id.tv_time, item.evaluationTime);
        //天数
        if (item.spaceTime == null) {
            // Rows are recycled, so every optional view is set visible or hidden on each bind, or
            // it would keep the state of an earlier review; only null hides it, and an empty
            // string still shows it.
            helper.setVisible(R.id.tv_after_time, false);
        } else {
            helper.setVisible(R.id.tv_after_time, true);
            // For example, a spaceTime of 3 shows "3天后追加评价".
            helper.setText(R.id.tv_after_time, item.spaceTime + "天后追加评价");
        }
        //追加评价
        if (item.addContent == null) {
            helper.setVisible(R.id.tv_after_content, false);
        } else {
            helper.setVisible(R.id.tv_after_content, true);
            helper.setText(R.id.tv_after_content, item.addContent);
        }
        //商家回复
        if (item.storeReply == null) {
            helper.setVisible(R.id.tv_biz_answer, false);
        } else {
            helper.setVisible(R.id.tv_biz_answer, true);
            helper.setText(R.id.tv_biz_answer, item.storeReply);
        }
        //评价内容
        if (item.evaluationContent == null || item.evaluationContent.isEmpty() || item.evaluationContent.equals("")) {
            // Null or empty content falls back to a fixed placeholder line instead of blank text.
            helper.setText(R.id.tv_content, "暂无相关评价。");
        } else {
            helper.setText(R.id.tv_content, item.evaluationContent);
        }
        //属性
        helper.setText(R.id.tv_attrs, "属性" + item.skuMergerName);
        //图片
        if (item.imgs == null || item.imgs.isEmpty()) {
            // A null or empty image list hides both the container and its scroll view.
            photoLayout.setVisibility(View.GONE);
            photoScrollView.setVisibility(View.GONE);
        } else {
            photoLayout.setVisibility(View.VISIBLE);
            photoScrollView.setVisibility(View.VISIBLE);
            // Thumbnails from the review this row showed before are removed first, or a recycled
            // row would pile up images.
            photoLayout.removeAllViews();
            for (int i = 0; i < item.imgs.size(); i++) {
                // The index is copied into a final local so each click listener keeps its own
                // position.
                final int position = i;
                ViewGroup root = (ViewGroup) inflater.inflate(R.layout.item_evaluate_picture, photoLayout, false);
                KisoImageView imageView = (KisoImageView) root.findViewById(R.id.kisoImageView);
                AppContent.getImageManager().loadImage(imageView, item.imgs.get(i));
                photoLayout.addView(root);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Intent intent = new Intent(mContext, CommodityParticularsPhotoActivity.class);
                        // The whole image list and the tapped index are passed, so tapping the
                        // third photo sends list_pos 2 and the photo screen can open at that
                        // image.
                        intent.putExtra("list_img", item.imgs);
                        intent.putExtra("list_pos", position);
                        mContext.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
    }
}
