/*
 * Renders AllTreasure.ResultDataBean items as product cells in a BaseQuickAdapter list. convert
 * casts each item and binds the image, name, current price, struck-through tag price and sales
 * count. It also hooks the favorite checkbox to an IsCollect that writes the favorite state back
 * onto the bean. Tapping the cell opens CommodityParticularsActivity for that goods id. The public
 * collect field is replaced on every bind, so it only refers to the row bound most recently.
 */
package com.renrenia.czg.ui.store.adapter;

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
import com.renrenia.czg.ui.bean.AllTreasure;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.shop.model.IsCollect;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.widget.KisoImageView;

public class AllTreasureAdapter
  extends BaseQuickAdapter
{
  public IsCollect collect;
  
  public AllTreasureAdapter(int layoutResId)
  {
    super(layoutResId);
  }
  
  protected void bindGoodsItem(BaseViewHolder helper, final AllTreasure.ResultDataBean bean)
  {
    KisoImageView imageView = helper.getView(R.id.sorte_home_goods_image);
    TextView tagPriceText = helper.getView(R.id.sort_home_goods_price_tv);
    AppContent.getImageManager().displayImage(imageView, bean.imageAddress);
    // The remaining-time row in this layout is always hidden for these items.
    helper.getView(R.id.distance_residue_time_rl).setVisibility(View.GONE);
    helper.setText(R.id.sort_home_goods_name_tv, bean.goodsName);
    helper.setText(R.id.goodsPric, "￥" + bean.minPrice);
    helper.setText(R.id.sort_home_goods_price_tv, "￥" + bean.tagPrice);
    // setFlags replaces all other paint flags on this price view.
    tagPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    helper.setText(R.id.original_price, bean.saleCount + "人付款");
    final LinearLayout goodsLayout = helper.getView(R.id.allTreasure_ll);
    CheckBox collectBox = helper.getView(R.id.goods_collect_btn);
    helper.setVisible(R.id.sort_home_goods_price_tv, true);
    LogUtil2.logError("sfadsadsasdsad", "dsasdasds");
    // A new IsCollect is built on each bind from the bean's current isFavorite, so a recycled row
    // starts from the bean's state and not from the previous row's.
    this.collect = new IsCollect(bean.goodsId, bean.isFavorite, collectBox);
    this.collect.beginCollect();
    this.collect.setCollectListener(new IsCollect.addCollectListenerListener()
    {
      @Override
      public void isSignCollect(String isFavorite)
      {
        // Writing the new state back onto the bean keeps it correct when the row scrolls away and
        // is bound again.
        bean.isFavorite = isFavorite;
        LogUtil2.logError("sfadsadsasdsad", bean.isFavorite);
      }
    });
    goodsLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // mContext comes from the base adapter, and the goods id is taken from the bean captured
        // for this row.
        CommodityParticularsActivity.start(mContext, bean.goodsId, "1");
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }
  
  @Override
  protected void convert(BaseViewHolder helper, Object item)
  {
    // Every item must be an AllTreasure.ResultDataBean, or this cast throws ClassCastException.
    bindGoodsItem(helper, (AllTreasure.ResultDataBean)item);
  }
}
