/*
 * Base screen for a brand sale page that swaps in a fixed shell layout with a toolbar and banner
 * and places the subclass layout inside it. setContentView then requests one page of the sale's
 * goods at once. Subclasses must set targetId, adapter and refreshView before calling
 * setContentView, because the request URL and the response handler use them. sortType, isDesc and
 * pageNum are read each time a request is built. Page 1 replaces the adapter's list and later
 * pages are appended.
 */
package com.renrenia.czg.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.BrandSpecialAdapter;
import com.renrenia.czg.ui.bean.BrandSpecial;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.kisoframe.base.BaseActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoImageView;

import okhttp3.Call;
import okhttp3.Response;

/*
* 品牌特卖
* */

public class BaseBrandSpecialActivity extends BaseActivity {
    protected Toolbar toolbar2;
    protected FrameLayout contentLayout2;
    /**
     * Query values sent with every request; pageNum starts at 1, the first page.
     */
    public int sortType = 0;
    public int isDesc = 0;
    public int pageNum = 1;
    public KisoImageView bannerImage;
    /**
     * 适配器
     */
    protected BrandSpecialAdapter adapter;

    protected KisoPullToRefreshView refreshView;
    protected String targetId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate so the window is created without an
        // action bar; setContentView then installs toolbar2 in its place.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

    }

    @Override
    public ViewGroup getContentContainer() {
        return contentLayout2;
    }
    @Override
    public void setContentView(int layoutResID) {
        // The requested layout does not become the root; it is inflated into contentLayout2, which
        // getContentContainer returns.
        super.setContentView(R.layout.activity_superior_products);
        this.toolbar2 = ButterKnife.findById(this, R.id.base_goods_toolbar_too);
        this.bannerImage = ButterKnife.findById(this, R.id.base_superior_products_imv);
        setSupportActionBar(toolbar2);
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        this.contentLayout2 = ButterKnife.findById(this, R.id.base_goods_superior_products);
        contentLayout2.addView(getLayoutInflater().inflate(layoutResID, null));

        loadData();
    }
    public void loadData(){
        // The page number is copied now because pageNum may change before the response arrives;
        // replace-or-append and the rollback on error both use this copy.
        final int requestedPage = pageNum;
        ApiRequests.get(ApiUrls.brandSpecialUrl+targetId+"?pageNum="+pageNum+"&sortType="+sortType+"&isDesc="+isDesc
                ,new ObjectCallback<BrandSpecial>(BrandSpecial.class){

                    @Override
                    public void onSuccess(final BrandSpecial brand, Call call, Response response) {
                        AppContent.getImageManager().displayImage(bannerImage,brand.activeImgUrl);
                        if (requestedPage == 1) {
                            adapter.setNewData(brand.goods.list);
                        } else {
                            adapter.addData(brand.goods.list);
                        }
                        refreshView.onLoadComplete();
                        // The listener is set again after each successful load. It reads the goods
                        // id from the adapter's current data at the tapped position, so appended
                        // pages are covered.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                CommodityParticularsActivity.start(context,BaseBrandSpecialActivity.this.adapter.getData().get(position).goodsId,"1");
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed later page is asked for again on the next load-more.
                        refreshView.setErr(requestedPage > 1);
                        if (requestedPage > 1) {
                            // Example: a failed request for page 3 sets pageNum back to 2. A
                            // failed page 1 leaves pageNum unchanged and passes false to setErr.
                            pageNum = requestedPage - 1;
                        }
                        // This call is made in both the success and error callbacks, so the
                        // refresh view leaves its loading state whatever the outcome.
                        refreshView.onLoadComplete();
                    }
                },this);
    }
}
