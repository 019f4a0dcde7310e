/*
 * Base activity for the app's screens. On create it pushes itself onto the shared AppHelper
 * activity stack and registers with the default EventBus. On destroy it dismisses any loading
 * dialog, leaves the stack and unregisters. Subclasses supply a content container, which
 * initPageManager wraps in a PageStateManager. Network events and a retry button then switch that
 * manager between the content and retry views through handleNetState. An HttpEvent carrying the
 * need-login code starts whatever activity answers the "LoginActivity" intent action.
 */
package com.renrenia.kisoframe.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaeger.library.StatusBarUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.R;
import com.renrenia.kisoframe.response.HttpEvent;
import com.renrenia.kisoframe.response.NetChangeEvent;
import com.renrenia.kisoframe.util.KeyboardUtil;
import com.renrenia.kisoframe.util.LogUtil;
import com.renrenia.kisoframe.util.CompatUtils;
import com.renrenia.kisoframe.manager.pageManager.PageStateConfig;
import com.renrenia.kisoframe.manager.pageManager.PageStateManager;
import com.renrenia.kisoframe.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected String className;

    //Toolbar
    protected Toolbar toolbar;
    //toolbar下面展开view
    protected FrameLayout toolbarExpend;
    //内容布局
    protected FrameLayout contentLayout;
    //Dialog
    protected LoadingDialog loadingDialog;
    /**
     * When false, registerEventBus does nothing in either direction, so the activity gets no
     * network or HTTP events.
     */
    private boolean eventBusEnabled = true;
    public boolean enabled = true;

    private PageStateManager pageStateManager;

    static{
        // 允许从资源中使用矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pushed first so the helper tracks the activity from creation; onDestroy removes it
        // again.
        AppContentFrame.getAppHelper().pushActivity(this);

        this.context = this;
        this.className = getClass().getName();
        this.registerEventBus(true);

    }

    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    public void setupToolbar(Toolbar toolbar, boolean isHome, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isHome);
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void onDestroy() {
        // Skipped when no dialog was ever created; otherwise the dialog is dismissed before the
        // activity goes away.
        this.dismissLoading();
        AppContentFrame.getAppHelper().removeActivity(this);
        this.registerEventBus(false);
        super.onDestroy();
    }

    public void showContentView() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void hideContentView() {
        contentLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * The dialog is created on first use and reused. hideLoading only hides it for later reuse,
     * while dismissLoading removes it.
     */
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        this.loadingDialog.show();
    }

    public void hideLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.hide();
        }
    }

    public void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Container handed to PageStateManager by initPageManager. It must be non-null and already in
     * the layout when initPageManager runs.
     */
    public abstract ViewGroup getContentContainer();

    /**
     * 初始化pagemanager
     */
    protected void initPageManager() {
        // 多布局切换，默认显示 content
        pageStateManager = PageStateManager.create(getContentContainer(), new PageStateConfig() {
            @Override
            public void onRetryViewReady(View retryView) {
                // The retry layout must contain a view with id view_btn. A click re-checks
                // connectivity through the NET_RECHECK branch of handleNetState.
                retryView.findViewById(R.id.view_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The NBS enter and exit calls bracket the click so the tracing agent
                        // records it.
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        handleNetState(NetChangeEvent.NET_RECHECK);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        });

        // The page starts on the content view, whatever the current network state.
        pageStateManager.showContent();
    }

    protected void hideKeyboard() {
        if (getCurrentFocus() != null) {
            //隐藏键盘
            KeyboardUtil.hideKeyboard(BaseActivity.this);
        }
    }

    /**
     * With register true, it registers only if the activity is not yet registered. Every other
     * call, including register true while already registered, unregisters.
     */
    private void registerEventBus(boolean register) {
        if (eventBusEnabled) {
            if (register && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            } else {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    // 处理网络回调函数
    protected void handleNetState(int netState) {
        // pageStateManager must already be set by initPageManager. Codes other than the three
        // handled leave the shown view unchanged.
        LogUtil.log("BaseActivity....checkNetWord...." + netState);

        if(NetChangeEvent.NET_CONNECTED == netState) {
            // 显示原来的内容
            pageStateManager.showContent();
        }else if(NetChangeEvent.NET_DISCONNECTED == netState){
            // 无网络
            pageStateManager.showRetry();
        }else if(NetChangeEvent.NET_RECHECK == netState) {
            // 判断当前是否有网络
            if(CompatUtils.isNetworkAvailable())
                pageStateManager.showContent();
            else {
                // 没有网络
                pageStateManager.showRetry();
            }
        }
    }

    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onNetWordEvent(NetChangeEvent event) {
        LogUtil.log("BaseActivity....onEventNetChange...." + event.message + event.code);

        // Activities that never called initPageManager ignore network events rather than failing.
        if(pageStateManager != null) {
            handleNetState(event.code);
        }
    }

    //网络请求回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOkGoEvent(HttpEvent event) {
        LogUtil.log(getClass().getSimpleName() + "....HttpEvent...." + event.getMessage() + event.getCode());
        int errorCode = event.getCode();
        // Only the need-login code is acted on. The intent is resolved by action plus the default
        // category, so the login screen must declare that action in its intent filter.
        if (HttpEvent.CODE_NEED_LOGIN == errorCode) {
            //跳转到登录界面
            Intent intent = new Intent();
            intent.setAction("LoginActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
        }
    }

    // 使用默认配置更新资源
    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults and applies it. Values such as the
        // user's font scale are replaced, including for the getResources call in
        // setStatusBarColor.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

}
