/*
 * Adapter for brand best-seller products using the item_brand_best_seller layout; convert passes
 * each product to bindProduct, whose body sets no views, so rows show the layout as inflated.
 */
package com.renrenia.czg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.BrandCakes;

public class BrandBestSellerAdapter extends BaseQuickAdapter<BrandCakes.ProductsBean, BaseViewHolder> {
    public BrandBestSellerAdapter() {
        super(R.layout.item_brand_best_seller);
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandCakes.ProductsBean product) {
        bindProduct(holder, product);
    }

    protected void bindProduct(BaseViewHolder helper, BrandCakes.ProductsBean product) {

    }
}
