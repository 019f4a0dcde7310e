/*
 * Renders a complaint's process timeline with three kinds of row. Picture rows show an image
 * strip. Common rows are tinted by the role that provided them. Result rows reuse the common
 * layout but reveal its result block. After the type-specific styling, every row gets its time,
 * title and content text.
 */
package com.renrenia.czg.ui.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.order.model.ComplaintDetailDto;
import com.renrenia.czg.view.KisoImageRecycleView;

public class ComplainProcessAdapter extends BaseMultiItemQuickAdapter<ComplaintDetailDto.ComplaintProcessDto, BaseViewHolder> {

    /**
     * The colours are resolved once from app resources when the adapter is built.
     */
    private int colorWhite = AppContent.getAppResources().getColor(R.color.text_white);
    private int colorTitle = AppContent.getAppResources().getColor(R.color.common_h1);
    private int colorDivider = AppContent.getAppResources().getColor(R.color.common_h3);

    public ComplainProcessAdapter() {
        // Starts with no data.
        super(null);
        addItemType(ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE, R.layout.item_refund_complain_process_picture);
        addItemType(ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON, R.layout.item_refund_complain_process_common);
        // Result rows share the common layout, so bindProcess toggles layout_result to tell them
        // apart.
        addItemType(ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_RESULT, R.layout.item_refund_complain_process_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintDetailDto.ComplaintProcessDto item) {
        bindProcess(helper, item);
    }

    protected void bindProcess(BaseViewHolder helper, ComplaintDetailDto.ComplaintProcessDto item) {
        int type = helper.getItemViewType();
        if (type == ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE) {
            helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_sell_after_process_white_shape);

            ((KisoImageRecycleView) helper.getView(R.id.kisoImageRecycleView_process)).setImageUrls(item.getImgUrl());
        } else if (type == ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON) {

            // Any role not listed falls back to the same white background as the buyer.
            if (item.provideRole == ComplaintDetailDto.ROLE_TYPE_BUYER) { //买家
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_sell_after_process_white_shape);
            } else if (item.provideRole == ComplaintDetailDto.ROLE_TYPE_BIZER) { //商家
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_blue_light_shape);
            } else if (item.provideRole == ComplaintDetailDto.ROLE_TYPE_SEVERER) { //总客服
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_red_light_shape);
            } else if (item.provideRole == ComplaintDetailDto.ROLE_TYPE_SYSTEM) { //系统
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_orange_light_shape);
            } else {
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_sell_after_process_white_shape);
            }

            // Common and result rows inflate the same layout, so each branch sets the result
            // block's visibility explicitly.
            helper.setVisible(R.id.layout_result, false);
            // Buyer rows sit on white and get dark title, divider and content colours; every other
            // role sits on a tinted background and gets white.
            helper.setTextColor(R.id.tv_title, item.provideRole == ComplaintDetailDto.ROLE_TYPE_BUYER ? colorTitle : colorWhite);
            helper.setBackgroundColor(R.id.dividing, item.provideRole == ComplaintDetailDto.ROLE_TYPE_BUYER ? colorDivider : colorWhite);
            helper.setTextColor(R.id.tv_content, item.provideRole == ComplaintDetailDto.ROLE_TYPE_BUYER ? colorTitle : colorWhite);

        } else if (type == ComplaintDetailDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_RESULT) {
            helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_orange_light_shape);

            helper.setVisible(R.id.layout_result, true);
            // complaintResult is dereferenced without a check, so result rows must carry one.
            helper.setText(R.id.tv_result, item.complaintResult.getResult());
            helper.setText(R.id.tv_remark, item.complaintResult.getRemark());
        }
        // Applied to every row type after the branch; the colours set above stay in place.
        helper.setText(R.id.tv_time, item.operationTime);
        helper.setText(R.id.tv_title, item.operationTitle);
        helper.setText(R.id.tv_content, item.operationContent);
    }
}
