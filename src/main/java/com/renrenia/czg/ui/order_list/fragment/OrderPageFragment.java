/*
 * Shows one pull-to-refresh order list that loads page by page and is filtered by the order status
 * and after-sale type in its arguments. Nothing is built until lazyLoad runs. lazyLoad connects
 * the refresh view to an OrderListAdapter, starts the first refresh, and attaches an
 * OrderActionHelper whose refreshOrders reloads page 1. onRefresh and onLoadMoreRequested set
 * pageIndex and call loadOrders. loadOrders posts the filters to ORDER_LIST, then replaces the
 * list for page 1 or appends later pages. onDestroyView stops the adapter's timers and releases
 * the helper.
 */
package com.renrenia.czg.ui.order_list.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.order_list.adapter.OrderActionHelper;
import com.renrenia.czg.ui.order_list.adapter.OrderListAdapter;
import com.renrenia.czg.ui.order_list.model.OrderDataHelper;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.czg.ui.order_list.model.OrderManageBean;
import com.renrenia.kisoframe.base.BaseLazyFragment;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/*****************************************************
 * 订单分页项
 *****************************************************/
public class OrderPageFragment extends BaseLazyFragment implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {
	private KisoPullToRefreshView refreshView;
	private OrderListAdapter adapter;
	private OrderActionHelper actionHelper;

	private String pageType = OrderStatusHelper.TYPE_ORDER_STATUS_ALL;
	/** 售后状态 */
	private String afterSaleType = "";

	/**
	 * Used for status pages that have no after-sale type; the after-sale parameter is still sent
	 * with every request.
	 */
	public static OrderPageFragment newInstance(String pageType) {
		return newInstance(pageType, "");
	}

	public static OrderPageFragment newInstance(String pageType, String pageSaleType) {
		Bundle args = new Bundle();
		// These keys must match the ones read in onCreate.
		args.putString("KEY_PAGE_TYPE", pageType);
		args.putString("KEY_PAGE_TYPE_SELL_AFTER", pageSaleType);
		OrderPageFragment fragment = new OrderPageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取上一页面传递过来的值
		pageType = getArguments().getString("KEY_PAGE_TYPE");
		afterSaleType = getArguments().getString("KEY_PAGE_TYPE_SELL_AFTER");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_kiso_refresh_simple, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected void lazyLoad() {
		// 配置列表控件
		setupRefreshView();
	}

	@Override
	protected void onVisibilityChanged(boolean visible) {
	}

	private void setupRefreshView() {
		refreshView = (KisoPullToRefreshView) getView().findViewById(R.id.kisoPullToRefreshView);

		// 配置适配器
		adapter = new OrderListAdapter(getActivity());
		refreshView.setPageRule(false);
		refreshView.setAdapter(adapter);
		refreshView.setOnRefreshListener(this);
		refreshView.setOnLoadMoreListener(this);
		refreshView.setRefreshing(true);
		refreshView.refresh();

		// 订单操作帮助
		actionHelper = new OrderActionHelper(this) {
			@Override
			public void refreshOrders() {
				onRefresh();
			}
		};
		// The adapter passes action-button clicks and order expiry to the helper.
		adapter.setListener(actionHelper);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		/** 释放适配器 */
		if (adapter != null) {
			// Stops the adapter's timers when the view is destroyed.
			adapter.cancelAllTimers();
		}

		/** 释放操作帮助 */
		if (actionHelper != null) {
			// Cancels requests tagged with the helper and closes its cancel dialog, then drops the
			// reference.
			actionHelper.release();
			actionHelper = null;
		}
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 makes the result replace the whole list.
		pageIndex = 1;
		loadOrders(pageIndex);
	}

	/**
	 * Shared by refresh and load-more. loadOrders receives its own copy, so each response knows
	 * which page it answers.
	 */
	private int pageIndex = 1;

	@Override
	public void onLoadMoreRequested() {
		// Incremented before the request: after pages 1 and 2, the next request asks for 3 and its
		// result is appended.
		pageIndex += 1;
		loadOrders(pageIndex);
	}

	/**
	 * 获取订单列表数据
	 */
	private void loadOrders(final int pageIndex) {
		final HashMap<String, String> params = new HashMap<>();
		params.put("pageIndex", pageIndex + "");
		params.put("orderStatus", pageType);
		params.put("afterSaleType", afterSaleType);

		ApiRequests.post(ApiUrls.ORDER_LIST, params, new ObjectCallback<OrderManageBean>(OrderManageBean.class) {
			@Override
			public void onSuccess(OrderManageBean bean, Call call, Response response) {
				handleResult(bean, call, response);
			}

			public void handleResult(OrderManageBean bean, Call call, Response response) {
				// Page 1 replaces the data, and pages 2 and above append to it. A value below 1
				// changes no data and only updates hasMore and the load state.
				if (pageIndex == 1) {
					adapter.setNewData(OrderDataHelper.convertList(bean));
				} else if (pageIndex > 1) {
					adapter.addData(OrderDataHelper.convertList(bean));
				}
				// The server's hasMore decides whether load-more can fire again. onLoadComplete
				// tells the view this load has finished.
				refreshView.setHasMore(bean.isHasMore());
				refreshView.onLoadComplete();
			}
		}, this);
	}
}
