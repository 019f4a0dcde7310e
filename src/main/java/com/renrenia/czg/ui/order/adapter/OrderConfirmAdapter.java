/*
 * Lists the goods on an order confirmation screen as read-only rows. Each row shows the image, the
 * name, the store, the attributes, the suggested price formatted to two decimals after "￥", and
 * the quantity.
 */
package com.renrenia.czg.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

public class OrderConfirmAdapter extends BaseQuickAdapter<CartDto.GoodsItemDto, BaseViewHolder> {
    /**
     * A shared loader instance fetched once per adapter.
     */
    private final ImageLoader2 imageLoader = ImageLoader2.getInstance();

    public OrderConfirmAdapter() {
        super(R.layout.item_order_confirm);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartDto.GoodsItemDto item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, CartDto.GoodsItemDto item) {
        imageLoader.load((KisoImageView)helper.getView(R.id.kisoImageView), item.imageAddress);
        helper.setText(R.id.tv_goods_title, item.goodsName);
        // storeName goes in unwrapped here, unlike the cart, which wraps it with
        // StringUtil.nullToEmpty.
        helper.setText(R.id.tv_store_name, item.storeName);
        helper.setText(R.id.tv_goods_attrs, item.skuMergerName);
        helper.setText(R.id.tv_goods_price, "￥" + MoneyUtils.formatTwoDecimals(item.suggestPrice));
        // The quantity is shown after an "x", so goodsAmt 3 becomes "x3".
        helper.setText(R.id.tv_goods_num, "x" + item.goodsAmt);
    }
}
