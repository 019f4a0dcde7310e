/*
 * Bulletin bar built on ViewFlipper. setAdapter replaces all pages with one view per adapter item;
 * each page reports its own position to the shared listener when clicked. The bar flips every 3000
 * ms when there are two or more pages. The listener is read at click time, so it can be set before
 * or after the adapter.
 */
package com.renrenia.czg.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.renrenia.czg.view.banner.adapter.BannerAdapter;

/**
 * 公告栏：适配器的每一项一页，每 3 秒翻到下一页，点击报告当前页
 */
public class KisoMessageBannerView extends ViewFlipper {

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    private OnBulletinItemClickListener listener;

    public KisoMessageBannerView(Context context) {
        this(context, null);
    }

    public KisoMessageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAdapter(BannerAdapter adapter) {
        // Stopping and clearing first means a second setAdapter keeps neither the old pages nor
        // the old flipping.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each page captures its own index, so a click reports the page that was tapped.
            final int position = i;
            View page = adapter.getItemView(i);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBulletinItemClick(position);
                    }
                }
            });
            addView(page);
        }
        // With zero or one page, flipping stays off.
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.listener = listener;
    }
}
