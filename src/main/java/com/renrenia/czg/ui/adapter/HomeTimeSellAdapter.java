/*
 * Shows each flash-sale entry as one row of item_home_time_sell_recyclerview holding its image and
 * recommendation text, with convert forwarding every row to bindItem. No click handling is
 * attached to these rows.
 */
package com.renrenia.czg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.FlashSale;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

public class HomeTimeSellAdapter extends BaseQuickAdapter<FlashSale.ResultDataBean, BaseViewHolder> {

    /**
     * The loader comes from ImageLoader2.getInstance() rather than from AppContent as in the other
     * adapters here.
     */
    private final ImageLoader2 imageLoader = ImageLoader2.getInstance();
    @Override
    protected void convert(BaseViewHolder baseViewHolder, FlashSale.ResultDataBean resultDataBean) {
        bindItem(baseViewHolder, resultDataBean);
    }
    public HomeTimeSellAdapter() {
        super(R.layout.item_home_time_sell_recyclerview);
    }

    protected void bindItem(BaseViewHolder holder, final FlashSale.ResultDataBean bean) {
        final KisoImageView kisoImageView = holder.getView(R.id.imageView);
        imageLoader.display(kisoImageView, bean.imgUrl);
        holder.setText(R.id.name_tv,bean.recommendWord);

    }
}
