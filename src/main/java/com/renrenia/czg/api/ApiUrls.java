/*
 * Holds the mall API endpoint addresses as public static strings, all filled in once by the static
 * block when the class is first initialized. The block first picks a base address from the build
 * type and then appends a fixed path to it for every endpoint. Callers read the fields directly
 * and, where a path ends in a slash, append an id or other value to it. Because the fields are
 * plain static and not final, any code can reassign one after initialization.
 */
package com.renrenia.czg.api;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.config.ServerUrls;
import com.renrenia.czg.helper.AppUtils;

/**
 * The customer (mall) URLs, built like MerchantApiUrls in the static block when the class is first
 * loaded. A path that callers append a value to ends with a slash.
 */
public class ApiUrls {

    /**
     * Prefix of every other field. It is chosen once during class initialization, and every other
     * field copies its value at that moment, so reassigning it later changes none of them.
     */
    public static String baseUrl;

    public static String APP_VERSION_URL;
    public static String API_VERSION_URL;
    public static String REFUND_REASON_URL;
    public static String CANCEL_REASON_URL;

    public static String HOME_NAVIGATION;
    public static String SORT_TOP_TAB;
    public static String NAVIGATION_BAR;
    public static String TOP_IMAGES;
    public static String TOP_IMAGE_GOODS;
    public static String FLASH_SALE;
    public static String FLASH_SALE_PARTICULARS;
    public static String BEST_SELLING;
    public static String MORE_BEST_SELLING;
    public static String HOME_BEST_SELLING;
    public static String HOME_CHANNEL_GOODS;
    public static String URL_SORT_STAIR;
    public static String SECOND_CATEGORY;
    public static String URL_COLLECTION_OPTIMAL;
    public static String optimalCollectionUrl;
    public static String brandSpecialUrl;

    public static String GOODS_DETAILS;
    public static String GOODS_DETAILS_URL;
    public static String GOODS_SPECIFICATION;
    public static String GOODS_EVALUATIONS;

    public static String topStoreUrl;
    public static String storeFavouriteUrl;
    public static String STORE_HOME_HEAD;
    public static String STORE_HOME;
    public static String STORE_GOODS_LIST;
    public static String STORE_GOODS_CATEGORY;
    public static String STORE_ANNOUNCEMENT;
    public static String STORE_ANNOUNCEMENT_DETAIL;

    public static String HOT_WORDS;
    public static String SEARCH_HISTORY;
    public static String CLEAR_SEARCH_HISTORY;
    public static String BRAND_HOT;
    public static String BRAND_SEARCH;
    public static String GOODS_SEARCH;
    public static String STORES_SEARCH;

    public static String CART;
    public static String FAVORITE_GOODS;
    public static String FAVORITE_STORES;
    public static String ALL_EVALUATIONS;
    public static String OTHER_EVALUATIONS;

    public static String loginUrl;
    public static String userUrl;
    public static String forgetPasswordUrl;
    public static String updatePwdOrPhoneUrl;
    public static String userInfoUpdateUrl;
    public static String accountStatusUrl;
    public static String accountInfoUrl;
    public static String addressUrl;
    public static String areaUrl;
    public static String AREA_LIST;
    public static String feedbackUrl;

    public static String noticeListUrl;
    public static String messageListUrl;
    public static String messageDetailUrl;

    public static String ORDER_LIST;
    public static String orderSourceUrl;
    public static String orderReasonUrl;
    public static String orderDetailPathUrl;
    public static String orderActionUrl;
    public static String orderStatusUrl;
    public static String orderExtraUrl;
    public static String orderDetailUrl;
    public static String orderNumberUrl;
    public static String logisticsUrl;
    public static String ALIPAY_PAY_INFO;
    public static String WECHAT_PAY_INFO;

    public static String refundUrl;
    public static String confirmRefundUrl;
    public static String complaintInfoUrl;
    public static String applyComplaintUrl;
    public static String complaintDetailUrl;
    public static String cancelComplaintUrl;
    public static String confirmComplaintUrl;

    static {

        // A non-debuggable build uses the fixed mall address. A debuggable build joins the test
        // server address with ServerUrls.apiPath. That test address is the stored
        // KEY_API_TEST_ADDRESS setting, or the resource default when that setting is empty.
        // Changing the stored setting after this class has loaded has no effect until the process
        // restarts, because the block runs only once.
        if (!com.renrenia.kisoframe.util.AppUtils.isDebuggable(AppContent.getApp())) {
            baseUrl = ServerUrls.mallApiUrl;
        } else {
            baseUrl = AppUtils.getApiTestAddress() + ServerUrls.apiPath;
        }

        // Every value below is the base address plus a literal path. For a base B, APP_VERSION_URL
        // is B followed by "/version/app".
        APP_VERSION_URL = baseUrl + "/version/app";
        API_VERSION_URL = baseUrl + "/version/api";
        REFUND_REASON_URL = baseUrl + "/dict/refundReason";
        CANCEL_REASON_URL = baseUrl + "/dict/cancelReason";

        HOME_NAVIGATION = baseUrl + "/home/navigation";
        SORT_TOP_TAB = baseUrl + "/sort/topTab";
        NAVIGATION_BAR = baseUrl + "/home/navigationBar";
        TOP_IMAGES = baseUrl + "/home/topImages";
        // This differs from TOP_IMAGES only by the trailing slash, so the caller can add a value.
        // For example, an id 12 gives B followed by "/home/topImages/12".
        TOP_IMAGE_GOODS = baseUrl + "/home/topImages/";
        FLASH_SALE = baseUrl + "/home/flashSale";
        FLASH_SALE_PARTICULARS = baseUrl + "/flashSale";
        BEST_SELLING = baseUrl + "/home/bestSelling/";
        MORE_BEST_SELLING = baseUrl + "/home/moreBestSelling";
        HOME_BEST_SELLING = baseUrl + "/home/goods/";
        HOME_CHANNEL_GOODS = baseUrl + "/home/channelGoods/";
        URL_SORT_STAIR = baseUrl + "/sort/stair/";
        SECOND_CATEGORY = baseUrl + "/sort/second/";
        URL_COLLECTION_OPTIMAL = baseUrl + "/collection/goods/";
        optimalCollectionUrl = baseUrl + "/collection/top/";
        brandSpecialUrl = baseUrl + "/brand/special/";

        // The prefix "/goods/" is shared by the three fields that follow, so an id appended here
        // addresses the plain goods path and not the graphic, specification or evaluation
        // sub-paths.
        GOODS_DETAILS = baseUrl + "/goods/";
        GOODS_DETAILS_URL = baseUrl + "/goods/graphic/";
        GOODS_SPECIFICATION = baseUrl + "/goods/specification/";
        GOODS_EVALUATIONS = baseUrl + "/goods/evaluation/";

        topStoreUrl = baseUrl + "/store/top/";
        storeFavouriteUrl = baseUrl + "/favorite/store/";
        STORE_HOME_HEAD = baseUrl + "/store/homeHead/";
        STORE_HOME = baseUrl + "/store/home/";
        STORE_GOODS_LIST = baseUrl + "/store/goods/";
        STORE_GOODS_CATEGORY = baseUrl + "/store/category/";
        STORE_ANNOUNCEMENT = baseUrl + "/store/announcement/";
        STORE_ANNOUNCEMENT_DETAIL = baseUrl + "/store/announcement/detail/";

        HOT_WORDS = baseUrl + "/search/hotWords";
        SEARCH_HISTORY = baseUrl + "/search/history";
        CLEAR_SEARCH_HISTORY = baseUrl + "/search/history/clear";
        BRAND_HOT = baseUrl + "/brand/hot/";
        BRAND_SEARCH = baseUrl + "/brand/search/";
        GOODS_SEARCH = baseUrl + "/search/goods";
        STORES_SEARCH = baseUrl + "/search/stores";

        CART = baseUrl + "/cart/";
        FAVORITE_GOODS = baseUrl + "/favorite/goods/";
        FAVORITE_STORES = baseUrl + "/favorite/stores/";
        ALL_EVALUATIONS = baseUrl + "/evaluation/all/";
        OTHER_EVALUATIONS = baseUrl + "/evaluation/other/";

        loginUrl = baseUrl + "/login";
        userUrl = baseUrl + "/user/";
        forgetPasswordUrl = baseUrl + "/user/forgetPassword";
        updatePwdOrPhoneUrl = baseUrl + "/user/updatePwdOrPhone";
        userInfoUpdateUrl = baseUrl + "/user/info";
        accountStatusUrl = baseUrl + "/account/status/";
        accountInfoUrl = baseUrl + "/account/info/";
        addressUrl = baseUrl + "/address/";
        // areaUrl and AREA_LIST hold the same string, so either one reaches the same endpoint.
        areaUrl = baseUrl + "/area";
        AREA_LIST = baseUrl + "/area";
        feedbackUrl = baseUrl + "/feedback";

        noticeListUrl = baseUrl + "/message/notice";
        messageListUrl = baseUrl + "/message/list";
        messageDetailUrl = baseUrl + "/message/detail";

        ORDER_LIST = baseUrl + "/orders/list";
        orderSourceUrl = baseUrl + "/orders/source";
        orderReasonUrl = baseUrl + "/orders/reason";
        orderDetailPathUrl = baseUrl + "/orders/path/";
        orderActionUrl = baseUrl + "/orders/action/";
        orderStatusUrl = baseUrl + "/orders/status/";
        orderExtraUrl = baseUrl + "/orders/extra/";
        orderDetailUrl = baseUrl + "/orders/detail";
        orderNumberUrl = baseUrl + "/orders/number";
        logisticsUrl = baseUrl + "/orders/logistics/";
        ALIPAY_PAY_INFO = baseUrl + "/pay/alipay";
        WECHAT_PAY_INFO = baseUrl + "/pay/wechat";

        refundUrl = baseUrl + "/refund/";
        confirmRefundUrl = baseUrl + "/refund/confirm/";
        complaintInfoUrl = baseUrl + "/complaint/info/";
        // The path here has no trailing slash, while complaintDetailUrl just below is the same
        // path with a slash and expects a value appended.
        applyComplaintUrl = baseUrl + "/complaint";
        complaintDetailUrl = baseUrl + "/complaint/";
        cancelComplaintUrl = baseUrl + "/complaint/cancel/";
        confirmComplaintUrl = baseUrl + "/complaint/confirm/";
    }

}
