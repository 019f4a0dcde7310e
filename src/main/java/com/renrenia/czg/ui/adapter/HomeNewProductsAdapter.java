/*
 * Binds each product of the list to one item_goods_search_larger row showing its image, name,
 * current price, struck-through tag price and sold count, with a favourite checkbox and a tap that
 * opens the product detail screen. The base adapter calls convert for each visible row, and
 * convert hands the work to bindItem. The view fields, position and collect are shared by every
 * row and overwritten on each bind, so after binding they refer to the last row bound rather than
 * to any particular row.
 */
package com.renrenia.czg.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.shop.model.IsCollect;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

public class HomeNewProductsAdapter extends BaseQuickAdapter<HomeMoreBestSelling.ResultDataBean, BaseViewHolder> {

    KisoImageView imageView;
    public int position;
    TextView nameText;
    public IsCollect collect;
    TextView priceText;
    TextView originalPriceText;
    TextView siteText;
    private final ImageLoader2 imageLoader = AppContent.getImageManager();
    TextView soldText;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeMoreBestSelling.ResultDataBean resultDataBean) {
        bindItem(baseViewHolder, resultDataBean);
    }

    public HomeNewProductsAdapter() {
        super(R.layout.item_goods_search_larger);
    }

    protected void bindItem(BaseViewHolder holder, final HomeMoreBestSelling.ResultDataBean bean) {
        position = holder.getAdapterPosition();
        imageView = holder.getView(R.id.sort_second_image);
        nameText = holder.getView(R.id.sort_second_name_tv);
        priceText =holder.getView(R.id.sort_second_money);
        originalPriceText =holder.getView(R.id.sort_second_original_price);
        siteText = holder.getView(R.id.sort_second_site);
        soldText = holder.getView(R.id.sort_second_sold);
        final CheckBox checkBox = holder.getView(R.id.sort_second_favorites_btn);

        // A new IsCollect is built on every bind from the goods id, its current favourite flag and
        // this row's checkbox; collect keeps only the latest one.
        collect = new IsCollect(bean.goodsId, bean.isFavorite, checkBox);
        collect.beginCollect();
        collect.setCollectListener(new IsCollect.addCollectListenerListener() {
            @Override
            public void isSignCollect(String isFavorite) {
                bean.isFavorite = isFavorite;

                    LogUtil2.logError("sfadsadsasdsad", bean.isFavorite);
            }
        });

        imageLoader.display(imageView, bean.imageAddress);
        nameText.setText(bean.goodsName);
        priceText.setText("￥"+bean.minPrice);
        originalPriceText.setText("￥"+bean.tagPrice);
        // setFlags replaces all of the paint's flags with strike-through, so the tag price is
        // shown crossed out.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        soldText.setText("已售" + bean.saleCount + "件");
        LinearLayout goodsLayout = holder.getView(R.id.sort_second_rl);
        goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The bean is final and captured by the listener, so a tap opens the product this
                // row was bound to when the listener was set; "1" is the same third argument the
                // hot-goods rows of SorteHomeAdapter pass.
                CommodityParticularsActivity.start(mContext, bean.goodsId,"1");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
