/*
 * A horizontal strip of images built from a list of URLs. initView creates the layout manager and
 * adapter once, and setImageUrls swaps the adapter's data. Each item loads its URL into the
 * KisoImageView of the item layout through the adapter's ImageLoader2 instance.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.List;

public class KisoImageRecycleView extends RecyclerView {

    private Context context;

    private ImageAdapter adapter;

    public KisoImageRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public KisoImageRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoImageRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new ImageAdapter();
        setAdapter(adapter);

    }

    public void setImageUrls(List<String> urls) {
        // setNewData replaces the adapter's whole list rather than appending to it.
        adapter.setNewData(urls);
    }


    private static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        /**
         * The loader instance is fetched once in the constructor and reused for every item bound.
         */
        private final ImageLoader2 imageLoader;

        public ImageAdapter() {
            super(R.layout.item_kiso_image);

            imageLoader = ImageLoader2.getInstance();

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindImage(helper, item);
        }

        protected void bindImage(BaseViewHolder helper, String imgUrl) {
            imageLoader.loadImage((KisoImageView) helper.getView(R.id.kisoImageView), imgUrl);
        }

    }
}
