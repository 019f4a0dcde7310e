/*
 * Shows the signed-in user's cart as a paged list with a summary bar, and turns user actions into
 * cart API calls. onCreateView binds the submit button and registers on the event bus; lazyLoad
 * then looks up the views and builds the adapter, and the event handlers return early until
 * refreshView exists. Pull-to-refresh and load-more share pageIndex through loadCart, which
 * replaces the list for page 1 and appends for later pages. Adapter callbacks keep the total, the
 * check-all box and the submit label in step, amount edits go out as PUT, and the host menu's
 * delete sends the checked ids as DELETE.
 */
package com.renrenia.czg.ui.cart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.bean.OrderMode;
import com.renrenia.czg.bean.OrderStatusInfo;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.czg.ui.cart.model.CartParamModel;
import com.renrenia.czg.ui.order.OrderConfirmActivity;
import com.renrenia.czg.ui.order.adapter.CartAdapter;
import com.renrenia.czg.ui.user.LoginActivity;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.view.KisoAmountView;
import com.renrenia.kisoframe.base.BaseLazyFragment;
import com.renrenia.kisoframe.response.HttpEvent;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.LogUtil;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoEmptyView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends BaseLazyFragment implements
        MainActivity.OnMenuItemListener, KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {


    private Unbinder unbinder;
    private KisoPullToRefreshView refreshView;
    private CheckBox checkAll;
    private TextView totalPrice;
    private TextView freightLabel;
    private TextView freightPrice;
    private TextView submitButton;
    private ViewGroup bottomBar;
    private KisoEmptyView loginEmptyView;
    private ViewGroup contentLayout;
    /**
     * Set to true by both event-bus handlers just before they start a refresh.
     */
    private boolean needReload;

    private CartAdapter cartAdapter;

    /**
     * True until the first onVisibilityChanged call, whichever way the visibility changes.
     */
    private boolean initialLoad = true;

    /**
     * Zero picks the freight-excluded label and hides the freight price in the summary bar; any
     * other value shows the freight label and price.
     */
    private double freightFee = 0;

    /**
     * One-based number of the last page requested. onRefresh resets it, load-more raises it, and a
     * failed later page steps it back.
     */
    private int pageIndex = 1;

    /**
     * Arguments are an empty Bundle, so the fragment needs no parameters.
     */
    public static ShoppingCartFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ButterKnife wires only the submit click here; every other view is looked up later in
     * initViews, once the fragment is lazily loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers on the event bus here and unregisters in onDestroyView(), so the two stay paired.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Casting context requires the host to be MainActivity. initViews must run before initList,
     * because the adapter setup and the first refresh use refreshView and the summary views.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ((MainActivity) context).setOnMenuItemListener(this);
        initViews();
        initList();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        initialLoad = false;
    }

    /**
     * Relies on getView(), so it is only valid after onCreateView has returned the inflated
     * layout.
     */
    private void initViews() {
        bottomBar = (ViewGroup) getView().findViewById(R.id.ll_cart_bottom);
        refreshView = (KisoPullToRefreshView) getView().findViewById(R.id.kisoPullToRefreshView);
        refreshView.getRecyclerView().setNestedScrollingEnabled(true);
        checkAll = (CheckBox) getView().findViewById(R.id.checkbox_all);
        totalPrice = (TextView) getView().findViewById(R.id.tv_cart_total_price);
        freightLabel = (TextView) getView().findViewById(R.id.tv_freight_label);
        freightPrice = (TextView) getView().findViewById(R.id.tv_freight_price);
        submitButton = (TextView) getView().findViewById(R.id.btn_submit);
        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The adapter checks or unchecks every item to match the box's new state;
                // cartAdapter exists by then because initList runs right after initViews.
                cartAdapter.selectAll(checkAll.isChecked());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        contentLayout = (ViewGroup) getView().findViewById(R.id.layout_content);
        loginEmptyView = (KisoEmptyView) getView().findViewById(R.id.kisoEmptyView_login);
        loginEmptyView.setViewInfo(R.mipmap.ic_empty_shopping_cart, "亲，您暂未登录账号～", "去登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Empty strings go to the login screen when no stored user exists; otherwise the
                // stored phone and password hash prefill it.
                String userName = "";
                String psw = "";
                if (AppContent.getAppContent().getAppUser() != null) {
                    userName = AppContent.getAppContent().getAppUser().phone;
                    psw = AppContent.getAppContent().getAppUser().passwordMD5;
                }
                LoginActivity.start(getActivity(), userName, psw);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Chooses the login prompt or the cart panel once, at load time; later changes arrive
        // through onLoginEvent.
        if (UserManager.isTokenValid()) {
            loginEmptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            loginEmptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void initList() {
        // Anonymous subclass so the bottom bar is hidden whenever the adapter reports no data, and
        // shown again once it has items.
        cartAdapter = new CartAdapter(getActivity()) {
            @Override
            public void refreshEmptyState() {
                super.refreshEmptyState();
                if (bottomBar != null) {
                    bottomBar.setVisibility(isDataEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        };
        refreshView.setAdapter(cartAdapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        cartAdapter.setChangeListener(new CartAdapter.OnCartChangeListener() {
            @Override
            public void onSummaryChanged(double total, int count) {
                totalPrice.setText("￥" + MoneyUtils.formatTwoDecimals(total));
                // freightFee is read on every summary change, so the freight label reflects its
                // value at that moment.
                if (freightFee == 0) {
                    freightLabel.setText("不含运费");
                    freightPrice.setVisibility(View.GONE);
                } else {
                    freightLabel.setText("运费：");
                    freightPrice.setVisibility(View.VISIBLE);
                }

                // Submitting is disabled at zero checked items, and counts above 99 are capped in
                // the label: 5 gives "结算(5)", 120 gives "结算(99+)".
                submitButton.setEnabled(count > 0);
                submitButton.setText("结算(" + (count > 99 ? "99+" : count) + ")");
            }

            @Override
            public void onAllCheckedChanged(boolean isChecked) {
                checkAll.setChecked(isChecked);
            }

            @Override
            public void onAmountEdited(final View amountView, final CartDto.GoodsItemDto goodsItem,
                                       int newAmount, final int position) {

                // The server is updated first with a PUT to CART plus the item id. The local
                // amount changes only on success, so on error goodsItem.goodsAmt still holds the
                // old value that the amount view is reset to.
                CartParamModel model = new CartParamModel();
                model.goodsAmt = newAmount;
                ApiRequests.put(ApiUrls.CART + goodsItem.id, JsonUtils.toJson(model), new ObjectCallback<BaseData>(BaseData.class) {

                    @Override
                    public void onSuccess(BaseData resultData, Call call, Response response) {
                        goodsItem.goodsAmt = newAmount;
                        // Only a checked item triggers a summary recount after its amount changes.
                        if (goodsItem.isChecked) {
                            cartAdapter.notifySummaryChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // 修改失败时恢复原数量
                        ((KisoAmountView) amountView).setValue(goodsItem.goodsAmt);
                    }
                }, this);
            }
        });

        // The first load starts only for a valid token; a later login reloads through onLoginEvent
        // instead.
        if (UserManager.isTokenValid()) {
            refreshView.setRefreshing(true);
            refreshView.refresh();
        }

    }

    /**
     * Restarting at page 1 makes loadCart replace the list rather than append.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCart(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and a failed load steps it back.
        pageIndex += 1;
        loadCart(pageIndex);
    }

    /**
     * The page number is appended to the cart URL, so page 3 requests ApiUrls.CART + 3.
     */
    private void loadCart(final int page) {
        ApiRequests.get(ApiUrls.CART + page, new ObjectCallback<CartDto>(CartDto.class) {

            @Override
            public void onSuccess(CartDto body, Call call, Response response) {
                // Page 1 replaces the adapter's data and any later page appends; the server's
                // hasMore flag tells the refresh view whether load-more stays available.
                if (page == 1) {
                    cartAdapter.setNewData(body.resultData);
                } else {
                    cartAdapter.addData(body.resultData);
                }
                refreshView.onLoadFinished(body.isHasMore());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                refreshView.setErr(page > 1);
                // Example: load-more moves pageIndex from 2 to 3, page 3 fails, and pageIndex
                // returns to 2, so the next load-more asks for 3 again. A failed page 1 leaves
                // pageIndex at 1.
                if (page > 1) {
                    pageIndex = page - 1;
                }
                // Passing true after a failure keeps load-more enabled, so the failed page can be
                // retried.
                refreshView.onLoadFinished(true);
            }

        }, this);
    }

    /**
     * The checked items go to the order confirmation screen as JSON; with nothing checked the tap
     * does nothing, and the button is disabled in that case anyway.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        List<CartDto.GoodsItemDto> selectedItems = cartAdapter.getCheckedItems();
        if (selectedItems != null && selectedItems.size() > 0) {
            OrderConfirmActivity.start(getActivity(), JsonUtils.toJson(selectedItems));
        }
    }

    /**
     * Only action_delete is handled, and false is returned for every item, including the one
     * handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:{
                final List<CartDto.GoodsItemDto> checkedItems = cartAdapter.getCheckedItems();
                final int len = checkedItems.size();
                if (len > 0) {
                    // Joins the checked ids with commas and no trailing separator; ids 7, 9 and 12
                    // give "7,9,12".
                    StringBuilder sb=new StringBuilder();
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if(i==len - 1){
                            sb.append(checkedItems.get(i).id);
                        }else {
                            sb.append(checkedItems.get(i).id + ",");
                        }
                    }
                    final String idList=sb.toString();
                    // The prompt asks to delete everything when every item in the list is checked,
                    // otherwise it names the checked count.
                    new MaterialDialog.Builder(getActivity())
                            .content(cartAdapter.getData().size() == len ? "确认删除所有商品？" : "确认删除" + len + "条商品？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    ApiRequests.delete(ApiUrls.CART + idList, new DialogCallback<BaseData>(getActivity(), BaseData.class) {

                                        @Override
                                        public void onError(Call call, Response response, Exception e) { super.onError(call, response, e); }

                                        @Override
                                        public void onSuccess(BaseData resultData, Call call, Response response) {
                                            // Removal reads the adapter's checked items again at
                                            // success time and deletes them from the adapter's
                                            // list before redrawing and recounting the summary.
                                            List<CartDto.GoodsItemDto> selectedItems = cartAdapter.getCheckedItems();
                                            for (CartDto.GoodsItemDto dto : selectedItems) {
                                                cartAdapter.getData().remove(dto);
                                            }
                                            cartAdapter.notifyDataSetChanged();

                                            cartAdapter.notifySummaryChanged();
                                            // Once the last item is gone, the list is cleared and
                                            // reset through setNewData(null).
                                            if(cartAdapter.getData()!=null&&cartAdapter.getData().size()==0){
                                                cartAdapter.getData().clear();
                                                cartAdapter.setNewData(null);
                                            }
                                        }


                                    }, getActivity());
                                }
                            })
                            .show();
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // 登录状态变化时切换未登录提示与购物车内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(OrderStatusInfo info) {
        // Login state travels on this event type: the refund flag means logged in and the
        // delivered flag means logged out. Before the lazy load there are no views yet; it reads
        // the login state itself.
        if (refreshView == null) {
            return;
        }
        if (info.isRefundType()) {
            // 已登录：显示购物车内容并重新加载
            loginEmptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            needReload=true;
            onRefresh();
        }else if(info.isDeliveredType()){
            // 已退出登录：显示未登录提示
            loginEmptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads from page 1 for the normal or special mode only; other modes, and any event before
     * lazyLoad creates refreshView, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartEvent(OrderMode event) {
        if ((event.getMode() == OrderMode.TYPE_NORMAL || event.getMode() == OrderMode.TYPE_SPECIAL)
                && refreshView != null) {
            needReload = true;
            onRefresh();
        }
    }

    // 接收 HttpEvent，请求结束时结束加载更多
    @Subscribe
    public void onOkGoEvent(HttpEvent event) {
        // With no thread mode given, this runs on the posting thread and logs every HttpEvent it
        // receives.
        LogUtil.log(this.getClass().getSimpleName() + "....HttpEvent...." + event.getMessage() + event.getType());
        int cmd = event.getType();
        // The null check covers HTTP events that arrive before lazyLoad has built the adapter.
        if (HttpEvent.TYPE_FINISH == cmd && cartAdapter != null) {
            cartAdapter.loadMoreComplete();
        }
    }
}
