/*
 * Multi-item adapter that declares two view fields bound by its view binder and overrides both
 * binding hooks with empty bodies, so its rows keep their inflated layouts unchanged.
 */
package com.renrenia.czg.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrenia.czg.R;

public class StoreHomeAdapter extends StoreHomeGoodsAdapter<MultiItemEntity> {

    @BindView(R.id.rootLayout)
    RelativeLayout rl;
    @BindView(R.id.sell_title_tv)
    TextView sellTitleTv;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

}
