/*
 * Shows daily must-grab goods with a stock progress bar, the price, the original price and a grab
 * button whose look depends on whether stock is gone. bindCertainly parses the total and remaining
 * counts from strings, derives a whole-number percent taken, and drives the percent label, the
 * progress bar and the button style from it. The three public fields are rewritten on every bind,
 * so they hold the values of the most recently bound row, not of any particular item.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.BrandCake;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.widget.CustomProgressBar;
import com.renrenia.kisoframe.widget.KisoImageView;
import com.renrenia.kisoframe.widget.PriceTextView;

public class EverydayCertainlyAdapter extends BaseQuickAdapter<BrandCake.GoodsBean.ListBean, BaseViewHolder> {

    public int totalCount;//总数
    public int remainingCount;//剩余数
    public int robbedPercent;//已抢百分比

    public EverydayCertainlyAdapter(Context context) {
        super(R.layout.item_everyday_certainly);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandCake.GoodsBean.ListBean item) {
        bindCertainly(helper,item);
    }

    /**
     * 绑定 每日必抢
     */
    protected void bindCertainly(BaseViewHolder helper, BrandCake.GoodsBean.ListBean bean) {
        CustomProgressBar customProgressBar = helper.getView(R.id.everyday_certainly_progressBar);
        customProgressBar.setMaxProgress(100);
        customProgressBar.setProgressColor(mContext.getResources().getColor(R.color.been_robbed));
        totalCount = MoneyUtils.parseIntOrDefault(bean.grobNum);
        remainingCount = MoneyUtils.parseIntOrDefault(bean.leftNum);
        // Integer math that drops the fraction, e.g. total 30 and left 10 give 66. A total of zero
        // shows 0.
        robbedPercent = totalCount == 0 ? 0 : (totalCount - remainingCount) * 100 / totalCount;
        helper.setText(R.id.has_been_robbed, "已抢" + robbedPercent + "%");
        // The maximum was set to 100 above, so the percent goes straight in as the bar's progress.
        customProgressBar.setCurProgress(robbedPercent, 800L);
        helper.setText(R.id.everyday_certainly_describe, bean.goodsName);
        PriceTextView priceTextViewPrice = helper.getView(R.id.everyday_certainly_price);
        // The price goes through a two-decimal formatter, while the original price below is shown
        // as raw text.
        priceTextViewPrice.setPriceText(MoneyUtils.formatTwoDecimals(bean.minPrice));
        helper.setText(R.id.everyday_certainly_tv, "原价：  ¥" + bean.tagPrice);
        Button everydayCertainlyRobButton = helper.getView(R.id.everyday_certainly_rob);
        // Only exactly 100 switches to the sold-out style; total 30 with 1 left gives 96 and keeps
        // the grab style. Both branches set background, text and color so a recycled row never
        // keeps the other state.
        if (robbedPercent == 100) {
            everydayCertainlyRobButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.everyday_has_been_robbed_background));
            everydayCertainlyRobButton.setText("已抢完");
            everydayCertainlyRobButton.setTextColor(mContext.getResources().getColor(R.color.homeHeadNoColor));
        } else {
            everydayCertainlyRobButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.everyday_certainly_immediately_background));
            everydayCertainlyRobButton.setText("马上抢");
            everydayCertainlyRobButton.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        KisoImageView everydayCertainlyImageLmg = helper.getView(R.id.everyday_certainly_image);
        AppContent.getImageManager().loadImage(everydayCertainlyImageLmg, bean.imageAddress);
    }
}
