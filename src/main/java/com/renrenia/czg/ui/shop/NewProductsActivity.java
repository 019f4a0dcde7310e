/*
 * Shows a paged two-column grid of either new products (type "1") or more best sellers (any other
 * type), with default, sales and price sort tabs. Four fields, type, pageNum, sortType and isDesc,
 * make up the request query. Refresh resets pageNum to 1 and load-more increments it, while the
 * sort tabs change the sort fields and then restart through the pull view's refresh. Each response
 * replaces the list on page 1, appends on later pages, and tells the view whether more pages
 * exist.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.HomeNewProductsAdapter;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新品（"1"）或更多精品（"2"）：默认、销量、价格排序，分页
 */
public class NewProductsActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
    TextView brandSpecialDefault;
    TextView brandSpecialSell;
    TextView brandSpecialPic;
    LinearLayout takeGoodsPicClickLayout;
    LinearLayout brandSpecialLl;
    KisoPullToRefreshView pullToRefreshRecyclerView;
    private HomeNewProductsAdapter adapter;
    private String type;
    private int pageNum = 1;
    private int sortType = 0;
    private int isDesc = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_products);
        type = getIntent().getStringExtra("NewProducts");
        // Any type other than "1", including a missing extra, gets the more-best-sellers title.
        setTitle("1".equals(type) ? R.string.title_new_products : R.string.title_more_best_sellers);
        ButterKnife.bind(this);
        adapter = new HomeNewProductsAdapter();
        pullToRefreshRecyclerView.setRecyclerLayoutManager(new GridLayoutManager(this, 2));
        pullToRefreshRecyclerView.setAdapter(adapter);
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        pullToRefreshRecyclerView.setOnLoadMoreListener(this);
        // The first load is started through the pull view's refresh, the same path the sort tabs
        // use, rather than by calling loadProducts directly.
        pullToRefreshRecyclerView.refresh();
    }

    public void loadProducts() {
        // For example, type 1 on page 2 sorted by sales ascending sends
        // ?type=1&pageNum=2&sortType=1&isDesc=0.
        ApiRequests.request(ApiUrls.MORE_BEST_SELLING + "?type=" + type + "&pageNum=" + pageNum + "&sortType=" + sortType + "&isDesc=" + isDesc,
                new ObjectCallback<HomeMoreBestSelling>(HomeMoreBestSelling.class) {
                    @Override
                    public void onSuccess(HomeMoreBestSelling products, Call call, Response response) {
                        // The local pageNum at reply time decides between replace and append.
                        if (pageNum == 1) {
                            adapter.setNewData(products.resultData);
                        } else {
                            adapter.addData(products.resultData);
                        }
                        pullToRefreshRecyclerView.onLoadFinished(products.isHasMore());
                    }
                }, this);
    }

    void clickPageViewTabs(View view) {
        switch (view.getId()) {
            case R.id.brand_special_default:
                sortType = 0;
                isDesc = 0;
                break;
            case R.id.brand_special_sell:
                sortType = 1;
                isDesc = 0;
                break;
            case R.id.take_goods_pic_click_layout:
                // 已按价格排序时再点一次换成降序，再点换回升序
                isDesc = sortType == 2 && isDesc == 0 ? 1 : 0;
                sortType = 2;
                break;
        }
        // Default and sales taps set isDesc 0 and leave price sort, so the label falls back to
        // 价格↑.
        brandSpecialPic.setText(sortType == 2 && isDesc == 1 ? "价格↓" : "价格↑");
        pullToRefreshRecyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadProducts();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        loadProducts();
    }
}
