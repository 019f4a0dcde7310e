/*
 * Lists the goods found for a SearchParamDto passed in the intent. Pull-to-refresh resets page to
 * 1 and load-more raises it; both then call loadGoods, which builds the query URL from the param,
 * the sort type and the page. The first page replaces the adapter data and later pages are
 * appended. The sort tabs change sortType and restart from page 1, while the larger flag picks
 * each item's type and span, applied to new items as they arrive and again to every loaded item
 * when it is toggled.
 */
package com.renrenia.czg.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.search.adapter.GoodsSearchAdapter;
import com.renrenia.czg.ui.search.model.GoodsSearchDto;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.czg.ui.shop.model.ThirdCategory;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品搜索结果：按关键字或品牌，五种排序，列表和大图切换
 */
public class GoodsListActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
    /**
     * Read from the "param" extra; it must be present, because the title and every query use it.
     */
    private SearchParamDto param;
    private KisoPullToRefreshView refreshView;
    private GoodsSearchAdapter adapter;
    /**
     * Page numbers start at 1, and page 1 means replacing the list instead of appending to it.
     */
    private int page = 1;
    private int sortType = ThirdCategory.key_goodslist_type_default;
    /**
     * Starts false, so goods first appear in the smaller layout.
     */
    private boolean larger;

    public static void start(Context context, SearchParamDto param) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        param = (SearchParamDto) getIntent().getSerializableExtra("param");
        setTitle(param.keyword);
        addSortTabs((TabLayout) findViewById(R.id.tl_sort));
        final TextView switchText = (TextView) findViewById(R.id.tv_switch);
        switchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the mode rewrites the type of every loaded item, then
                // notifyDataSetChanged rebinds all rows because their view types have changed.
                larger = !larger;
                switchText.setText(larger ? R.string.goods_list_smaller : R.string.goods_list_larger);
                for (GoodsSearchDto goods : adapter.getData()) {
                    setItemType(goods);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new GoodsSearchAdapter();
        refreshView = (KisoPullToRefreshView) findViewById(R.id.kisoPullToRefreshView);
        // The grid has two columns; the span stored on each item by setItemType decides how much
        // of a row it takes.
        refreshView.setRecyclerLayoutManager(new GridLayoutManager(this, 2));
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // The first load is started through the refresh view, so it follows the same path as a
        // pull-to-refresh.
        refreshView.refresh();
    }

    /**
     * 排序 tab 的位置就是 ThirdCategory 的排序 key
     */
    private void addSortTabs(TabLayout tabLayout) {
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab doesn't start a second load.
        for (String title : getResources().getStringArray(R.array.goods_sorts)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new sort restarts from page 1 through refresh; selecting the tab that is
                // already selected does nothing.
                sortType = tab.getPosition();
                refreshView.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Type and span are set together so the adapter's view type and the grid's span always match
     * the current mode.
     */
    private void setItemType(GoodsSearchDto goods) {
        if (larger) {
            goods.setItemType(GoodsSearchDto.type_larger, GoodsSearchDto.span_larger);
        } else {
            goods.setItemType(GoodsSearchDto.type_smaller, GoodsSearchDto.span_smaller);
        }
    }

    public void loadGoods() {
        // Type 2 queries by id and every other type by keyword; for type 3, keyword "tea",
        // sortType 0 and page 1 the URL ends in "?type=3&keyword=tea&sortType=0&pageNum=1".
        String condition = param.type == 2 ? "id=" + param.id : "keyword=" + param.keyword;
        ApiRequests.request(ApiUrls.GOODS_SEARCH + "?type=" + param.type + "&" + condition + "&sortType=" + sortType + "&pageNum=" + page,
                new ObjectCallback<ThirdCategory>(ThirdCategory.class) {
                    @Override
                    public void onSuccess(ThirdCategory result, Call call, Response response) {
                        // New items get the current mode before they reach the adapter.
                        for (GoodsSearchDto goods : result.resultData) {
                            setItemType(goods);
                        }
                        if (page == 1) {
                            adapter.setNewData(result.resultData);
                        } else {
                            adapter.addData(result.resultData);
                        }
                        // isHasMore tells the refresh view whether load-more may be requested
                        // again.
                        refreshView.onLoadFinished(result.isHasMore());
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
        // The page is raised before the request, so loadGoods always asks for the page held in the
        // field.
        page++;
        loadGoods();
    }
}
