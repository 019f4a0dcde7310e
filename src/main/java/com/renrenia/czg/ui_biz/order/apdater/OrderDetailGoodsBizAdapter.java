/*
 * Binds each OrderGoodsBizItem of an order detail into one fixed row layout showing image, name,
 * two-decimal price, sku text and quantity. When there is no data it supplies an empty view with a
 * network-failure message.
 */
package com.renrenia.czg.ui_biz.order.apdater;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui_biz.order.model.OrderGoodsBizItem;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

public class OrderDetailGoodsBizAdapter extends BaseStateQuickAdapter<OrderGoodsBizItem, BaseViewHolder> {
    private String pagerStatus;
    private final ImageLoader2 imageLoader;

    public OrderDetailGoodsBizAdapter(String pagerStatus) {
        super(R.layout.item_order_detail_goods_biz);
        this.pagerStatus = pagerStatus;
        imageLoader = ImageLoader2.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBizItem data) {
        // Delegates to convertGoods, which is protected so a subclass can change the binding
        // without touching convert.
        convertGoods(helper, data);
    }

    @Override
    public View createCustomEmptyView() {
        KisoEmptyView view = new KisoEmptyView(mContext);
        view.setViewInfo(R.mipmap.ic_empty_network, "加载不成功，请检查网络重新加载", null, null);
        return view;
    }

    protected void convertGoods(BaseViewHolder holder, OrderGoodsBizItem item) {
        // The root view is registered for child clicks and tagged with goodsId, so a click handler
        // can read the goods id straight from the view tag.
        holder.addOnClickListener(R.id.layout_item_root);
        holder.setTag(R.id.layout_item_root, item.goodsId);

        imageLoader.load((KisoImageView)holder.getView(R.id.kisoImageView), item.skuImg);
        holder.setText(R.id.tv_goods_title, item.goodsName);
        // The detail price goes through MoneyUtils.formatTwoDecimals, unlike the list adapter, which shows
        // the raw value.
        holder.setText(R.id.tv_goods_price, "￥"+ MoneyUtils.formatTwoDecimals(item.goodsOrigPrice));
        holder.setText(R.id.tv_goods_attrs, item.sku);
        // The quantity gets an "x" prefix; for example, goodsBuyAmt 3 shows as "x3".
        holder.setText(R.id.tv_goods_num, "x"+ item.goodsBuyAmt);
    }
}
