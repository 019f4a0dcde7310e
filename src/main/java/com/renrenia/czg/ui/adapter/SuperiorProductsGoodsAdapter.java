/*
 * Shows each item of the collection list as one item_superior_products_goods row with its image,
 * name, lowest price and praise rate, and opens product details when the row is tapped. convert
 * passes each row to bindItem, which sets every view and its listener from the bean alone, so
 * nothing carries over between rows.
 */
package com.renrenia.czg.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.CollectionOptimal;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

public class SuperiorProductsGoodsAdapter extends BaseQuickAdapter<CollectionOptimal.ResultDataBean, BaseViewHolder>
{

    private final ImageLoader2 imageLoader = AppContent.getImageManager();

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CollectionOptimal.ResultDataBean resultDataBean) {
        bindItem(baseViewHolder, resultDataBean);
    }
    public SuperiorProductsGoodsAdapter()
    {
        super(R.layout.item_superior_products_goods);
    }

    protected void bindItem(BaseViewHolder holder, final CollectionOptimal.ResultDataBean bean)
    {
        KisoImageView imageView = holder.getView(R.id.sort_home_goods_image);
        imageLoader.display(imageView, bean.imageAddress);

        holder.setText(R.id.sort_home_goods_name_tv, bean.goodsName);
        holder.setText(R.id.sort_home_goods_price_tv, "¥" + bean.minPrice);
        // Builds the rating label from applauseRate and a percent sign; for example, 98 is shown
        // as the praise prefix followed by "98%".
        holder.setText(R.id.sort_home_goods_cell_count_tv, "好评" + bean.applauseRate + "%");
        LinearLayout goodsLayout = holder.getView(R.id.sort_home_goods_ll);
        goodsLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Opens the details with "1", the same value the hot-goods rows of
                // SorteHomeAdapter pass. The listener is replaced on each bind, so a recycled row
                // opens its current product.
                CommodityParticularsActivity.start(mContext,bean.goodsId,"1");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
