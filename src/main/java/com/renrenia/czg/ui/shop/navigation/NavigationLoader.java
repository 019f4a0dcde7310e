/*
 * Loads navigation data for the home page and for a sub-page's top tabs, using a value cached in
 * the app core when it is present and non-empty, and a network request otherwise. Each load method
 * checks the cache and falls back to its fetch method. The fetch method passes the request's
 * start, success and end through to the caller's callback and stores the result back into the
 * cache. Home data and tab data follow the same steps with separate cache slots.
 */
package com.renrenia.czg.ui.shop.navigation;

import okhttp3.Call;
import android.content.Context;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.bean.HomeNavigationBar;
import com.renrenia.czg.ui.bean.SortTopTab;

import okhttp3.Response;

/**数据加载类*/
public class NavigationLoader {
    /**主页面导航条加载*/
    public static void loadHomeNavigation(Context context, final ResultCallback callback) {
        // The cache is treated as usable only when it exists and its list has at least one entry,
        // so an empty cached list causes a new fetch.
        HomeNavigationBar homeNavigationBar = AppContent.getAppCore().getHomeTab();
        if(homeNavigationBar != null && homeNavigationBar.resultData != null
                && homeNavigationBar.resultData.size() > 0 ){
            // On a cache hit only onSuccess fires, synchronously, with no onStart or onAfter.
            // callback is called without a null check here, unlike in the fetch path.
            callback.onSuccess(homeNavigationBar);
        }else{
            fetchHomeNavigation(context,callback);
        }
    }

    /**主页面导航条加载*/
    public static void fetchHomeNavigation(Context context, final ResultCallback callback) {
        ApiRequests.request(ApiUrls.HOME_NAVIGATION, new ObjectCallback<HomeNavigationBar>(HomeNavigationBar.class) {
            @Override
            public void onBefore(com.lzy.okgo.request.BaseRequest request) {
                super.onBefore(request);
                // Each forwarding step checks for null, so fetch may be called with no callback
                // and still fill the cache.
                if (callback != null) {
                    callback.onStart();
                }
            }
            @Override
            public void onSuccess(HomeNavigationBar homeNavigationBar, Call call, Response response) {
                // The caller is told before the result is cached. If its onSuccess throws, the
                // cache update below does not run.
                if (callback != null) {
                    callback.onSuccess(homeNavigationBar);
                }
                // Whatever the server returned is stored, and the next load recomputes the
                // non-empty check on it.
                AppContent.getAppCore().setHomeTab(homeNavigationBar);
            }
            //请求结束
            @Override
            public void onAfter(HomeNavigationBar homeNavigationBar, Exception e) {
                super.onAfter(homeNavigationBar, e);
                if (callback != null) {
                    callback.onAfter(homeNavigationBar,e);
                }
            }
        },context);
    }

    /**子页面顶部导航条加载*/
    public static  void loadSortTopTab(Context context, final ResultCallback callback) {
        // Same rule as the home load: the category tab is reused only when channelList has
        // entries. Otherwise it is fetched, and a hit skips onStart and onAfter.
        SortTopTab sortTopTab = AppContent.getAppCore().getCategoryTab();
        if(sortTopTab != null && sortTopTab.channelList != null && sortTopTab.channelList.size() > 0 ){
            callback.onSuccess(sortTopTab);
        }else{
            fetchSortTopTab(context,callback);
        }
    }

    /**子页面顶部导航条加载*/
    public static  void fetchSortTopTab(Context context, final ResultCallback callback) {
        // Mirrors fetchHomeNavigation for the sort tab, storing the result through setCategoryTab.
        ApiRequests.request(ApiUrls.SORT_TOP_TAB, new ObjectCallback<SortTopTab>(SortTopTab.class) {
            @Override
            public void onBefore(com.lzy.okgo.request.BaseRequest request) {
                super.onBefore(request);
                if (callback != null) {
                    callback.onStart();
                }
            }
            @Override
            public void onSuccess(SortTopTab sortTopTab, Call call, Response response) {
                if (callback != null) {
                    callback.onSuccess(sortTopTab);
                }
                AppContent.getAppCore().setCategoryTab(sortTopTab);
            }
            //请求结束
            @Override
            public void onAfter(SortTopTab sortTopTab, Exception e) {
                // onAfter passes on both the result and any exception, so the caller can finish
                // its loading state whether the request worked or not.
                super.onAfter(sortTopTab, e);
                if (callback != null) {
                    callback.onAfter(sortTopTab,e);
                }
            }
        },context);
    }


}
