/*
 * Shows a store's goods categories as a two-type list: header rows for top-level categories and
 * child rows for their groups. Each item type is mapped to the layout given in the constructor,
 * and bindCategory picks the binding by the row's view type. Tapping either kind of row starts
 * ClassifyAllDarlingActivity with the same fixed extras. Only the category id and headline differ
 * between the two: a header sends examineId and content, and a child sends childBean.id and
 * groupName.
 */
package com.renrenia.czg.ui.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.GoodsCategory;
import com.renrenia.czg.ui.store.ClassifyAllDarlingActivity;

import java.util.ArrayList;

public class StoreCommodityClassifyAdapter
  extends BaseMultiItemQuickAdapter
{
  /**
   * The context is not used; data goes to the base adapter, and each GoodsCategory must report
   * head or item01 as its type to get a layout.
   */
  public StoreCommodityClassifyAdapter(Context context, ArrayList<GoodsCategory> data, int titleLayoutResId, int childLayoutResId)
  {
    super(data);
    addItemType(GoodsCategory.head, titleLayoutResId);
    addItemType(GoodsCategory.item01, childLayoutResId);
  }
  
  protected void bindCategory(BaseViewHolder helper, final GoodsCategory category)
  {
    // A row of any other type matches the default case and is left unbound.
    switch (helper.getItemViewType())
    {
    case GoodsCategory.head:
      helper.setText(R.id.store_commodity_classify_tv, category.content);
      helper.getView(R.id.store_commodity_classify_ck).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          NBSEventTraceEngine.onClickEventEnter(v, this);
          Intent intent = new Intent();
          intent.setClass(mContext, ClassifyAllDarlingActivity.class);
          intent.putExtra("CommodityClassify", category.examineId);
          // The "Search_Key" and "Key" values are the same for both row types, so only the id and
          // headline tell the two taps apart.
          intent.putExtra("Search_Key", "2");
          intent.putExtra("Key", "1");
          intent.putExtra("CommodityClassifyheadline", category.content);
          mContext.startActivity(intent);
          NBSEventTraceEngine.onClickEventExit();
        }
      });
      break;
    case GoodsCategory.item01:
      // A child row reads childBean, so an item01 category with a null childBean throws here.
      helper.setText(R.id.fragment_sort_tv, category.childBean.groupName);
      helper.getView(R.id.fragment_sort_tv_cardView).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          NBSEventTraceEngine.onClickEventEnter(v, this);
          Intent intent = new Intent();
          intent.setClass(mContext, ClassifyAllDarlingActivity.class);
          intent.putExtra("CommodityClassify", category.childBean.id);
          intent.putExtra("Search_Key", "2");
          intent.putExtra("Key", "1");
          intent.putExtra("CommodityClassifyheadline", category.childBean.groupName);
          mContext.startActivity(intent);
          NBSEventTraceEngine.onClickEventExit();
        }
      });
      break;
    default:
      break;
    }
  }
  
  @Override
  protected void convert(BaseViewHolder helper, Object item)
  {
    // Every item must be a GoodsCategory, or this cast throws ClassCastException.
    bindCategory(helper, (GoodsCategory)item);
  }
}
