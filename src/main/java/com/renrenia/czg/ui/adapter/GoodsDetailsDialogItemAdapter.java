/*
 * Shows third-level category names as selectable chips, and tapping one moves the highlight to it.
 * bindCategory styles each chip by comparing its adapter position with selectedPosition, then
 * installs a click listener that updates that position and calls notifyDataSetChanged, so every
 * visible chip is rebound and the old highlight clears. The constructor is protected, so instances
 * come only from this package or from subclasses.
 */
package com.renrenia.czg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.SortStair;
import com.renrenia.kisoframe.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsDialogItemAdapter extends BaseQuickAdapter<SortStair.SecondCategorysBean.ThirdCategorysBean, BaseViewHolder> {
    List<String> items;
    /**
     * This defaults to 0, so the first chip is highlighted before any tap.
     */
    private int selectedPosition;

    protected GoodsDetailsDialogItemAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortStair.SecondCategorysBean.ThirdCategorysBean item) {
        bindCategory(helper, item);
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        LogUtil2.logError("dsasdasadsadas", selectedPosition + "------" + position);
    }

    /**
     * 绑定详情页面各级分类页面
     */
    protected void bindCategory(final BaseViewHolder helper, final SortStair.SecondCategorysBean.ThirdCategorysBean bean) {
        TextView textView = helper.getView(R.id.sell_title_item_tv);
        textView.setText(bean.categoryName);

        // Each bind sets both background and text color, so a recycled chip never keeps a stale
        // highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            textView.setBackground(mContext.getDrawable(R.drawable.choose_specifications_background));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            LogUtil2.logError("sdsaasdsdsa", bean.categoryName);
            items = new ArrayList<>();


        } else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            textView.setTextColor(mContext.getResources().getColor(R.color.homeHeadSelectorColor));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The position is read when the click happens, not when the row was bound, so a
                // row that has moved since binding still records where it is now.
                setSelectedPosition(helper.getAdapterPosition());
                LogUtil2.logError("gdsdasdasdfdgfd", bean.categoryName);
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
