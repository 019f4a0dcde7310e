/*
 * Shows brand goods as rows with an image, name, price and optional recommendation label, and
 * opens the goods detail screen when a row is tapped. convert forwards each item to bindGoods,
 * which resets the label's visibility and the row's click target on every bind, so recycled rows
 * carry no old state.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.BrandCake;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.kisoframe.widget.KisoImageView;

public class BrandCakesAdapter extends BaseQuickAdapter<BrandCake.GoodsBean.ListBean,BaseViewHolder> {
    public BrandCakesAdapter(Context context) {
        super(R.layout.item_brand_heat);

    }

    @Override
    protected void convert(BaseViewHolder helper, BrandCake.GoodsBean.ListBean item) {
        bindGoods(helper,item);
    }

    /**
     * 绑定数据
     */
    protected void bindGoods(BaseViewHolder helper, final BrandCake.GoodsBean.ListBean bean) {
        KisoImageView image = helper.getView(R.id.image);
        RelativeLayout brandCakesRl = helper.getView(R.id.brandCakes_rl);
        TextView buyBtn = helper.getView(R.id.buy_btn);
        AppContent.getImageManager().loadImage(image, bean.imageAddress);
        helper.setText(R.id.name_tv, bean.goodsName);
        // The price is plain concatenation, so a minPrice of 12.5 shows as "¥ 12.5" with no
        // decimal formatting.
        helper.setText(R.id.price_tv, "¥ " + bean.minPrice);
        // A null or empty recommendWord hides the buy label instead of showing empty text.
        if (bean.recommendWord == null || bean.recommendWord.isEmpty() || bean.recommendWord.equals("")) {
            helper.setVisible(R.id.buy_btn, false);
        } else {
            helper.setVisible(R.id.buy_btn, true);
            helper.setText(R.id.buy_btn, bean.recommendWord);
        }
        // A new listener is set on every bind so a recycled row opens the goods it shows now; "1"
        // is always passed as the second argument to the detail screen's start.
        brandCakesRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CommodityParticularsActivity.start(mContext, bean.goodsId, "1");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
