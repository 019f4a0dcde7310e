/*
 * Wraps the merchant order endpoints as static helpers over ApiRequests: three paged list queries,
 * receive, return and cancel posts, a detail query, shipping and the express company list. Each
 * helper builds a URL or JSON body, passes a typed ObjectCallback, ListCallback or DialogCallback
 * that parses the response, and forwards the result to the caller's ResultCallback. The list
 * queries write the caller's pagerStatus onto the parsed bean, so the result records which pager
 * asked for it. The wrappers differ in what they forward: the list queries forward only success,
 * cancel and ship also forward errors, and receive, return, detail and company loads forward
 * onStart, onError and onAfter as well.
 */
package com.renrenia.czg.ui_biz.order.request;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.request.BaseRequest;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.MerchantApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ListCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.ui_biz.order.model.OrderDetailBizBean;
import com.renrenia.czg.ui_biz.order.model.OrderFlyListBizBean;
import com.renrenia.czg.ui_biz.order.model.OrderManagerListBizBean;
import com.renrenia.czg.ui_biz.order.model.OrderReceiveParams;
import com.renrenia.czg.ui_biz.order.model.OrderStatusBizHelper;
import com.renrenia.czg.ui_biz.order.model.OrderWaitListBizBean;
import com.renrenia.czg.ui_biz.order.model.SendCompanyDto;
import com.renrenia.kisoframe.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class OrderApi {
    /**
     * 漂流列表查询
     */
    public static void loadFlyOrders(final Context context, final String pagerStatus, final int pageIndex, final ResultCallback callback) {
        // pageIndex is appended as a query parameter, so page 2 requests driftListUrl?pageIndex=2.
        // Only onSuccess is overridden, so the caller's callback never sees start, error or
        // completion from this call.
        ApiRequests.get(MerchantApiUrls.driftListUrl + "?pageIndex=" + pageIndex, new ObjectCallback<OrderFlyListBizBean>(OrderFlyListBizBean.class) {
            @Override
            public void onSuccess(OrderFlyListBizBean data, Call request, Response response) {
                // The pager type is set before the bean is handed on, so the caller receives it
                // already filled in.
                data.orderPagerType = pagerStatus;
                callback.onSuccess(data);
            }
        }, context);
    }

    /**
     * 待接单列表查询
     */
    public static void loadWaitOrders(final Context context, final String pagerStatus, final int pageIndex, final ResultCallback callback) {
        // Same shape as loadFlyOrders but against orderUrl and parsed as OrderWaitListBizBean.
        ApiRequests.get(MerchantApiUrls.orderUrl + "?pageIndex=" + pageIndex, new ObjectCallback<OrderWaitListBizBean>(OrderWaitListBizBean.class) {
            @Override
            public void onSuccess(OrderWaitListBizBean data, Call request, Response response) {
                data.orderPagerType = pagerStatus;
                callback.onSuccess(data);
            }
        }, context);
    }

    /**
     * 待接管列表查询
     */
    public static void loadManagerOrders(final Context context, final String pagerStatus, final int pageIndex, final ResultCallback callback) {
        // Same shape again against snatchListUrl, parsed as OrderManagerListBizBean.
        ApiRequests.get(MerchantApiUrls.snatchListUrl + "?pageIndex=" + pageIndex, new ObjectCallback<OrderManagerListBizBean>(OrderManagerListBizBean.class) {
            @Override
            public void onSuccess(OrderManagerListBizBean data, Call request, Response response) {
                data.orderPagerType = pagerStatus;
                callback.onSuccess(data);
            }
        }, context);
    }

    /**
     * 抓起订单
     */
    public static void receiveOrder(final Context context, final OrderReceiveParams params, final ResultCallback callback) {
        // The params object is serialized to a JSON string body. Each override calls super first,
        // so ObjectCallback's own handling runs before the caller is told.
        ApiRequests.post(MerchantApiUrls.grabOrderUrl, JsonUtils.toJson(params), new ObjectCallback<BaseData>(BaseData.class) {
            @Override
            public void onSuccess(BaseData data, Call request, Response response) {
                callback.onSuccess(data);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // onBefore runs before the request is sent, so callback.onStart lets the caller
                // show progress ahead of the network call.
                callback.onStart();
            }

            @Override
            public void onError(Call request, Response response, Exception e) {
                super.onError(request, response, e);
                callback.onError(request, response, e);
            }

            @Override
            public void onAfter(BaseData data, Exception e) {
                super.onAfter(data, e);
                callback.onAfter(data, e);
            }
        }, context);
    }

    /**
     * 退接订单
     */
    public static void returnOrder(final Context context, final OrderReceiveParams params, final ResultCallback callback) {
        // Same lifecycle forwarding as receiveOrder; the body goes to receiveOrderUrl.
        ApiRequests.post(MerchantApiUrls.receiveOrderUrl, JsonUtils.toJson(params), new ObjectCallback<BaseData>(BaseData.class) {
            @Override
            public void onSuccess(BaseData data, Call request, Response response) {
                callback.onSuccess(data);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                callback.onStart();
            }

            @Override
            public void onError(Call request, Response response, Exception e) {
                super.onError(request, response, e);
                callback.onError(request, response, e);
            }

            @Override
            public void onAfter(BaseData data, Exception e) {
                super.onAfter(data, e);
                callback.onAfter(data, e);
            }
        }, context);
    }

    /**
     * 订单放弃
     */
    public static void cancelOrder(final Context context, final OrderReceiveParams params, final ResultCallback callback) {
        // Only success and error reach the caller; onStart and onAfter are never forwarded, so any
        // loading state must be handled by the caller itself.
        ApiRequests.post(MerchantApiUrls.giveUpOrderUrl, JsonUtils.toJson(params), new ObjectCallback<BaseData>(BaseData.class) {
            @Override
            public void onSuccess(BaseData data, Call request, Response response) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Call request, Response response, Exception e) {
                super.onError(request, response, e);
                callback.onError(request, response, e);
            }
        }, context);
    }

    /**
     * 订单详情查询
     */
    public static void loadOrderDetail(final Context context, final String pagerStatus, String orderId, final ResultCallback callback) {
        // The endpoint is chosen by pagerStatus. Any other value, null included, returns without
        // sending a request and without calling the callback at all.
        String url = null;
        if (TextUtils.equals(pagerStatus, OrderStatusBizHelper.KEY_PAGER_STATUS_ACCEPT_WAIT)) {
            url = MerchantApiUrls.orderDetailUrl;
        } else if (TextUtils.equals(pagerStatus, OrderStatusBizHelper.KEY_PAGER_STATUS_FLY)) {
            url = MerchantApiUrls.driftDetailUrl;
        } else if (TextUtils.equals(pagerStatus, OrderStatusBizHelper.KEY_PAGER_STATUS_MANAGER)) {
            url = MerchantApiUrls.snatchDetailUrl;
        } else {
            return;
        }
        // orderId is appended to the chosen URL as-is as the orderId query parameter.
        ApiRequests.get(url + "?orderId=" + orderId, new ObjectCallback<OrderDetailBizBean>(OrderDetailBizBean.class) {
            @Override
            public void onSuccess(OrderDetailBizBean data, Call request, Response response) {
                callback.onSuccess(data);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                callback.onStart();
            }

            @Override
            public void onError(Call request, Response response, Exception e) {
                super.onError(request, response, e);
                callback.onError(request, response, e);
            }

            @Override
            public void onAfter(OrderDetailBizBean data, Exception e) {
                super.onAfter(data, e);
                callback.onAfter(data, e);
            }
        }, context);
    }

    /**
     * 订单发货
     */
    public static void shipOrder(final Context context, boolean isModify, String orderId, String deliveryId, String expressCompanyId, final ResultCallback callback) {
        // The three ids go into a map that becomes a JSONObject body; isModify chooses between
        // modifyDeliveryUrl and sendOrderUrl.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("deliveryId", deliveryId);
        params.put("expressCompanyId", expressCompanyId);
        // DialogCallback receives the context, unlike the other helpers, which use plain
        // ObjectCallback or ListCallback.
        ApiRequests.post(isModify ? MerchantApiUrls.modifyDeliveryUrl : MerchantApiUrls.sendOrderUrl, new JSONObject(params), new DialogCallback<BaseData>(context, BaseData.class) {
            @Override
            public void onSuccess(BaseData data, Call request, Response response) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Call request, Response response, Exception e) {
                super.onError(request, response, e);
                callback.onError(request, response, e);
            }
        }, context);
    }

    /**
     * 获取物流公司列表
     */
    public static void loadSendCompanies(final Context context, final ResultCallback callback) {
        // ListCallback parses the response as a list of SendCompanyDto and passes the list
        // unchanged to callback.onSuccess.
        ApiRequests.get(MerchantApiUrls.expressCompanyUrl, new ListCallback<SendCompanyDto>(SendCompanyDto.class) {
            @Override
            public void onSuccess(List<SendCompanyDto> data, Call request, Response response) {
                callback.onSuccess(data);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                callback.onStart();
            }

            @Override
            public void onError(Call request, Response response, Exception e) {
                super.onError(request, response, e);
                callback.onError(request, response, e);
            }

            @Override
            public void onAfter(List<SendCompanyDto> data, Exception e) {
                super.onAfter(data, e);
                callback.onAfter(data, e);
            }
        }, context);
    }
}
