/*
 * Shows a paged two-column grid of goods in one second-level category, filtered by a third-level
 * tab row and ordered by a sort tab row. One listener serves both rows, and on any selection it
 * reads both rows' current positions into thirdCategoryId and sortType before refreshing the list.
 * The third-level tabs come from the server: the first response is kept in secondCategory, and its
 * thirdCategorys become the tabs, with an all tab first. Refresh resets page to 1 and load-more
 * increments it, and both go through loadGoods.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.search.adapter.GoodsSearchAdapter;
import com.renrenia.czg.ui.shop.model.SecondCategory;
import com.renrenia.czg.ui.shop.model.ThirdCategory;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 二级分类的商品：三级分类筛选（第一个是全部）和排序，分页
 */
public class SecondCategoryActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
    KisoPullToRefreshView kisoPullToRefreshView;
    private TabLayout thirdTabs;
    private TabLayout sortTabs;
    private GoodsSearchAdapter adapter;
    /**
     * Holds the first response only; the listener maps third-level tab positions into its
     * thirdCategorys list.
     */
    private SecondCategory secondCategory;
    private String secondCategoryId;
    /**
     * An empty string means no third-level filter and is sent as an empty query value.
     */
    private String thirdCategoryId = "";
    private TabLayout.OnTabSelectedListener onTabSelected;
    private int sortType = ThirdCategory.key_goodslist_type_default;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_category);
        secondCategoryId = getIntent().getStringExtra("secondCategoryId");
        setTitle(getIntent().getStringExtra("secondCategoryName"));
        ButterKnife.bind(this);
        thirdTabs = (TabLayout) findViewById(R.id.tl_third);
        sortTabs = (TabLayout) findViewById(R.id.tl_sort);
        for (String title : getResources().getStringArray(R.array.goods_sorts)) {
            // Sort tabs are added before the listener is attached, so the automatic selection of
            // the first added tab triggers no reload.
            sortTabs.addTab(sortTabs.newTab().setText(title));
        }
        onTabSelected = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int third = thirdTabs.getSelectedTabPosition();
                // Tab 0 is all, and tab k maps to thirdCategorys index k - 1, so tab 3 filters by
                // the third entry. Before the tabs exist the selected position is -1, which also
                // gives no filter.
                thirdCategoryId = third > 0 ? secondCategory.thirdCategorys.get(third - 1).id : "";
                // 排序 tab 的位置就是 ThirdCategory 的排序 key
                sortType = sortTabs.getSelectedTabPosition();
                kisoPullToRefreshView.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        sortTabs.addOnTabSelectedListener(onTabSelected);
        thirdTabs.addOnTabSelectedListener(onTabSelected);
        adapter = new GoodsSearchAdapter();
        kisoPullToRefreshView.setRecyclerLayoutManager(new GridLayoutManager(this, 2));
        kisoPullToRefreshView.setAdapter(adapter);
        kisoPullToRefreshView.setOnRefreshListener(this);
        kisoPullToRefreshView.setOnLoadMoreListener(this);
        kisoPullToRefreshView.refresh();
    }

    public void loadGoods() {
        // For example, category 12 on page 2 with no filter and sort 1 gives SECOND_CATEGORY +
        // 12/2?thirdCategoryId=&sortType=1.
        ApiRequests.request(ApiUrls.SECOND_CATEGORY + secondCategoryId + "/" + page + "?thirdCategoryId=" + thirdCategoryId + "&sortType=" + sortType,
                new ObjectCallback<SecondCategory>(SecondCategory.class) {
                    @Override
                    public void onSuccess(SecondCategory result, Call call, Response response) {
                        // 三级分类只在第一次返回时建 tab
                        if (secondCategory == null) {
                            secondCategory = result;
                            // 建 tab 时不重新加载：这一页已经是"全部"的结果
                            thirdTabs.removeOnTabSelectedListener(onTabSelected);
                            thirdTabs.addTab(thirdTabs.newTab().setText(R.string.category_all), true);
                            for (SecondCategory.ThirdCategorys third : result.thirdCategorys) {
                                // Tabs are added unselected and in response order, so tab i + 1
                                // lines up with thirdCategorys index i for the listener.
                                thirdTabs.addTab(thirdTabs.newTab().setText(third.categoryName), false);
                            }
                            thirdTabs.addOnTabSelectedListener(onTabSelected);
                        }
                        // The local page decides between replace and append; a refresh after a tab
                        // change starts again at page 1.
                        if (page == 1) {
                            adapter.setNewData(result.goodsList);
                        } else {
                            adapter.addData(result.goodsList);
                        }
                        kisoPullToRefreshView.onLoadFinished(result.isHasMore());
                    }
                }, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGoods();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadGoods();
    }
}
