package com.renrenia.czg.ui.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.GoodsCategory;
import com.renrenia.czg.ui.store.ClassifyAllDarlingActivity;

import java.util.ArrayList;

/**
 * Shows two row kinds: type 1 is a top category with a view-all link, type 2 is a child group
 * shown as a card.
 */
public class StoreCommodityClassifyAdapter
  extends BaseMultiItemQuickAdapter
{
  public StoreCommodityClassifyAdapter(Context paramContext, ArrayList<GoodsCategory> paramArrayList, int paramInt1, int paramInt2)
  {
    super(paramArrayList);
    // Each item's type must be 1 or 2; any other type has no layout registered here.
    addItemType(GoodsCategory.head, paramInt1);
    addItemType(GoodsCategory.item01, paramInt2);
  }
  
  protected void bindCategory(BaseViewHolder paramBaseViewHolder, final GoodsCategory paramGoodsCategory)
  {
    // Types other than 1 and 2 are left unbound.
    switch (paramBaseViewHolder.getItemViewType())
    {
    case GoodsCategory.head:
      paramBaseViewHolder.setText(R.id.store_commodity_classify_tv, paramGoodsCategory.content);
      ((TextView)paramBaseViewHolder.getView(R.id.store_commodity_classify_ck)).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          NBSEventTraceEngine.onClickEventEnter(paramAnonymousView, this);
          Intent localIntent = new Intent();
          localIntent.setClass(StoreCommodityClassifyAdapter.this.mContext, ClassifyAllDarlingActivity.class);
          // Both row kinds send the same extras to ClassifyAllDarlingActivity; only the id and
          // title come from the category itself or from its childBean.
          localIntent.putExtra("CommodityClassify", paramGoodsCategory.examineId);
          localIntent.putExtra("Search_Key", "2");
          localIntent.putExtra("Key", "1");
          localIntent.putExtra("CommodityClassifyheadline", paramGoodsCategory.content);
          StoreCommodityClassifyAdapter.this.mContext.startActivity(localIntent);
          NBSEventTraceEngine.onClickEventExit();
        }
      });
      break;
    case GoodsCategory.item01:
      // Type 2 items must have a non-null childBean, or this line throws.
      paramBaseViewHolder.setText(R.id.fragment_sort_tv, paramGoodsCategory.childBean.groupName);
      ((CardView)paramBaseViewHolder.getView(R.id.fragment_sort_tv_cardView)).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          NBSEventTraceEngine.onClickEventEnter(paramAnonymousView, this);
          Intent localIntent = new Intent();
          localIntent.setClass(StoreCommodityClassifyAdapter.this.mContext, ClassifyAllDarlingActivity.class);
          localIntent.putExtra("CommodityClassify", paramGoodsCategory.childBean.id);
          localIntent.putExtra("Search_Key", "2");
          localIntent.putExtra("Key", "1");
          localIntent.putExtra("CommodityClassifyheadline", paramGoodsCategory.childBean.groupName);
          StoreCommodityClassifyAdapter.this.mContext.startActivity(localIntent);
          NBSEventTraceEngine.onClickEventExit();
        }
      });
      break;
    default:
      break;
    }
  }
  
  @Override
  protected void convert(BaseViewHolder paramBaseViewHolder, Object paramObject)
  {
    bindCategory(paramBaseViewHolder, (GoodsCategory)paramObject);
  }
}
