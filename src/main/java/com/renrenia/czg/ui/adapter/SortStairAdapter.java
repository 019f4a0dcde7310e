/*
 * Drives a category screen that mixes three row kinds: section headers, second-level category
 * tiles and recommended brand tiles. The constructor pairs each item type with its layout and
 * registers the adapter as its own child-click listener. bindItem fills a row according to its
 * type and flags its clickable child, and onItemChildClick turns a click on that child into
 * navigation. The channel id is read only at click time and forwarded to brand search, so
 * setChannelId has to be called before the "more" button is tapped.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.SortStair;
import com.renrenia.czg.ui.search.BrandSearchActivity;
import com.renrenia.czg.ui.search.GoodsListActivity;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.czg.ui.shop.SecondCategoryActivity;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.List;

public class SortStairAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private final ImageLoader2 imageLoader;
    //频道id
    private String channelId;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity o) {
        bindItem(baseViewHolder, o);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public SortStairAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        // The value returned by each item's getItemType picks which of these three layouts its row
        // uses.
        addItemType(SortStair.head, R.layout.item_home_goods_title);
        addItemType(SortStair.item01, R.layout.fragment_sort_stair_one);
        addItemType(SortStair.item02, R.layout.fragment_sort_stair_two);
        imageLoader = AppContent.getImageManager();
        // Without this registration, the child views flagged with addOnClickListener in bindItem
        // would report their clicks to no listener.
        setOnItemChildClickListener(this);
    }

    protected void bindItem(BaseViewHolder holder, final MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case SortStair.head:
                Button moreBtn = holder.getView(R.id.more_btn);
                CardView cardView = holder.getView(R.id.cardView);
                // A header built from a FirstCategorys shows only its category name. Any other
                // header item is treated as the hot-brands header, which shows the card and the
                // "more" button with a fixed title and makes the button clickable.
                if (multiItemEntity instanceof SortStair.FirstCategorys) {
                    moreBtn.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                    holder.setText(R.id.sell_title_tv, ((SortStair.FirstCategorys) multiItemEntity).categoryName);
                } else {
                    moreBtn.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    holder.setText(R.id.sell_title_tv, "热门品牌");
                    holder.addOnClickListener(R.id.more_btn);
                }
                break;
            case SortStair.item01:
                // The casts rely on the data keeping type and class paired: item01 rows must be
                // SecondCategorysBean and item02 rows RecommendBrands, otherwise a
                // ClassCastException is thrown here and again in onItemChildClick.
                SortStair.SecondCategorysBean item = (SortStair.SecondCategorysBean) multiItemEntity;
                holder.setText(R.id.fragment_sort_tv, item.categoryName);
                KisoImageView imageView = holder.getView(R.id.fragment_sort_img);
                imageLoader.display(imageView, item.categoryLogo);
                holder.addOnClickListener(R.id.fragment_sort_img);
                break;
            case SortStair.item02:
                SortStair.RecommendBrands brand = (SortStair.RecommendBrands) multiItemEntity;
                holder.setText(R.id.fragment_sort_two_tv, brand.brandChName);
                KisoImageView brandImageView = holder.getView(R.id.fragment_sort_two_img);
                imageLoader.display(brandImageView, brand.brandLogoImg);
                holder.addOnClickListener(R.id.fragment_sort_two_img);
                break;
        }

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent;
        // Dispatch is by the clicked child's id, matching the ids registered in bindItem; position
        // is the adapter position of the row that owns the child.
        switch (view.getId()) {
            case R.id.more_btn: //更多品牌
                intent = new Intent();
                intent.setClass(mContext, BrandSearchActivity.class);
                // The channel id is read at this moment, so it is whatever was last set, or null
                // if setChannelId was never called.
                intent.putExtra("channelId", getChannelId());
                mContext.startActivity(intent);
                break;
            case R.id.fragment_sort_img: //分类商品图
                // position indexes getData(), which is the same list that binding uses.
                SortStair.SecondCategorysBean secondChildBean = (SortStair.SecondCategorysBean) getData().get(position);
                Intent categoryIntent = new Intent(mContext, SecondCategoryActivity.class);
                categoryIntent.putExtra("secondCategoryId", secondChildBean.id);
                categoryIntent.putExtra("secondCategoryName", secondChildBean.categoryName);
                mContext.startActivity(categoryIntent);
                break;
            case R.id.fragment_sort_two_img:
                // Same lookup as the category case, cast to the brand type; the brand id and
                // Chinese name seed the search parameters for the goods list.
                SortStair.RecommendBrands recommendBrands = (SortStair.RecommendBrands) getData().get(position);

                GoodsListActivity.start(mContext, new SearchParamDto(recommendBrands.id, recommendBrands.brandChName, 2));
                break;
        }
        // False is returned whichever case ran, including clicks on ids not listed here.
        return false;
    }
}
