/*
 * Shows daily hot-push goods with name, rank number, recommendation text, image and a
 * price-and-buy button, and tapping the button opens the goods detail screen for that row; convert
 * forwards each item to bindHotGoods.
 */
package com.renrenia.czg.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.BrandCake;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.kisoframe.widget.KisoImageView;

public class EverydayHotAdapter extends BaseQuickAdapter<BrandCake.GoodsBean.ListBean,BaseViewHolder> {
    public EverydayHotAdapter() {
        super(R.layout.item_push_heat);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandCake.GoodsBean.ListBean item) {
        bindHotGoods(helper,item);

    }

    /**
     * 绑定下方热推数据
     */
    protected void bindHotGoods(BaseViewHolder helper, final BrandCake.GoodsBean.ListBean bean) {
        helper.setText(R.id.name_tv, bean.goodsName);
        // The label joins price and buy text with spaced bars, so a minPrice of 9.9 gives "¥ 9.9
        // |    去购买".
        helper.setText(R.id.buy_btn, "¥ " + bean.minPrice + "    " + "|" + "    " + "去购买");
        AppContent.getImageManager().loadImage((KisoImageView) helper.getView(R.id.image), bean.imageAddress);
        // The sort value is shown as the rank number text.
        helper.setText(R.id.numTx, bean.sort);
        helper.setText(R.id.describe, bean.recommendWord);
        // Only the button is clickable, not the whole row, and its listener is replaced on each
        // bind so it targets the row's current goods.
        helper.getView(R.id.buy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CommodityParticularsActivity.start(mContext, bean.goodsId, "1");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
