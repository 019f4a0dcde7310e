/*
 * Shows the user page: a RecyclerView whose adapter holds a profile header, an order-tab header
 * and option rows, and keeps the login state and order counts on it current. Views are bound in
 * onCreateView, the list and headers are built in lazyLoad, and the profile header is filled in
 * onLazyLoaded and again on EventBus events. Order counts are fetched on resume and whenever the
 * fragment becomes visible, but only after initList has created orderTabView and while the token
 * is valid. The fragment stays registered on the default EventBus from onCreateView until
 * onDestroyView.
 */
package com.renrenia.czg.ui.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.bean.OrderStatusInfo;
import com.renrenia.czg.bean.TypedItem;
import com.renrenia.czg.config.AvatarOptions;
import com.renrenia.czg.ui.order.api.OrderApi;
import com.renrenia.czg.ui.order.model.OrderNumberDto;
import com.renrenia.czg.ui.user.LoginActivity;
import com.renrenia.czg.ui.user.adapter.UserFragmentAdapter;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.czg.view.KisoOrderTabViewNew;
import com.renrenia.kisoframe.base.BaseLazyFragment;
import com.renrenia.kisoframe.util.LogUtil;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.widget.KisoEmptyView;
import com.renrenia.kisoframe.widget.KisoImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class UserFragment extends BaseLazyFragment implements View.OnClickListener {

    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    UserFragmentAdapter adapter;
    private KisoEmptyView emptyView;

    String[] orderTitles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "售后"};
    int[] orderTabIds = new int[]{R.id.order_all, R.id.order_pay, R.id.order_send, R.id.order_take, R.id.order_evaluate, R.id.order_aftermarket};
    private KisoOrderTabViewNew orderTabView;
    private KisoImageView avatarView;
    private ImageLoader2 imageLoader;
    TextView loginButton;
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the two subscribers below receive events
        // only while this view exists.
        EventBus.getDefault().register(this);

        View rootView = inflater.inflate(R.layout.fragment_user, container, false);
        // Fills recyclerView through the view binder; this must happen before initList, which uses
        // recyclerView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Builds the adapter and headers; refreshUserInfo and loadOrderCount rely on the views
        // created here.
        initList();
    }

    @Override
    protected void onLazyLoaded() {
        super.onLazyLoaded();
        refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts reload on every resume as well as on every change to visible.
        loadOrderCount();
    }

    /**
     * 可见状态变化时调用
     *
     * @param isVisibleToUser
     */
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);

        // 变为可见时刷新订单数目
        if (isVisibleToUser) {
            loadOrderCount();

            LogUtil.log("onFragmentVisibleChange....." + isVisibleToUser);
        }
    }

    private void initList() {

        // getView() returns the view only after onCreateView has returned one, so initList cannot
        // run earlier.
        emptyView = (KisoEmptyView) getView().findViewById(R.id.kisoEmptyView_login);

        adapter = new UserFragmentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Headers go in after setAdapter and before setNewData; the first header holds avatarView
        // and loginButton, which refreshUserInfo fills.
        addHeaderViews();

        adapter.setNewData(adapter.createOptions());
    }

    private void addHeaderViews() {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        View headerView = LayoutInflater.from(context).inflate(R.layout.user_fragment_head, null);
        avatarView = (KisoImageView) headerView.findViewById(R.id.user_image);
        loginButton = (TextView) headerView.findViewById(R.id.btn_login);
        adapter.addHeaderView(headerView);


        //订单tab
        orderTabView = new KisoOrderTabViewNew(getActivity());
        adapter.addHeaderView(orderTabView);
    }

    private synchronized void refreshUserInfo() {
        // Does nothing until isLoaded() reports true, because avatarView and loginButton are only
        // set by the lazy load.
        if (!isLoaded()) {
            return;
        }
        if (imageLoader == null) {
            // Fetched on the first refresh and reused afterwards.
            imageLoader = AppContent.getImageManager();
        }
        if (UserManager.isTokenValid()) {
            User user = UserManager.getCurrentUser();
            // A valid token with no stored user leaves the header unchanged.
            if (user != null) {
                phone = user.phone;
                imageLoader.display(avatarView, user.logo, AvatarOptions.userAvatarOptions);

                loginButton.setText(user.getName());
                // When logged in, the name button is disabled and its listener removed, so onClick
                // cannot start LoginActivity.
                loginButton.setClickable(false);
                loginButton.setOnClickListener(null);
            }
        } else {
            loginButton.setText("登录/注册");
            // When logged out, display is called with no path, and the button sends its clicks to
            // onClick.
            imageLoader.display(avatarView, "", AvatarOptions.userAvatarOptions);

            loginButton.setClickable(true);
            loginButton.setOnClickListener(this);
        }
    }

    /**
     * 重新刷新订单数目
     */
    private synchronized void loadOrderCount() {
        // orderTabView is null until initList has run, so early resume or visibility calls do
        // nothing; a logged-out user gets no request either.
        if (UserManager.isTokenValid() && orderTabView != null) {
            OrderApi.getOrderNumber(getActivity(), new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The callback data is cast straight to OrderNumberDto and handed to the tab
                    // view.
                    OrderNumberDto number = (OrderNumberDto) data;
                    orderTabView.updateCounts(number);
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // phone holds the number of the last user shown by refreshUserInfo; if it is null,
                // an empty string is passed instead.
                LoginActivity.start(getActivity(), phone == null ? "" : phone, "");
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdateEvent(TypedItem item) {
        // Only items of type 1 refresh the header; any other type is ignored.
        if (item.getType() == 1) {
            refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(OrderStatusInfo info) {
        // Refund and delivered statuses both refresh the header; any other status is ignored.
        if (info.isRefundType()) {
            refreshUserInfo();
        } else if (info.isDeliveredType()) {
            refreshUserInfo();
        }
    }

}
