/*
 * Older pull-to-refresh wrapper kept for comparison. It uses the same SwipeRefreshLayout and
 * BaseQuickAdapter pairing, but refresh runs at once with no handler delay. Load-more uses fixed
 * limits of 10 items per page and 1000 items in total. Callers supply RefreshCallback and
 * LoadMoreCallback; this view registers itself as the library listener and forwards to them. The
 * adapter must be set before setOnLoadMoreListener or setAutoLoadMoreSize.
 */
package com.renrenia.kisoframe.refresh.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.kisoframe.R;

/**
 * Description:旧刷新Copy，用来对比旧的刷新,
 * 封装{@link BaseQuickAdapter}和{@link SwipeRefreshLayout},实现上拉加载和下来刷新的UI效果
 */
public class KisoPullToRefreshViewCopy extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static String TAG="kiso_debug";
    /**
     * 下拉刷新的回调接口
     */
    public interface RefreshCallback {
        void onRefresh();
    }

    /**
     * 上拉加载的回调接口
     */
    public interface LoadMoreCallback {
        void onLoadMore();
    }
    public Context context;
    private LinearLayout container;
    private RecyclerView recyclerView;
    /**
     * hasMore and hasError are stored by setIsMore and setErr.
     */
    private boolean hasMore;
    private boolean hasError;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.LayoutManager layoutManager;
    private BaseQuickAdapter adapter;
    private RefreshCallback refreshListener;
    private LoadMoreCallback loadMoreListener;
    private int autoLoadMoreSize = 0;
    private int unusedLimit = 1000;
    private int currentCount = 0;//当前的数量
    private int spareCount = 0;
    /**
     * Starts false; setOnRefreshListener turns it on, and setRefreshEnabled can change it.
     */
    private boolean refreshEnabled = false;
    /**
     * Passed to loadMoreEnd once the 1000-item limit is hit, so the footer stays visible.
     */
    private boolean loadMoreEndFlag = false;


    public KisoPullToRefreshViewCopy(Context context) {
        super(context);
        initView();
    }

    public KisoPullToRefreshViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        Log.d(TAG, "initView.......初始化KisoPullToRefreshView");
        this.context = getContext();
        // With attachToRoot true, inflate returns the root, so container is this view itself and
        // the layout's children are already added.
        container = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.kiso_pull_to_refresh_view, this, true);
        recyclerView = (RecyclerView) container.findViewById(R.id.rv_list);
        swipeRefreshLayout = (SwipeRefreshLayout) container.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));

        // layoutManager is still null during construction, so a LinearLayoutManager is installed.
        recyclerView.setLayoutManager(layoutManager == null ? new LinearLayoutManager(this.context) : layoutManager);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(refreshEnabled);
    }


    public <T extends BaseQuickAdapter> void setAdapter(T adapter) {
        Log.d(TAG, "setAdapter.......初始化适配器");

        this.adapter = adapter;
        this.adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        this.adapter.setAutoLoadMoreSize(autoLoadMoreSize);
        // Sets the adapter on the RecyclerView directly instead of calling bindToRecyclerView.
        recyclerView.setAdapter(this.adapter);
        //初始定义
        currentCount = this.adapter.getData().size();
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh.......刷新");
        // Runs immediately on the pull, with no delay; load-more is switched off first, and
        // refreshListener must already be set.
        adapter.setEnableLoadMore(false);
        refreshListener.onRefresh();

    }

    @Override
    public void onLoadMoreRequested() {
        Log.d(TAG, "onLoadMoreRequested.......加载更多");
        // Refresh is disabled while deciding on load-more, then restored in both branches.
        swipeRefreshLayout.setEnabled(false);
        // Fewer than 10 items ends load-more and hides the footer, for example 6 items after the
        // first page.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
            swipeRefreshLayout.setEnabled(refreshEnabled);
        } else {
            // currentCount is set only in setAdapter, so this compares against the count when the
            // adapter was attached.
            if (currentCount >= 1000) {
                adapter.loadMoreEnd(loadMoreEndFlag);
            } else {
                loadMoreListener.onLoadMore();
            }

            swipeRefreshLayout.setEnabled(refreshEnabled);

        }
    }

    /**
     * 设置加载更多的布局
     */
    private void setupLoadMore() {
        // Installs the footer and sets the adapter again on the RecyclerView; reached only through
        // setOnLoadMoreListener.
        adapter.setLoadMoreView(new LoadMoreFooterView());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置下拉刷新监听
     *
     * @param callback 刷新回调
     */
    public void setOnRefreshListener(final RefreshCallback callback) {
        if (callback != null) {
            refreshListener = callback;
            // The view becomes the SwipeRefreshLayout listener and forwards pulls to the callback
            // through onRefresh.
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setRefreshing(false);
            refreshEnabled = true;
            swipeRefreshLayout.setEnabled(refreshEnabled);
        }
    }

    /**
     * 是否有请求发生错误
     *
     * @param error 是否出错
     */
    public void setErr(boolean error) {
        hasError = error;
    }


    /**
     * 设置上拉加载监听
     *
     * @param callback 加载回调
     */
    public void setOnLoadMoreListener(LoadMoreCallback callback) {
        if (callback != null) {
            setupLoadMore();
            loadMoreListener = callback;
            adapter.setOnLoadMoreListener(this);
            adapter.setEnableLoadMore(true);
        }
    }


    /**
     * 是否有更多数据
     *
     * @param more 是否有更多
     */
    public void setIsMore(boolean more) {
        hasMore = more;
    }

    /**
     * 是否有刷新功能
     *
     * @param enableRefresh 是否可刷新
     */
    public void setRefreshEnabled(boolean enableRefresh) {
        // Only stored; onLoadMoreRequested applies it to the SwipeRefreshLayout.
        refreshEnabled = enableRefresh;
    }

    /**
     * 自动刷新 item的数量
     *
     * @param autoLoadMoreSize 预加载的数量
     */
    public void setAutoLoadMoreSize(int autoLoadMoreSize) {
        // Stores the count and hands it to the adapter, which must be set first.
        if (this.autoLoadMoreSize >= 0) {
            this.autoLoadMoreSize = autoLoadMoreSize;
            adapter.setAutoLoadMoreSize(this.autoLoadMoreSize);
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }


}
