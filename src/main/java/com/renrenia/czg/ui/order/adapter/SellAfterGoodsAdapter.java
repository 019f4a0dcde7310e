/*
 * Lists the goods of an order so the user can tick which ones an after-sales request covers. The
 * checked state lives in each item's isCheck, which callers can read back from getData(). Checkbox
 * taps arrive as child clicks and copy the checkbox's state into the item. onCheckedChanged is
 * empty and is never registered on a checkbox.
 */
package com.renrenia.czg.ui.order.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.order.model.SellAfterGoodsDto;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

public class SellAfterGoodsAdapter extends BaseQuickAdapter<SellAfterGoodsDto, BaseViewHolder> implements CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener {
    private final ImageLoader2 imageLoader = ImageLoader2.getInstance();

    /**
     * The caller supplies the layout, which must contain every view id bound below.
     */
    public SellAfterGoodsAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellAfterGoodsDto item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, SellAfterGoodsDto item) {
        imageLoader.load((KisoImageView) helper.getView(R.id.kisoImageView), item.imageAddress);

        helper.setVisible(R.id.checkbox, true);
        helper.setText(R.id.tv_goods_title, item.goodsName);
        helper.setText(R.id.tv_goods_price, "￥" + MoneyUtils.formatTwoDecimals(item.goodsOrigPrice));
        helper.setText(R.id.tv_goods_attrs, item.skuMergerName);
        helper.setText(R.id.tv_goods_num, "x" + String.valueOf(item.goodsAmt));

        // The complaint and refund buttons in the layout are always hidden in this list.
        helper.setVisible(R.id.btn_complaint, false);
        helper.setVisible(R.id.btn_refund, false);

        helper.setChecked(R.id.checkbox, item.isCheck);
        // Routes checkbox taps to onItemChildClick, the only path that updates isCheck.
        helper.addOnClickListener(R.id.checkbox);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.checkbox) {
            // CompoundButton toggles itself before its click listener runs, so isChecked() already
            // returns the new state here.
            CompoundButton checkbox = (CompoundButton) view;
            SellAfterGoodsDto item = getData().get(position);
            item.isCheck = checkbox.isChecked();
        }
        // Returns false after updating the item.
        return false;
    }
}
