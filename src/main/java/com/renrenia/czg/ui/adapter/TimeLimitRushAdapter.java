/*
 * Lists the goods of one flash-sale promotion, with each row showing sale price, mall price,
 * discount and a status badge, and opening product details on tap. Prices pass through
 * MoneyUtils.formatTwoDecimals before display. The badge depends on the promotion status reached
 * through each bean's parent, so every bean needs parent and parent.indexAd set.
 */
package com.renrenia.czg.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.FlashSaleParticulars;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.widget.KisoImageView;

public class TimeLimitRushAdapter extends BaseQuickAdapter<FlashSaleParticulars.GoodsBean.ListBean, BaseViewHolder>
{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FlashSaleParticulars.GoodsBean.ListBean listBean) {
        bindItem(baseViewHolder, listBean);
    }
    public TimeLimitRushAdapter()
    {
        super(R.layout.item_superior_rush_goods);
    }

    protected void bindItem(BaseViewHolder holder, final FlashSaleParticulars.GoodsBean.ListBean bean)
    {
        KisoImageView imageView = holder.getView(R.id.sort_home_rush_image);
        AppContent.getImageManager().display(imageView, bean.imageAddress);

        holder.setText(R.id.sort_home_rush_name_tv, bean.goodsName);
        holder.setText(R.id.rush_price, "¥ " + MoneyUtils.formatTwoDecimals(bean.salePrice));
        holder.setText(R.id.sort_home_rush_price_tv, "商城价：¥" + MoneyUtils.formatTwoDecimals(bean.minPrice));

        LinearLayout rushLayout = holder.getView(R.id.sort_home_rush_ll);

        // Discount in tenths, as the 折 unit expects: a salePrice of 80 against a minPrice of 100
        // gives 80 / 100 * 10 = 8.0 before formatting.
        holder.setText(R.id.sort_home_rush_cell_count_tv, MoneyUtils.formatTwoDecimals(Double.valueOf(bean.salePrice / bean.minPrice * 10.0))+"折");

        // Status "2" shows a not-started badge and "6" an ended badge; any other status hides the
        // badge, which also clears one left on a recycled row.
        if (bean.parent.indexAd.promotionStatus.equals("2") ){
            holder.setVisible(R.id.sort_home_rush_sign,true);
            holder.setText(R.id.sort_home_rush_sign,"待开始");
        }else if (  bean.parent.indexAd.promotionStatus.equals("6")) {
            holder.setVisible(R.id.sort_home_rush_sign, true);
            holder.setText(R.id.sort_home_rush_sign, "已结束");
        } else{
            holder.setVisible(R.id.sort_home_rush_sign,false);
        }

        rushLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Passes "2", as SorteHomeAdapter does for its flash-sale rows.
                CommodityParticularsActivity.start(mContext, bean.goodsId, "2");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
