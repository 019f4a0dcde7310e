package com.renrenia.czg.ui.store.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Lists store goods; each row shows an image, prices, sale count and a favourite checkbox, and
 * opens the goods detail page on tap.
 */
public class AllTreasureAdapter
  extends BaseQuickAdapter
{
  /**
   * Overwritten on every bind, so it only refers to the most recently bound row.
   */
  public IsCollect collect;
  
  public AllTreasureAdapter(int paramInt)
  {
    super(paramInt);
  }
  
  protected void bindGoodsItem(BaseViewHolder paramBaseViewHolder, final AllTreasure.ResultDataBean paramResultDataBean)
  {
    KisoImageView localKisoImageView = (KisoImageView)paramBaseViewHolder.getView(R.id.sorte_home_goods_image);
    TextView localTextView = (TextView)paramBaseViewHolder.getView(R.id.sort_home_goods_price_tv);
    AppContent.getImageManager().displayImage(localKisoImageView, paramResultDataBean.imageAddress);
    ((RelativeLayout)paramBaseViewHolder.getView(R.id.distance_residue_time_rl)).setVisibility(View.GONE);
    paramBaseViewHolder.setText(R.id.sort_home_goods_name_tv, paramResultDataBean.goodsName);
    paramBaseViewHolder.setText(R.id.goodsPric, "￥" + paramResultDataBean.minPrice);
    paramBaseViewHolder.setText(R.id.sort_home_goods_price_tv, "￥" + paramResultDataBean.tagPrice);
    // setFlags replaces all other paint flags on this price view.
    localTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    paramBaseViewHolder.setText(R.id.original_price, paramResultDataBean.saleCount + "人付款");
    final LinearLayout localLinearLayout = (LinearLayout)paramBaseViewHolder.getView(R.id.allTreasure_ll);
    CheckBox localCheckBox = (CheckBox)paramBaseViewHolder.getView(R.id.goods_collect_btn);
    paramBaseViewHolder.setVisible(R.id.sort_home_goods_price_tv, true);
    LogUtil2.logError("sfadsadsasdsad", "dsasdasds");
    // The checkbox is tied to this row's goods id and favourite state each time a row is bound.
    this.collect = new IsCollect(paramResultDataBean.goodsId, paramResultDataBean.isFavorite, localCheckBox);
    this.collect.beginCollect();
    this.collect.setCollectListener(new IsCollect.addCollectListenerListener()
    {
      @Override
      public void isSignCollect(String paramAnonymousString)
      {
        // Writes the new favourite state back into the item so a recycled row shows it correctly
        // when bound again.
        paramResultDataBean.isFavorite = paramAnonymousString;
        LogUtil2.logError("sfadsadsasdsad", paramResultDataBean.isFavorite);
      }
    });
    localLinearLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        NBSEventTraceEngine.onClickEventEnter(paramAnonymousView, this);
        // The "1" is passed unchanged to CommodityParticularsActivity.start.
        CommodityParticularsActivity.start(AllTreasureAdapter.this.mContext, paramResultDataBean.goodsId, "1");
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }
  
  @Override
  protected void convert(BaseViewHolder paramBaseViewHolder, Object paramObject)
  {
    bindGoodsItem(paramBaseViewHolder, (AllTreasure.ResultDataBean)paramObject);
  }
}
