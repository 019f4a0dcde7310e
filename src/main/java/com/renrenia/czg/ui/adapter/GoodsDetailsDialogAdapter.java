/*
 * Shows specification choices as text chips and highlights one selected position. Labels come from
 * the constructor's list, indexed by the row's adapter position rather than taken from the bound
 * bean, so that list needs at least as many entries as the adapter has items. Callers change the
 * highlight through setSelectedPosition and must refresh the adapter themselves, because the
 * setter notifies nothing.
 */
package com.renrenia.czg.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.SpecificationAttributes;
import com.renrenia.kisoframe.util.LogUtil2;

import java.util.ArrayList;

public class GoodsDetailsDialogAdapter extends BaseQuickAdapter<SpecificationAttributes.SkuInfoListBean, BaseViewHolder> {

    /**
     * This starts at 0, so the first chip is highlighted until a caller picks another.
     */
    private int selectedPosition=0;
    public ArrayList dataList;
    public GoodsDetailsDialogAdapter(ArrayList list) {
        super(R.layout.goods_details_dialog_two);
        dataList = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationAttributes.SkuInfoListBean item) {
        bindSkuInfo(helper,item);
    }

    /**
     * 绑定规格参数的 sku值数据
     */
    protected void bindSkuInfo(BaseViewHolder helper, SpecificationAttributes.SkuInfoListBean bean) {
        TextView textView = helper.getView(R.id.sell_title_item_tv);
        textView.setText(dataList.get(helper.getAdapterPosition()).toString());
        LogUtil2.logError("dsasdasadsadas",selectedPosition+ "------"+  helper.getAdapterPosition());

        // Both branches set background and text color, so a recycled chip drops its old highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            textView.setBackground(AppContent.getAppInstance().getDrawable(R.drawable.choose_specifications_background));
            textView.setTextColor(AppContent.getAppInstance().getColor(R.color.white));
        } else {
            textView.setBackgroundColor(AppContent.getAppInstance().getColor(R.color.white));
            textView.setTextColor(AppContent.getAppInstance().getColor(R.color.homeHeadSelectorColor));
        }
    }
}
