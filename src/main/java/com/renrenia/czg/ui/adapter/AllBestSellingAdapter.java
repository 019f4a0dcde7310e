/*
 * Binds each best-selling entry to one row: the library calls convert for every item it shows, and
 * convert hands off to bindBestSelling, which loads the entry's image URL into the image view and
 * puts its ad name in the text below it.
 */
package com.renrenia.czg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.HomeBestSelling;
import com.renrenia.kisoframe.widget.KisoImageView;

public class AllBestSellingAdapter extends BaseQuickAdapter<HomeBestSelling.ResultDataBean, BaseViewHolder> {
    /**
     * This layout is inflated for every row, so it must contain the image and image_tv ids used in
     * binding.
     */
    public AllBestSellingAdapter() {
        super(R.layout.fragment_home_time_sell_iamge);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeBestSelling.ResultDataBean bean) {
        bindBestSelling(helper, bean);
    }

    /**
     *绑定热销商品
     */
    protected void bindBestSelling(BaseViewHolder helper, HomeBestSelling.ResultDataBean bean) {
        KisoImageView sortSecondImageKisoImageView =helper.getView(R.id.image);
        AppContent.getImageManager()
                .loadImage(sortSecondImageKisoImageView,bean.imgUrl);
        helper.setText(R.id.image_tv,bean.adName);
    }
}
