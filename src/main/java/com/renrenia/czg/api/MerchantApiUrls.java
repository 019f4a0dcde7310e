/*
 * Builds every merchant API endpoint once, in a static initializer that runs the first time the
 * class is used. Non-debuggable builds take the base from ServerUrls.merchantApiUrl. Debuggable
 * builds join AppUtils' test address with ServerUrls.apiPath. Each endpoint is baseUrl plus a
 * fixed path. The fields are plain public statics, so changing baseUrl later does not rebuild any
 * endpoint.
 */
package com.renrenia.czg.api;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.config.ServerUrls;
import com.renrenia.czg.helper.AppUtils;

public class MerchantApiUrls {

    /**
     * Root that every endpoint below is built on. It is set only in the static block.
     */
    public static String baseUrl;

    public static String tokenUrl;
    public static String verifyCodeUrl;

    public static String carouselUrl;
    public static String mainIndexUrl;

    public static String orderUrl;
    public static String driftListUrl;
    public static String snatchListUrl;

    public static String grabOrderUrl;
    public static String receiveOrderUrl;
    public static String giveUpOrderUrl;

    public static String orderDetailUrl;
    public static String driftDetailUrl;
    public static String snatchDetailUrl;

    public static String expressCompanyUrl;
    public static String sendOrderUrl;
    public static String modifyDeliveryUrl;

    public static String noticeUrl;
    public static String msgListUrl;
    public static String msgDetailUrl;

    static {

        // The build type is read from AppContent.getApp(), so the application must already be
        // available when this class is first loaded.
        if (!com.renrenia.kisoframe.util.AppUtils.isDebuggable(AppContent.getApp())){
            baseUrl = ServerUrls.merchantApiUrl;
        } else {
            // In debuggable builds each endpoint becomes test address + apiPath + its path, for
            // example test address + apiPath + "/token".
            baseUrl = AppUtils.getApiTestAddress() + ServerUrls.apiPath;
        }

        tokenUrl = baseUrl + "/token";
        // Ends with a slash, unlike the others, so a value appended to it becomes the last path
        // segment.
        verifyCodeUrl = baseUrl + "/verifyCode/";

        carouselUrl = baseUrl + "/main/carousel";
        mainIndexUrl = baseUrl + "/main/index";

        orderUrl = baseUrl + "/order";
        driftListUrl = baseUrl + "/order/getdriftlist";
        snatchListUrl = baseUrl + "/order/ordersnatchlist";

        grabOrderUrl = baseUrl + "/order/graborder";
        receiveOrderUrl = baseUrl + "/order/receiveorder";
        giveUpOrderUrl = baseUrl + "/order/giveuporder";

        orderDetailUrl = baseUrl + "/order/detail";
        driftDetailUrl = baseUrl + "/order/driftdetail";
        snatchDetailUrl = baseUrl + "/order/snatchdetail";

        expressCompanyUrl = baseUrl + "/expresscompany";
        sendOrderUrl = baseUrl + "/order/sendorder";
        modifyDeliveryUrl = baseUrl + "/order/modifydelivery";

        noticeUrl = baseUrl + "/notice/notice";
        msgListUrl = baseUrl + "/notice/msgList";
        msgDetailUrl = baseUrl + "/notice/msgDetail";
    }

}
