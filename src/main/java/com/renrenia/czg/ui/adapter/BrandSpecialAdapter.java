/*
 * Lists brand special goods in a large search-style row with name, image, current price,
 * struck-through tag price and sold count; convert forwards each item to bindSpecialGoods, which
 * turns the bean's values into display text.
 */
package com.renrenia.czg.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.BrandSpecial;
import com.renrenia.kisoframe.widget.KisoImageView;

public class BrandSpecialAdapter extends BaseQuickAdapter<BrandSpecial.GoodsBean.ListBean, BaseViewHolder> {
    public BrandSpecialAdapter() {
        super(R.layout.item_goods_search_larger);
    }

    @Override
    protected void convert(BaseViewHolder helper,BrandSpecial.GoodsBean.ListBean item ) {
        bindSpecialGoods(helper,item);
    }

    /**
     * 绑定数据
     */
    protected void bindSpecialGoods(BaseViewHolder helper, BrandSpecial.GoodsBean.ListBean bean) {
        helper.setText(R.id.sort_second_name_tv, bean.goodsName);
        KisoImageView sortSecondImage = helper.getView(R.id.sort_second_image);
        //加载图片
        AppContent.getImageManager().loadImage(sortSecondImage, bean.imageAddress);
        TextView sortSecondMoney = helper.getView(R.id.sort_second_money);
        TextView sortSecondOriginalPrice = helper.getView(R.id.sort_second_original_price);
        // Both prices get the full-width yuan sign in front and are not otherwise formatted.
        sortSecondMoney.setText("￥" + bean.minPrice);
        helper.setText(R.id.sort_second_original_price, "￥" + bean.tagPrice);
        //设置删除线
        sortSecondOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        sortSecondMoney.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

        // For example, a saleCount of 35 shows as "已售35件".
        helper.setText(R.id.sort_second_sold, "已售" + bean.saleCount + "件");
    }
}
