/*
 * Shows shopping-cart goods rows, each with a checkbox and an amount editor, and keeps totals of
 * the checked rows for the hosting screen. Checkbox toggles and selectAll write isChecked into the
 * items. notifySummaryChanged then recomputes the price, row count and quantity over the whole
 * list and pushes them, with an all-checked flag, to the OnCartChangeListener. Amount edits are
 * not applied here: they are forwarded to the listener with the item and its current index.
 * Tapping a row opens the goods detail screen, and an empty list shows a custom view whose button
 * posts Index(1) on EventBus.
 */
package com.renrenia.czg.ui.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.view.KisoAmountView;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.util.StringUtil;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.adapter.BaseStateQuickAdapter;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseStateQuickAdapter<CartDto.GoodsItemDto, BaseViewHolder> implements CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Kept from the constructor only to build the custom empty view.
     */
    private Context context;
    //总价
    private double totalPrice = 0;
    //已选择的商品条目数量
    private int checkedCount = 0;
    //已选择的商品数量
    private int checkedAmount = 0;
    /**
     * Overwritten on every bind, so it holds whichever row's amount view was bound last.
     */
    private KisoAmountView amountView;
    private final ImageLoader2 imageLoader = ImageLoader2.getInstance();
    /**
     * Called without a null check in notifySummaryChanged, so it must be set before any checkbox
     * change or selectAll call.
     */
    private OnCartChangeListener changeListener;
    private KisoEmptyView emptyView;

    /**
     * Registers itself for whole-row and child clicks; every row inflates item_shopping_cart.
     */
    public CartAdapter(Context context) {
        super(R.layout.item_shopping_cart);
        this.context = context;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartDto.GoodsItemDto item) {
        bindGoods(helper, item);
    }

    @Override
    public void refreshEmptyState() {
        super.refreshEmptyState();
    }

    @Override
    public View createCustomEmptyView() {
        emptyView = new KisoEmptyView(context);
        emptyView.setViewInfo(R.mipmap.ic_empty_shopping_cart, "购物车是空的，马上去挑选商品吧～", "去逛逛", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Index(1));
            }
        });
        return emptyView;
    }

    protected void bindGoods(BaseViewHolder helper, CartDto.GoodsItemDto item) {
        // The position is found by searching the list rather than read from the holder, so it is
        // the first index whose item equals this one.
        int position = getData().indexOf(item);
        // The tag is set before setChecked, so a check callback fired during this bind reads the
        // item being bound, not the row the holder showed before.
        helper.setTag(R.id.checkbox, item);
        helper.setTag(R.id.kisoAmountView, position);

        helper.setChecked(R.id.checkbox, item.isChecked);
        helper.setOnCheckedChangeListener(R.id.checkbox, this);
        // Taps on layout_bottom go to onItemChildClick, which does nothing with them.
        helper.addOnClickListener(R.id.layout_bottom);
        imageLoader.load((KisoImageView) helper.getView(R.id.kisoImageView), item.imageAddress);
        helper.setText(R.id.tv_goods_title, item.goodsName);
        helper.setText(R.id.tv_goods_price, "￥" + MoneyUtils.formatTwoDecimals(item.suggestPrice));
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        helper.setText(R.id.tv_original_price, "￥" + MoneyUtils.formatTwoDecimals(item.tagPrice));
        helper.setText(R.id.tv_store_name, StringUtil.nullToEmpty(item.storeName));
        helper.setText(R.id.tv_goods_attrs, item.skuMergerName);
        // Keeps this row's view in the shared field.
        amountView = helper.getView(R.id.kisoAmountView);
        amountView.setValue(item.goodsAmt);
        amountView.setOnEditActionListen(new KisoAmountView.AmountEditListener() {
            @Override
            public void onAmountChanged(int newAmount) {
                // The index is looked up again at edit time, so rows added or removed since the
                // bind are reflected; it is -1 if the item has left the list.
                int position = getData().indexOf(item);
                if (changeListener != null) {
                    // Passes this row's own amount view, so a refused amount is restored there.
                    changeListener.onAmountEdited(helper.getView(R.id.kisoAmountView), item, newAmount, position);
                }
            }

            @Override
            public void onAmountUnchanged(int oldAmount) {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the item that bindGoods stored as the checkbox tag and writes the new state into
        // it before recomputing the totals.
        CartDto.GoodsItemDto data = (CartDto.GoodsItemDto) buttonView.getTag();
        data.isChecked = isChecked;
        notifySummaryChanged();
    }

    /**
     * 刷新父级视图，加减价格操作
     */
    public void notifySummaryChanged() {
        // calculateTotalPrice must run first, because it refreshes checkedAmount and checkedCount,
        // which this line and isAllChecked read.
        changeListener.onSummaryChanged(calculateTotalPrice(), checkedAmount);
        changeListener.onAllCheckedChanged(isAllChecked());
    }

    /**
     * 全选、全不选
     *
     * @param all true:选择全部，false:取消全选
     */
    public void selectAll(boolean all) {
        // notifyDataSetChanged rebinds every checkbox to the new flags; on an empty list the
        // summary reports zero and not all checked.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isChecked = all;
        }
        notifyDataSetChanged();
        notifySummaryChanged();
    }

    /**
     * 结算计算总价格
     */
    private double calculateTotalPrice() {
        // Sums over the checked items only. For two checked items with goodsAmt 2 and 1 and goods
        // totals 19.98 and 5.5, amount is 3, count is 2 and price is 25.48.
        int count = 0;
        int amount = 0;
        double price = 0;
        if (getData() != null) {
            for (CartDto.GoodsItemDto item : getData()) {
                if (item.isChecked) {
                    amount += item.goodsAmt;
                    price += item.getGoodsTotalPrice();
                    count++;
                }
            }
        }
        checkedCount = count;
        checkedAmount = amount;
        totalPrice = price;
        // The sum is rounded once, after all items are added, and the rounded value is both stored
        // and returned.
        totalPrice = MoneyUtils.roundTwoDecimals(totalPrice);
        return totalPrice;
    }

    /**
     * 获取选中的goods
     */
    public List<CartDto.GoodsItemDto> getCheckedItems() {
        List<CartDto.GoodsItemDto> result = new ArrayList<>();
        for (CartDto.GoodsItemDto item : getData()) {
            if (item.isChecked) {
                result.add(item);
            }
        }
        return result;
    }

    private boolean isAllChecked() {
        // Uses the count from the last calculateTotalPrice, and is false for an empty list so an
        // empty cart never reports all checked.
        return checkedCount != 0 && checkedCount == getData().size();
    }

    /**
     * 整个条目的click事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String source = "1";
        // The position from the click callback indexes getData() directly, and goodsId with source
        // "1" is passed to the detail screen.
        CommodityParticularsActivity.start(mContext, getData().get(position).goodsId, source);
    }

    /**
     * child的click事件
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns false and takes no action for any child view.
        return false;
    }

    public void setChangeListener(OnCartChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    /**
     * onSummaryChanged receives the rounded total and the checked quantity; onAmountEdited
     * receives the row's amount view, the item, the requested amount and the item's index at edit
     * time.
     */
    public interface OnCartChangeListener {
        void onSummaryChanged(double totalPrice, int checkedAmount);

        void onAmountEdited(View view, CartDto.GoodsItemDto data, int newAmount, int position);

        void onAllCheckedChanged(boolean allChecked);
    }
}
