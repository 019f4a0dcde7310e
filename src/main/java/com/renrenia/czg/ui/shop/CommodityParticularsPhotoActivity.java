/*
 * Full-screen swipeable viewer for a list of image URLs passed in the intent, opened at a given
 * index. onCreate reads the URL list and the start index, fills the counter label, then installs a
 * PagerAdapter that builds one KisoImageView per page and loads its URL through the app image
 * manager. A page-change listener keeps the counter label in step with the shown page, and tapping
 * the close image finishes the activity.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.view.HackyViewPager;
import com.renrenia.kisoframe.base.BaseActivity;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.ArrayList;

/**
 * 评价图片浏览：list_img 图片地址，list_pos 首先显示的位置
 */
public class CommodityParticularsPhotoActivity extends BaseActivity {

    HackyViewPager commodityParticularsPhotoViewPager;
    ImageView commodityParticularsPhotoImv;
    TextView commodityParticularsPhotoNum;
    TextView commodityParticularsPhotoTv;

    public ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views are inflated
        // with the no-action-bar style.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_particulars_photo);
        ButterKnife.bind(this);
        images = getIntent().getStringArrayListExtra("list_img");
        int position = getIntent().getIntExtra("list_pos", 0);

        // The counter is split over two labels that read together as 图片(k/N): this one holds the
        // fixed total and the other holds the 1-based current index, so list_pos 2 with five
        // images shows 图片(3 and /5).
        commodityParticularsPhotoNum.setText("/" + images.size() + ")");
        commodityParticularsPhotoTv.setText("图片(" + (position + 1));
        commodityParticularsPhotoImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Enter and Exit trace calls bracket the handler body, which here only closes
                // the viewer.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        commodityParticularsPhotoViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the image view itself as the page key, so a page matches
                // its object only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                KisoImageView imageView = new KisoImageView(CommodityParticularsPhotoActivity.this);
                AppContent.getImageManager().loadImage(imageView, images.get(position));
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        commodityParticularsPhotoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                commodityParticularsPhotoTv.setText("图片(" + (position + 1));
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The start page is selected only after setAdapter because a ViewPager without an adapter
        // ignores setCurrentItem; a missing list_pos opens the first image.
        commodityParticularsPhotoViewPager.setCurrentItem(position);
    }

    @Override
    public ViewGroup getContentContainer() {
        return commodityParticularsPhotoViewPager;
    }
}
