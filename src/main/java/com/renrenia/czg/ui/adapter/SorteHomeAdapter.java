/*
 * Binds a store-home list in which header rows and goods rows share one data list. For a goods
 * row, bindItem first looks backwards for the nearest header to learn whether its section is flash
 * sale ("1") or another kind. That answer decides which price labels, countdown and favourite box
 * the row shows. goodsType, currentTime, collectBtn, collect and the two countdown fields are
 * adapter-wide values rewritten on each bind, so they belong to whichever row was bound last. A
 * tap on a goods row opens product details with "2" or "1" according to the captured section type.
 */
package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.StoreHome;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.shop.model.IsCollect;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Renders store-home sections in which a title row (type 1) sets the mode for the goods rows (type
 * 2) that follow it.
 */
public class SorteHomeAdapter extends BaseMultiItemQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener
{

    public IsCollect collect;
    public CheckBox collectBtn;
    public String goodsType;
    /**
     * Milliseconds from the header's time to the sale start; a positive value means the sale has
     * not begun.
     */
    long startCountdown;

    /**
     * Milliseconds from the header's time to the sale end.
     */
    long endCountdown;
    /**
     * Time string taken from the header row's data field, parsed with dateFormat; both countdowns
     * are measured from it rather than from the device clock.
     */
    public String currentTime;
    /**
     * Same pattern for the header time and the goods start and end times; one SimpleDateFormat
     * instance holds parse state, so it is only used from the thread that binds rows.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every item in the data list must be a StoreHome, both for this cast and for the cast in
        // the header search below.
        bindItem(baseViewHolder, (StoreHome) o);
    }

    public SorteHomeAdapter(Context context, ArrayList<StoreHome> data) {
        super(data);
        addItemType(StoreHome.head, R.layout.item_home_goods_title);
        addItemType(StoreHome.item01, R.layout.item_store_home);
        setOnItemChildClickListener(this);
    }

    protected void bindItem(BaseViewHolder holder, final StoreHome storeHome) {

        // Switching on the holder's view type keeps the branch in step with the layout that was
        // inflated for this holder.
        switch (holder.getItemViewType()) {
            case StoreHome.head:

                TextView titleTv = holder.getView(R.id.sell_title_tv);
                titleTv.setText(storeHome.content);
                Button moreBtn = holder.getView(R.id.more_btn);
                moreBtn.setVisibility(View.GONE);
                // goodsType and currentTime hold the section of the row being bound; a goods row
                // takes them from its own title row, the nearest one above it.
                goodsType = storeHome.types;
                currentTime = storeHome.data;
                // A header whose section has no goods hides its title, so an empty section leaves
                // no visible heading.
                if (storeHome.columnGoods.columnGoods.size()>0){
                    titleTv.setVisibility(View.VISIBLE);
                }else{
                    titleTv.setVisibility(View.GONE);
                }
                break;
            case StoreHome.item01:
                // Walks back from this row's own index to the first header at or above it.
                // Example: with data [headerA, g, g, headerB, g], binding index 4 checks index 4,
                // which is not a header, then finds headerB at 3 and takes its types and data. If
                // indexOf gives -1 the loop does not run, and the values from the previous bind
                // stay.
                for (int i = getData().indexOf(storeHome); i >= 0; i--) {
                    StoreHome title = (StoreHome) getData().get(i);
                    if (title.getItemType() == StoreHome.head) {
                        goodsType = title.types;
                        currentTime = title.data;
                        break;
                    }
                }
                KisoImageView imageView = holder.getView(R.id.sorte_home_goods_image);
                TextView priceText = holder.getView(R.id.sort_home_goods_price_tv);
                TextView originalPrice = holder.getView(R.id.original_price);
                AppContent.getImageManager().display(imageView, storeHome.storeHome.imageAddress);

                holder.setText(R.id.sort_home_goods_name_tv, storeHome.storeHome.goodsName);
                final CheckBox checkBox = holder.getView(R.id.goods_collect_btn);
              final  CheckBox flashCollectBox = holder.getView(R.id.count_img);
                LinearLayout goodsLayout = holder.getView(R.id.allTreasure_ll);

                // Only the exact string "1" selects the flash-sale layout; every other value falls
                // into the else branch.
                if(goodsType.equals("1")){//1限时抢购
                    checkBox.setVisibility(View.GONE);
                    holder.setVisible(R.id.distance_residue_time_rl,true);
                    holder.setVisible(R.id.count_img,true);
                    holder.setVisible(R.id.sort_home_goods_price_tv,false);
                    holder.setVisible(R.id.count_tv,true);
                    holder.setText(R.id.goodsPric,"抢购价:"+"  ￥"+storeHome.storeHome.flashSalePrice);
                    holder.setText(R.id.original_price,"商城价: ￥"+storeHome.storeHome.tagPrice);
                    holder.setText(R.id.count_tv,storeHome.storeHome.saleCount+"人付款");
                    priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    collectBtn = flashCollectBox;
                    CountdownView mCountdownView = holder.getView(R.id.distance_residue_time);
                    try {
                        // Both differences are taken against the header time. Example: a header
                        // time of 09:59:00 with start 10:00:00 and end 10:30:00 on the same day
                        // gives startCountdown 60000 and endCountdown 1860000, so the row counts
                        // down the minute before the start.
                        startCountdown=dateFormat.parse(storeHome.storeHome.startTime).getTime()-dateFormat.parse(currentTime).getTime();
                        endCountdown=dateFormat.parse(storeHome.storeHome.endTime).getTime()-dateFormat.parse(currentTime).getTime();

                    }catch (ParseException e){
                        e.printStackTrace();
                    }

                    // Start is checked first. Before the start the countdown runs to the start,
                    // between start and end it runs to the end, and once both differences are zero
                    // or negative the countdown block is hidden.
                    if(startCountdown>0){
                        holder.setVisible(R.id.distance_residue,true);
                        mCountdownView.setVisibility(View.VISIBLE);
                        holder.setText(R.id.distance_residue,"距离开始剩余");
                        mCountdownView.start(startCountdown);
                        holder.setVisible(R.id.distance_residue_time_rl,true);
                    }else if(endCountdown>0){
                        holder.setVisible(R.id.distance_residue,true);
                        holder.setText(R.id.distance_residue,"距离结束始剩余");
                        mCountdownView.setVisibility(View.VISIBLE);
                        mCountdownView.start(endCountdown);
                        holder.setVisible(R.id.distance_residue_time_rl,true);
                    }else{
                        holder.setVisible(R.id.distance_residue,false);
                        mCountdownView.setVisibility(View.GONE);
                        holder.setVisible(R.id.distance_residue_time_rl,false);

                    }
                }else{ //2.热门
                    checkBox.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.distance_residue_time_rl,false);
                    holder.setVisible(R.id.count_img,false);
                    holder.setVisible(R.id.count_tv,false);
                    holder.setVisible(R.id.original_price,true);
                    holder.setText(R.id.goodsPric,"￥"+storeHome.storeHome.minPrice);
                    holder.setText(R.id.original_price,"￥"+storeHome.storeHome.tagPrice);
                    holder.setText(R.id.sort_home_goods_price_tv,storeHome.storeHome.saleCount+"人付款");
                    originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Each row attaches favourites to its visible box: count_img on flash-sale
                    // rows, goods_collect_btn on hot rows.
                    collectBtn = checkBox;
                }

                // The IsCollect gets the box chosen in the branch above, so favourites are tied to
                // the checkbox that is visible for this section type.
                collect = new IsCollect(storeHome.storeHome.goodsId, storeHome.storeHome.isFavorite, collectBtn);
                collect.beginCollect();
                collect.setCollectListener(new IsCollect.addCollectListenerListener() {
                    @Override
                    public void isSignCollect(String isFavorite) {
                        // Writing back into the bean means a rebind after scrolling starts from
                        // the flag as the user changed it.
                        storeHome.storeHome.isFavorite = isFavorite;

                        LogUtil2.logError("sfadsadsasdsad", storeHome.storeHome.isFavorite);
                    }
                });

                // The row keeps its own section's type, whatever title is bound after it.
                final String rowType = goodsType;
                goodsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if(rowType.equals("1")){ // 限时抢购
                            CommodityParticularsActivity.start(mContext,storeHome.storeHome.goodsId,"2");
                        }else{ //热门
                            CommodityParticularsActivity.start(mContext,storeHome.storeHome.goodsId,"1");
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Registered as the child-click listener in the constructor, but it handles no child ids
        // and always returns false; goods taps are handled by the per-row listener set in
        // bindItem.
        return false;
    }
}
