/*
 * Binds goods from search or category results into one grid that mixes two row layouts, chosen per
 * item by its type constant. Each item also reports its own span size, which the grid layout
 * manager reads through the span lookup, so small and large items take different widths. Tapping
 * any item opens its detail page in normal mode.
 */
package com.renrenia.czg.ui.search.adapter;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.search.model.GoodsSearchDto;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 * 搜索、分类的商品：列表（type_smaller，占两列）或大图（type_larger，占一列），点击进入商品详情
 */
public class GoodsSearchAdapter extends BaseMultiItemQuickAdapter<GoodsSearchDto, BaseViewHolder> {

    public GoodsSearchAdapter() {
        // Starts with no data; rows arrive later through the adapter's data methods.
        super(null);
        // Maps each item type to a layout. Both layouts must contain the sort_second views,
        // because convert sets them for every item.
        addItemType(GoodsSearchDto.type_smaller, R.layout.item_goods_search_smaller);
        addItemType(GoodsSearchDto.type_larger, R.layout.item_goods_search_larger);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Span comes from the item at that position; with a two-column GridLayoutManager,
                // a span-2 item fills a whole row and a span-1 item half of one.
                return getData().get(position).getSpanSize();
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes source "1", so the detail screen opens without its flash-sale parts.
                CommodityParticularsActivity.start(mContext, getData().get(position).goodsId, "1");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSearchDto item) {
        AppContent.getImageManager().display((KisoImageView) helper.getView(R.id.sort_second_image), item.imageAddress);
        helper.setText(R.id.sort_second_name_tv, item.goodsName);
        helper.setText(R.id.sort_second_money, "￥" + item.minPrice);
        helper.setText(R.id.sort_second_original_price, "￥" + item.tagPrice);
        ((TextView) helper.getView(R.id.sort_second_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Sold count reads, for example, "已售35件" for a saleCount of 35.
        helper.setText(R.id.sort_second_sold, "已售" + item.saleCount + "件");
    }
}
