/*
 * Combines a SwipeRefreshLayout and a RecyclerView driven by a BaseQuickAdapter into one
 * pull-to-refresh, load-more view. Pulling calls onRefresh, which posts this view as a Runnable on
 * a handler; run then disables load-more and calls the refresh listener. Reaching the end calls
 * onLoadMoreRequested, which either ends paging or asks the load-more listener for more. After
 * loading, the caller reports back with onLoadComplete or onLoadFinished. These use currentCount,
 * pageSize, hasMore and hasError to settle the footer or stop the refresh spinner. The adapter
 * must be set before setOnLoadMoreListener and before any refresh runs.
 */
package com.renrenia.kisoframe.refresh.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.R;

import java.util.List;

/**
 * Description:封装SwipeRefreshLayout和BaseQuickAdapter,实现下拉刷新和上拉加载
 */
public class KisoPullToRefreshView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, Refreshable {

    /**
     * Created on the first refresh with the no-argument Handler constructor, so it posts to the
     * looper of the thread that calls onRefresh.
     */
    private static class RefreshHandler extends Handler {

    }

    /**
     * Callers implement these; the view registers itself with the library and forwards to them.
     */
    public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {

    }

    public interface LoadMoreListener extends BaseQuickAdapter.RequestLoadMoreListener {
    }


    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    protected ViewGroup container;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    private RefreshHandler refreshHandler;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Once currentCount reaches maxItems, load-more ends instead of calling the listener.
     */
    private int maxItems = 10000; //item的上限
    /**
     * Preload count handed to the adapter in setAdapter and setAutoLoadMoreSize.
     */
    private int autoLoadMoreSize = 0;
    /**
     * Items per page: a list shorter than this ends load-more, and with pageRule a total not
     * divisible by it does too.
     */
    private int pageSize = 10;
    private int refreshDelay = 300;//首次刷新的延时
    private int retryDelay = 100;//后续刷新的延时
    /**
     * Item count after the last finished load; previousCount holds the count before it, so
     * onLoadComplete can tell whether the page grew.
     */
    private int currentCount = 0;//当前的数量
    private int previousCount = 0;//先前的数量
    private boolean refreshEnabled = false;
    private boolean unusedFlag = false;
    private boolean loadMoreEndFlag = false;
    /**
     * true pages by counts in onLoadComplete, false trusts hasMore set by setHasMore.
     */
    private boolean pageRule = true;
    private boolean hasMore;
    /**
     * Set by setErr and cleared the next time a load-more completion reports failure.
     */
    private boolean hasError;
    public Context context;

    public KisoPullToRefreshView(Context context) {
        super(context);
        initView();
    }

    public KisoPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化View
     */
    protected void setInitView(Context context) {
        // Subclasses may override to inflate another layout; it must contain rv_list and
        // swipeLayout, and initView adds it at MATCH_PARENT because it is inflated unattached.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.kiso_pull_to_refresh_view, this, false);
    }

    private void initView() {
        this.context = getContext();
        // container must be set by setInitView before it is added and searched.
        setInitView(this.context);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = (RecyclerView) container.findViewById(R.id.rv_list);

        swipeRefreshLayout = (SwipeRefreshLayout) container.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setColorSchemeColors(AppContentFrame.getCachedResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(AppContentFrame.getCachedResources().getColor(R.color.white));
        // Called from the constructor, layoutManager is still null here, so a LinearLayoutManager
        // is always installed first.
        recyclerView.setLayoutManager(layoutManager == null ? new LinearLayoutManager(this.context) : layoutManager);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(refreshEnabled);
    }

    /**
     * 设置SwipeRefreshLayout的刷新状态
     *
     * @param refreshing 是否显示刷新
     */
    public void setRefreshing(boolean refreshing) {
        this.swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * 初始化数据适配器
     *
     * @param adapter 数据适配器
     * @param <T> 适配器类型
     */
    public <T extends BaseQuickAdapter> void setAdapter(T adapter) {
        this.adapter = adapter;
        this.adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        this.adapter.setAutoLoadMoreSize(autoLoadMoreSize);
        this.adapter.bindToRecyclerView(recyclerView);
        // Starting count for the paging checks in onLoadMoreRequested and onLoadComplete.
        this.currentCount = this.adapter.getData().size();
    }

    /**
     * Performs the same steps as setAdapter.
     */
    public <T extends BaseQuickAdapter> void setAdapterBindRecycle(T adapter) {
        this.adapter = adapter;
        this.adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        this.adapter.setAutoLoadMoreSize(autoLoadMoreSize);
        this.adapter.bindToRecyclerView(recyclerView);
        this.currentCount = this.adapter.getData().size();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * 添加头部
     *
     * @param view 头部View
     */
    public void addHeader(View view) {
        adapter.addHeaderView(view);
    }

    /**
     * 添加尾部
     *
     * @param view 尾部View
     */
    public void addFooter(View view) {
        adapter.addFooterView(view);
    }

    /**
     * 设置RecyclerView的布局
     *
     * @param layoutManager 布局管理器,为null时不设置
     * @return 设置的布局管理器
     */
    public RecyclerView.LayoutManager setRecyclerLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // A null argument changes nothing and null is returned.
        if (layoutManager == null) {
            layoutManager = null;
        } else {
            this.layoutManager = layoutManager;
            recyclerView.setLayoutManager(this.layoutManager);
        }
        return layoutManager;
    }

    /**
     * 刷新，需先设置刷新监听
     */
    public void refresh() {
        onRefresh();
    }

    /**
     * 延时执行下拉刷新,首次延时较长
     */
    @Override
    public void onRefresh() {
        // The first refresh waits refreshDelay (300 ms) and later ones wait retryDelay (100 ms);
        // both post this view, whose run does the work.
        if (refreshHandler == null) {
            refreshHandler = new RefreshHandler();
            refreshHandler.postDelayed(this, refreshDelay);
        } else {
            refreshHandler.postDelayed(this, retryDelay);
        }
    }

    /**
     * 下拉刷新的逻辑
     */
    @Override
    public void run() {
        // Load-more is turned off while refreshing; onLoadComplete or onLoadFinished turns it back
        // on. The refresh listener must be set.
        adapter.setEnableLoadMore(false);
        refreshListener.onRefresh();
    }

    /**
     * 加载更多:数据不足一页时结束加载,否则交给加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
        // Posting defers the decision to a later pass of the UI message queue.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(refreshEnabled);
                // With pageSize 10, 7 items mean the first page was short, so the footer ends and
                // hides.
                if (adapter.getData().size() < pageSize) {
                    adapter.loadMoreEnd(true);//数据不足一页,结束加载并隐藏加载更多布局
                } else {
                    // currentCount changes only in setAdapter, onLoadComplete and onLoadFinished,
                    // so this compares the count from the last finished load.
                    if (currentCount >= maxItems) {
                        adapter.loadMoreEnd(loadMoreEndFlag);
                    } else {
                        loadMoreListener.onLoadMoreRequested();
                    }

                    swipeRefreshLayout.setEnabled(refreshEnabled);

                }
            }

        });
    }

    public void setPageRule(boolean pageRule) {
        this.pageRule = pageRule;
    }

    public void onLoadComplete() {
        // isLoading tells a load-more completion apart from a refresh completion; a refresh
        // completion stops the spinner and re-enables load-more.
        if (adapter.isLoading()) {
            if (hasError) {
                hasError = false;
                adapter.loadMoreFail();
            } else {
                previousCount = currentCount;
                currentCount = adapter.getData().size();
                // With pageRule and pageSize 10, going from 10 to 20 items gives 20 > 10 and 20 %
                // 10 == 0, so more pages load; going from 20 to 25, or from 20 to 20, ends paging.
                if (pageRule) {
                    //按页大小判断
                    if (currentCount > previousCount && (currentCount % pageSize == 0)) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                } else {
                    //根据hasMore判断
                    if (hasMore) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(false);
                    }

                }
            }
        } else {
            currentCount = adapter.getData().size();
            swipeRefreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * 刷新或者加载完毕后
     *
     * @param more true加载更多 false不加载更多
     */
    public void onLoadFinished(boolean more) {
        // Same flow as onLoadComplete but the caller's flag decides; after a refresh it also sets
        // whether load-more is enabled.
        if (adapter.isLoading()) {
            if (hasError) {
                hasError = false;
                adapter.loadMoreFail();
            } else {
                if (more)
                    adapter.loadMoreComplete();//继续加载
                else adapter.loadMoreEnd(false);//关闭加载
            }
        } else {
            currentCount = adapter.getData().size();
            swipeRefreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(more);//恢复拉起加载
        }

    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Sets the footer and reattaches the adapter; called from setOnLoadMoreListener, so the
     * adapter must already be set.
     */
    protected void setupLoadMore() {
        adapter.setLoadMoreView(new LoadMoreFooterView());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置刷新
     *
     * @param listener 刷新监听
     */
    public void setOnRefreshListener(RefreshListener listener) {
        if (listener != null) {
            refreshListener = listener;
            // The view, not the caller's listener, becomes the SwipeRefreshLayout listener, so
            // each pull goes through the delayed onRefresh.
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setRefreshing(false);
            refreshEnabled = true;
            swipeRefreshLayout.setEnabled(refreshEnabled);
        }
    }



    /**
     * 刷新数据(替换原有数据源)
     *
     * @param newData 新数据
     * @param <T> 数据类型
     */
    public <T> void setNewData(List<T> newData) {
        adapter.setNewData(newData);
    }


    /**
     * 设置加载更多监听,需先设置适配器
     *
     * @param listener 加载更多监听
     */
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        if (listener != null) {
            setupLoadMore();
            loadMoreListener = listener;
            adapter.setOnLoadMoreListener(this);
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * 设置是否有网络错误
     *
     * @param error 是否出错
     */
    public void setErr(boolean error) {
        hasError = error;
    }


    /**
     * 设置是否刷新
     *
     * @param enableRefresh 是否可刷新
     */
    public void setRefreshEnabled(boolean enableRefresh) {
        // Only stored; it reaches the SwipeRefreshLayout on the next onLoadMoreRequested.
        refreshEnabled = enableRefresh;
    }

    /**
     * 设置自动加载 ,提前预加载的数
     *
     * @param value 预加载的数量,默认是0
     */
    public void setAutoLoadMoreSize(int value) {
        // Stores the count and passes it to the adapter, which must already be set.
        if (autoLoadMoreSize >= 0) {
            autoLoadMoreSize = value;
            adapter.setAutoLoadMoreSize(autoLoadMoreSize);
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * 设置点击监听
     *
     * @param itemClickListener 点击监听
     */
    public void setItemClickListener(SimpleClickListener itemClickListener) {
        // Touch listeners accumulate; each call adds another and none are removed here.
        if (itemClickListener != null) {
            recyclerView.addOnItemTouchListener(itemClickListener);
        }
    }

}
