/*
 * Lists goods parameters as name/value rows, where the caller chooses the row layout and that
 * layout has to contain the product_name and product_value views that bindItem fills.
 */
package com.renrenia.czg.ui.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.GoodsDetails;

public class ParameterSpecificationAdapter extends BaseQuickAdapter<GoodsDetails.GoodsParam, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsDetails.GoodsParam goodsParam) {
        bindItem(baseViewHolder, goodsParam);
    }

    /**
     * This one layout is used for every row, since the adapter has a single item type.
     */
    public ParameterSpecificationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder holder, final GoodsDetails.GoodsParam goodsParam) {
        holder.setText(R.id.product_name,goodsParam.attributeName);
        holder.setText(R.id.product_value,goodsParam.attributeValue);

    }
}
