/*
 * Base screen that shows a store header above a subclass layout. setContentView installs a shell
 * with a toolbar, store name, logo, ad image and a collect control, inflates the subclass layout
 * into contentLayout3, then loads the store info. The store response fills the header and sets
 * isFavourite, which picks between two mirrored styles of the collect control. addFavourite and
 * removeFavourite send POST or DELETE to the store favourite URL and apply those same styles on
 * success. goodsId must be set before setContentView, since every request appends it to its URL.
 */
package com.renrenia.czg.base;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.bean.TopStore;
import com.renrenia.kisoframe.base.BaseActivity;
import com.renrenia.kisoframe.image.ImageOptions;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.widget.KisoImageView;

import okhttp3.Call;
import okhttp3.Response;

public class BaseGoodsNavigationActivity extends BaseActivity {
    public TextView storeNameView;
    protected String goodsId;
    /**
     * 下面继承的contentLayout3
     */
    protected FrameLayout contentLayout3;
    protected CoordinatorLayout coordinatorLayout;
    protected Toolbar toolbar3;
    public RelativeLayout storeInfoLayout;
    public KisoImageView storeLogoView;
    public TextView collectTextView;
    public RelativeLayout collectLayout;
    public KisoImageView topAdView;
    public ImageView collectButton;
    /**
     * Favourite flag from the last store response; loadStoreInfo uses whether it is empty to
     * choose the collect style.
     */
    public String isFavourite;

    @Override
    public ViewGroup getContentContainer() {
        // Returns null until setContentView has run, because contentLayout3 is assigned there.
        return getContentLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the no-action-bar theme is in effect when the
        // window is created.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

    }

    public FrameLayout getContentLayout() {
        return contentLayout3;
    }


    @Override
    public void setContentView(int layoutResID) {
        // The shell layout becomes the root, and layoutResID is inflated into contentLayout3
        // below.
        super.setContentView(R.layout.activity_base_goods_navigation);
        this.coordinatorLayout = ButterKnife.findById(this, R.id.coordinatorLayout);
        this.toolbar3 = ButterKnife.findById(this, R.id.base_goods_toolbar);
        setSupportActionBar(toolbar3);
        toolbar3.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        this.contentLayout3 = ButterKnife.findById(this, R.id.base_goods_content_main);
        contentLayout3.addView(getLayoutInflater().inflate(layoutResID, null));
        // The header views are looked up after the shell is in place, and loadStoreInfo starts
        // only after that because its callback writes to these views.
        storeNameView = (TextView) findViewById(R.id.base_goods_tv);
        storeInfoLayout = (RelativeLayout) findViewById(R.id.base_goods_ll);
        storeLogoView = (KisoImageView) findViewById(R.id.base_goods_imv);
        topAdView = (KisoImageView) findViewById(R.id.base_goods_imv1);
        collectButton = (ImageView) findViewById(R.id.base_goods_collect_btn);
        collectLayout = (RelativeLayout) findViewById(R.id.base_goods_collect_rl);
        collectTextView = (TextView) findViewById(R.id.base_goods_collect_tv);
        loadStoreInfo();
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if ("".equals(isFavourite)) {
                    removeFavourite();
                    isFavourite = "";
                } else {
                    addFavourite();
                    isFavourite = "";
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Posts to the favourite URL for goodsId. Only on success does the control switch to the
     * selected style (selected icon, white background, commodityPrColor text), so a failed request
     * leaves it as it was.
     */
    public void addFavourite() {
        ApiRequests.post(ApiUrls.storeFavouriteUrl + goodsId, "", new ObjectCallback<String>(String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                collectButton.setBackgroundResource(R.mipmap.store_collect_icon_sel);
                collectLayout.setBackgroundColor(getResources().getColor(R.color.white));
                collectTextView.setText("");
                collectTextView.setTextColor(getResources()
                        .getColor(R.color.commodityPrColor));
            }
        }, BaseGoodsNavigationActivity.this);
    }

    /**
     * Mirror of addFavourite using DELETE. On success it restores the normal style: normal icon,
     * commodityPrColor background and white text.
     */
    public void removeFavourite() {
        ApiRequests.delete(ApiUrls.storeFavouriteUrl + goodsId, new ObjectCallback<String>(String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                collectButton.setBackgroundResource(R.mipmap.store_collect_icon_nor);
                collectLayout.setBackgroundColor(getResources().getColor(R.color.commodityPrColor));
                collectTextView.setText("");
                collectTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }, BaseGoodsNavigationActivity.this);
    }

    private void loadStoreInfo() {
        ApiRequests.get(ApiUrls.topStoreUrl + goodsId,
                new ObjectCallback<TopStore>(TopStore.class) {
                    @Override
                    public void onSuccess(TopStore topStore, Call call, Response response) {
                        // The name is applied only when a store object came back, and it goes to
                        // both the header text and the activity title.
                        if (topStore.store != null) {
                            storeNameView.setText(topStore.store.storeName);
                            setTitle(topStore.store.storeName);
                        }

                        isFavourite = topStore.isFavourite;
                        // Uses the same two styles as the favourite requests: an empty flag gives
                        // the normal style, anything else gives the selected style.
                        if (isFavourite.equals("")) {
                            collectButton.setBackgroundResource(R.mipmap.store_collect_icon_nor);
                            collectLayout.setBackgroundColor(getResources()
                                    .getColor(R.color.commodityPrColor));
                            collectTextView.setText("");
                            collectTextView.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            collectButton.setBackgroundResource(R.mipmap.store_collect_icon_sel);
                            collectLayout.setBackgroundColor(getResources().getColor(R.color.white));
                            collectTextView.setText("");
                            collectTextView.setTextColor(getResources()
                                    .getColor(R.color.commodityPrColor));
                        }
                        LogUtil2.logError("", topStore.isFavourite);
                        // Each image load has its own try block, so a missing store or ad (a null
                        // reference here) skips only that image and the other still loads.
                        try {
                            AppContent.getImageManager()
                                    .displayScaledImage(storeLogoView, topStore.store.merchantLogo, ImageOptions.defaultOptions, ImageView.ScaleType.FIT_XY);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            AppContent.getImageManager()
                                    .displayScaledImage(topAdView, topStore.topAd.img, ImageOptions.defaultOptions, ImageView.ScaleType.FIT_XY);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }, BaseGoodsNavigationActivity.this);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
