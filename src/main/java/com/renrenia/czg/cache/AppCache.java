/*
 * Process-wide in-memory cache reached through a lazily created singleton. Most values sit in one
 * HashMap under string keys, and typed getters cast them back. Express-company data lives in three
 * public lists that setSendCompanies rebuilds together. Nothing is written to storage, so the
 * values last only as long as the process.
 */
package com.renrenia.czg.cache;

import com.renrenia.czg.ui.bean.AreaBean;
import com.renrenia.czg.ui.bean.HomeNavigationBar;
import com.renrenia.czg.ui.bean.SortTopTab;
import com.renrenia.czg.ui.version.model.ApiVersionDto;
import com.renrenia.czg.ui.version.model.CancelReasonDto;
import com.renrenia.czg.ui.version.model.RefundReasonDto;
import com.renrenia.czg.ui_biz.order.model.SendCompanyDto;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * app缓存;
 * 1.版本信息;
 * 2.首页bar和分类bar的缓存;
 */
public class AppCache {

    private static String startTimeKey = "KEY_START_APP_TIME_STAMP";
    private static String startTimeKeyCopy = "KEY_START_APP_TIME_STAMP";
    private static String versionInfoKey = "KEY_APP_VERSION_INFO";
    private static String refundReasonKey = "KEY_APP_VERSION_REFUND_REASON";
    private static String cancelReasonKey = "KEY_APP_VERSION_CANCEL_REASON";
    private static String areaKey = "KEY_APP_VERSION_AREA";
    private static String homeTabKey = "KEY_APP_HOME_TAB";
    private static String categoryTabKey = "KEY_APP_CATEGORY_TAB";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile AppCache instance;
    /**
     * Kept parallel to sendCompanies: position i holds the id and name of sendCompanies.get(i).
     */
    public List<String> sendCompanyIds = new ArrayList<>();
    public List<String> sendCompanyNames = new ArrayList<>();
    public List<SendCompanyDto> sendCompanies = new ArrayList<>();
    /**
     * Getters cast whatever is stored under their key, so each key must only be set through its
     * matching setter or the cast throws ClassCastException.
     */
    private final HashMap<String, Object> cache;

    private AppCache() {
        cache = new HashMap<>();
    }

    /**
     * Never returns null: when no areas are stored it returns a new empty list, which is not put
     * back, so adding to it leaves the cache unchanged.
     */
    public List<AreaBean> getAreas() {
        List<AreaBean> areaBeans = (List<AreaBean>)cache.get(areaKey);
        if(areaBeans==null){
            areaBeans = new ArrayList<>();
        }
        return areaBeans;
    }

    public void setAreas(List<AreaBean> areas) {
        cache.put(areaKey, areas);
    }

    public void setStartAppTime(long startAppTimeStamp) {
        // Stored as a boxed Long, which isStartTimeExpired unboxes.
        cache.put(startTimeKey, startAppTimeStamp);
    }

    public void setHomeTab(HomeNavigationBar homeBar) {
        cache.put(homeTabKey, homeBar);
    }

    public HomeNavigationBar getHomeTab() {
        // Returns null until setHomeTab has been called; the same holds for the other plain
        // getters.
        return (HomeNavigationBar)cache.get(homeTabKey);
    }

    public void setCategoryTab(SortTopTab categoryBar) {
        cache.put(categoryTabKey, categoryBar);
    }

    public SortTopTab getCategoryTab() {
        return (SortTopTab)cache.get(categoryTabKey);
    }

    public void setVersionInfo(ApiVersionDto versionInfo) {
        cache.put(versionInfoKey, versionInfo);
    }

    public ApiVersionDto getVersionInfo() {
        return (ApiVersionDto)cache.get(versionInfoKey);
    }

    public void setRefundReasons(List<RefundReasonDto.Reason> reasons) {
        cache.put(refundReasonKey, reasons);
    }

    public List<RefundReasonDto.Reason> getRefundReasons() {
        return (List<RefundReasonDto.Reason>)cache.get(refundReasonKey);
    }

    public void setCancelReasons(List<CancelReasonDto.Reason> reasons) {
        cache.put(cancelReasonKey, reasons);
    }

    /**
     * setStartAppTime must have been called first, because unboxing a missing value throws
     * NullPointerException. Example: a stamp set 25 h ago gives true, 23 h ago gives false, and a
     * stamp of 0 never expires.
     */
    public boolean isStartTimeExpired() {
        long stamp = (long)cache.get(startTimeKey);
        // 超过一天（毫秒）
        return (stamp > 0 && System.currentTimeMillis() - stamp > 86400000L)
            ? true : false;
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static AppCache getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
            if (instance == null) {
                instance = new AppCache();
            }
            }
        }
        return instance;
    }

    public void setSendCompanies(List<SendCompanyDto> companies) {
        LogUtil.log("setSendCompany...." + JsonUtils.toJson(companies));
        // The contents are copied into the existing list rather than replacing the reference, so
        // code holding sendCompanies sees the new entries. Passing null makes addAll throw.
        sendCompanies.clear();
        sendCompanies.addAll(companies);
        this.sendCompanyIds.clear();
        this.sendCompanyNames.clear();
        // The id and name lists are rebuilt from the copied companies, so two companies leave each
        // list with exactly two entries in the same order.
        for (SendCompanyDto company : this.sendCompanies) {
            this.sendCompanyIds.add(company.id);
            this.sendCompanyNames.add(company.expressCompanyName);
        }
        LogUtil.log("setSendCompany...." + JsonUtils.toJson(this.sendCompanyIds));
        LogUtil.log("setSendCompany...." + JsonUtils.toJson(this.sendCompanyNames));
    }

}
