/*
 * Binds home-page goods to item_superior_products_goods rows, one row per item, showing the image,
 * name, price and sales count. Clicks go through a two-argument listener wrapped around
 * BaseQuickAdapter's own listener.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;

import java.util.List;

/**
 * 首页更多精品：商品图片、名称、价格和销量，点击交给监听
 */
public class HomeMoreBestSellingAdapter extends BaseQuickAdapter<HomeMoreBestSelling.ResultDataBean, BaseViewHolder> {

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public HomeMoreBestSellingAdapter(Context context, List<HomeMoreBestSelling.ResultDataBean> data) {
        super(R.layout.item_superior_products_goods, data);
    }

    /**
     * The wrapper drops the adapter argument and forwards only the view and position.
     */
    public void setOnItemClickListener(final OnItemClickListener2 onItemClickListener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMoreBestSelling.ResultDataBean bean) {
        AppContent.getImageManager().display(helper.getView(R.id.sort_home_goods_image), bean.imageAddress);
        helper.setText(R.id.sort_home_goods_name_tv, bean.goodsName);
        // The price text is the yen sign followed by minPrice as it converts to text, so a
        // minPrice of 9.9 shows as "¥9.9".
        helper.setText(R.id.sort_home_goods_price_tv, "¥" + bean.minPrice);
        // A saleCount of 120 shows as "已售120件".
        helper.setText(R.id.sort_home_goods_cell_count_tv, "已售" + bean.saleCount + "件");
    }
}
