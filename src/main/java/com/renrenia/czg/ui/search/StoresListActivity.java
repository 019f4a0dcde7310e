/*
 * Lists stores that match a keyword, page by page, and opens a store's goods screen on tap.
 * onCreate reads the SearchParamDto passed by start; its keyword sets the title and goes into
 * every request URL. Pull-to-refresh resets the shared page counter to 1 and load-more raises it.
 * The success callback reads that counter when the response arrives, not when the request was
 * sent, and uses it to choose between replacing and appending the adapter data.
 */
package com.renrenia.czg.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.czg.ui.search.model.StoresSearchBean;
import com.renrenia.czg.ui.store.StoreGoodsBaseActivity;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺搜索结果，按页加载，点击进入店铺
 */
public class StoresListActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
    private SearchParamDto param;
    private KisoPullToRefreshView refreshView;
    private BaseQuickAdapter<StoresSearchBean, BaseViewHolder> adapter;
    /**
     * Page to request next. It starts at 1, and a response for page 1 replaces the whole list.
     */
    private int page = 1;

    /**
     * Sends the search condition as a Serializable extra under "param", which onCreate reads back.
     * It must be non-null, because onCreate reads its keyword at once.
     */
    public static void start(Context context, SearchParamDto param) {
        Intent intent = new Intent(context, StoresListActivity.class);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_heat);
        param = (SearchParamDto) getIntent().getSerializableExtra("param");
        setTitle(param.keyword);
        // Each row shows the logo, the store name and one summary line; for example, score 4.8, a
        // city name and 120 goods read "评分4.8  <city>  120件商品".
        adapter = new BaseQuickAdapter<StoresSearchBean, BaseViewHolder>(R.layout.item_stores_search) {
            @Override
            protected void convert(BaseViewHolder helper, StoresSearchBean item) {
                AppContent.getImageManager().display((KisoImageView) helper.getView(R.id.kisoImageView), item.merchantLogo);
                helper.setText(R.id.tv_store_name, item.storeName);
                helper.setText(R.id.tv_store_mark, "评分" + item.totalScore + "  " + item.cityName + "  " + item.prodCount + "件商品");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Looks up the row in the adapter's current data, so the id comes from the list as
                // it stands after the latest refresh or appended page.
                StoreGoodsBaseActivity.start(context, adapter.getData().get(position).id);
            }
        });
        refreshView = (KisoPullToRefreshView) findViewById(R.id.pullToRefreshRecyclerView);
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Starts the first load through the refresh listener, which sets page to 1 before calling
        // loadStores.
        refreshView.refresh();
    }

    public void loadStores() {
        // Keyword and page are joined into the query string; for keyword "shoes" and page 2 the
        // URL ends with "?keyword=shoes&pageNum=2".
        ApiRequests.request(ApiUrls.STORES_SEARCH + "?keyword=" + param.keyword + "&pageNum=" + page,
                new ObjectCallback<List<StoresSearchBean>>(new TypeToken<List<StoresSearchBean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(List<StoresSearchBean> stores, Call call, Response response) {
                        // Page 1 drops any earlier rows, for example after a pull-to-refresh;
                        // every later page is appended below what is shown.
                        if (page == 1) {
                            adapter.setNewData(stores);
                        } else {
                            adapter.addData(stores);
                        }
                        // Ends the refresh or load-more indicator once the rows are in place.
                        refreshView.onLoadComplete();
                    }
                }, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadStores();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises the counter before loading so the request asks for the next page; after pages 1
        // and 2 have loaded, this asks for page 3.
        page++;
        loadStores();
    }
}
