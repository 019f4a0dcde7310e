/*
 * Renders a refund's progress timeline with picture rows and common rows. Picture rows set a white
 * background and show refundImgs. Common rows are tinted by userType and hide the result block.
 * Unlike the complaint timeline, text colours are never changed here. Time, title and message text
 * are set for every row after the branch.
 */
package com.renrenia.czg.ui.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.order.model.RefundDetailDto;
import com.renrenia.czg.view.KisoImageRecycleView;

public class RefundProgressAdapter extends BaseMultiItemQuickAdapter<RefundDetailDto.RefundProcessesDto, BaseViewHolder> {

    public RefundProgressAdapter() {
        // Starts with no data, and only two view types are registered.
        super(null);
        addItemType(RefundDetailDto.RefundProcessesDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE, R.layout.item_refund_complain_process_picture);
        addItemType(RefundDetailDto.RefundProcessesDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON, R.layout.item_refund_complain_process_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDetailDto.RefundProcessesDto item) {
        bindProcess(helper, item);
    }

    protected void bindProcess(BaseViewHolder helper, RefundDetailDto.RefundProcessesDto item) {
        int type = helper.getItemViewType();
        if (type == RefundDetailDto.RefundProcessesDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_PICTURE) {
            helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_sell_after_process_white_shape);

            ((KisoImageRecycleView) helper.getView(R.id.kisoImageRecycleView_process)).setImageUrls(item.refundImgs);
        } else if (type == RefundDetailDto.RefundProcessesDto.VIEW_TYPE_REFUND_COMPLAIN_PROCESS_COMMON) {
            // System and service user types share the orange tint. A userType outside the four
            // listed sets no background, so the layout's own or a previously set one remains.
            if (item.userType == RefundDetailDto.RefundProcessesDto.USER_TYPE_SYSTEM) { //系统
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_orange_light_shape);
            } else if (item.userType == RefundDetailDto.RefundProcessesDto.USER_TYPE_SERVER) { //客服
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_orange_light_shape);
            } else if (item.userType == RefundDetailDto.RefundProcessesDto.USER_TYPE_BIZER) { //商家
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_blue_light_shape);
            } else if (item.userType == RefundDetailDto.RefundProcessesDto.USER_TYPE_CUSER) { //用户
                helper.getView(R.id.layout).setBackgroundResource(R.drawable.bg_red_light_shape);
            }

            // The shared process layout has a result block that refund rows never show.
            helper.setVisible(R.id.layout_result, false);
        }
        // Applied to both row types after the branch.
        helper.setText(R.id.tv_time, item.createTime);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.msg);
    }
}
