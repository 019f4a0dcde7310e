/*
 * Base screen for a curated product collection. setContentView installs a shell with a toolbar and
 * banner, inflates the subclass layout into contentLayout4 and loads the channel list. The
 * response sets the banner image and appends each channel's name and id to two parallel lists,
 * then notifies channelAdapter. Subclasses must assign channelAdapter and channelId before calling
 * setContentView.
 */
package com.renrenia.czg.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.SuperiorProductsPagerAdapter;
import com.renrenia.czg.ui.bean.CollectionOptimalTop;
import com.renrenia.kisoframe.base.BaseActivity;
import com.renrenia.kisoframe.image.ImageOptions;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BaseSuperiorProductsGoodsActivity extends BaseActivity {
    protected Toolbar toolbar4;
    protected FrameLayout contentLayout4;
    protected SuperiorProductsPagerAdapter channelAdapter;
    public List<String> categoryNames;
    /**
     * The same index in categoryNames and categoryIds refers to the same channel.
     */
    public ArrayList<String> categoryIds;
    public KisoImageView bannerImage;
    protected String channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        // The lists are created here because loadChannels appends to them, so they must exist
        // before its response is handled.
        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();

    }

    @Override
    public ViewGroup getContentContainer() {
        return this.contentLayout4;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Uses the same shell layout as the brand sale screen; the requested layout goes into
        // contentLayout4.
        super.setContentView(R.layout.activity_superior_products);
        this.toolbar4 = ButterKnife.findById(this, R.id.base_goods_toolbar_too);
        this.bannerImage = ButterKnife.findById(this, R.id.base_superior_products_imv);
        setSupportActionBar(toolbar4);
        toolbar4.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        this.contentLayout4 = ButterKnife.findById(this, R.id.base_goods_superior_products);
        contentLayout4.addView(getLayoutInflater().inflate(layoutResID, null));
        loadChannels();
    }

    public void loadChannels() {
        ApiRequests.get(ApiUrls.optimalCollectionUrl+channelId
                ,new ObjectCallback<CollectionOptimalTop>(  CollectionOptimalTop.class) {
                    @Override
                    public void onSuccess(CollectionOptimalTop top, Call call, Response response) {
                        AppContent.getImageManager()
                                .displayScaledImage(bannerImage,top.activeImgUrl, ImageOptions.defaultOptions, ImageView.ScaleType.FIT_XY);
                        // Entries are appended without clearing, so a repeated load adds to what
                        // is already there, and the adapter is notified after each entry added.
                        for (int i = 0; i < top.channel.size(); i++) {
                            categoryNames.add(top.channel.get(i).categoryName);
                            categoryIds.add(top.channel.get(i).id);
                            channelAdapter.notifyDataSetChanged();
                        }

                    }
                },this);
    }
}
