/*
 * Adapter for product beans that binds nothing: it passes 0 as the layout id, and convert calls an
 * empty bindProduct that subclasses may override.
 */
package com.renrenia.czg.ui.order_list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.ui.bean.BrandCakes;

public class OrderDetailItemAdapter extends BaseQuickAdapter<BrandCakes.ProductsBean, BaseViewHolder> {
  protected OrderDetailItemAdapter() {
    super(0);
  }

  @Override
  protected void convert(BaseViewHolder helper, BrandCakes.ProductsBean item) {
    bindProduct(helper, item);
  }

  protected void bindProduct(BaseViewHolder helper, BrandCakes.ProductsBean item) {
  }
}
