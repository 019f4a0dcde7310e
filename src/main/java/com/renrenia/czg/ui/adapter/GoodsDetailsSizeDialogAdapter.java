/*
 * Shows the value choices of one specification as chips with one highlighted position. The colors
 * and the selected drawable are fetched once when the adapter is built and reused for every row,
 * and each bind compares the row's adapter position with selectedPosition to pick the style.
 * setSelectedPosition only stores the index, so the caller must refresh the adapter to see the
 * change.
 */
package com.renrenia.czg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.SpecificationAttributes;

public class GoodsDetailsSizeDialogAdapter extends BaseQuickAdapter<SpecificationAttributes.SkuInfoListBean.SkuValueListBean, BaseViewHolder> {
    /**
     * This starts at 0, so the first value is highlighted until it is changed.
     */
    private int selectedPosition = 0;
    private int selectedTextColor = AppContent.getAppInstance().getColor(R.color.white);
    private Drawable selectedBackground = AppContent.getAppInstance().getDrawable(R.drawable.bg_red_red_shape);
    private int unselectedTextColor = AppContent.getAppInstance().getColor(R.color.common_h0);

    public GoodsDetailsSizeDialogAdapter() {
        super(R.layout.goods_details_dialog_two);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationAttributes.SkuInfoListBean.SkuValueListBean item) {
        bindSkuValue(helper, item);
    }

    protected void bindSkuValue(BaseViewHolder helper, SpecificationAttributes.SkuInfoListBean.SkuValueListBean bean) {
        TextView textView = helper.getView(R.id.sell_title_item_tv);
        // The chip label is the value name of the bound bean.
        textView.setText(bean.attributeValueName);
        if (selectedPosition == helper.getAdapterPosition()) {
            textView.setBackground(selectedBackground);
            textView.setTextColor(selectedTextColor);
        } else {
            textView.setBackgroundColor(selectedTextColor);
            textView.setTextColor(unselectedTextColor);
        }
    }
}
