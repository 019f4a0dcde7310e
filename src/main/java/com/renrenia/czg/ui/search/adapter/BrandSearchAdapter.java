/*
 * Shows brand search results: each row binds a brand's Chinese name and logo. A tap opens the
 * goods list for that brand, using a type-2 SearchParamDto that carries the brand id and name.
 */
package com.renrenia.czg.ui.search.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.search.GoodsListActivity;
import com.renrenia.czg.ui.search.model.BrandHotBean;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 * 品牌：logo 和名称，点击搜索该品牌的商品
 */
public class BrandSearchAdapter extends BaseQuickAdapter<BrandHotBean.Resultdata, BaseViewHolder> {

    public BrandSearchAdapter() {
        // Rows use the fragment_sort_stair_two layout, which must contain the fragment_sort_two
        // text and image views that convert fills.
        super(R.layout.fragment_sort_stair_two);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandHotBean.Resultdata brand = getData().get(position);
                // Builds the search condition with type 2, which SearchParamDto documents as a
                // brand search. The brand name also becomes the keyword and the title of the next
                // screen.
                GoodsListActivity.start(mContext, new SearchParamDto(brand.id, brand.brandChName, 2));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandHotBean.Resultdata item) {
        helper.setText(R.id.fragment_sort_two_tv, item.brandChName);
        AppContent.getImageManager().display((KisoImageView) helper.getView(R.id.fragment_sort_two_img), item.brandLogoImg);
    }
}
