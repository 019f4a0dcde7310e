/*
 * Sends after-sale requests for refunds and complaints and forwards their outcomes to a
 * ResultCallback. Two callback styles are used. DialogCallback is built with the context and
 * forwards success only. ObjectCallback receives no context; in some calls it forwards start,
 * success and end, and in the confirm calls success only. Codes are appended directly to an
 * ApiUrls base with no separator added here. Bodies, where sent, are JSON text made by
 * JsonUtils.toJson from a params model.
 */
package com.renrenia.czg.ui.order.api;

import android.content.Context;

import com.lzy.okgo.request.BaseRequest;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.ui.order.model.ApplyComplaintInfoDto;
import com.renrenia.czg.ui.order.model.ApplyComplaintParamsModel;
import com.renrenia.czg.ui.order.model.ApplyComplaintResultDto;
import com.renrenia.czg.ui.order.model.ApplyRefundParamsModel;
import com.renrenia.czg.ui.order.model.ApplyRefundResultDto;
import com.renrenia.czg.ui.order.model.ComplaintDetailDto;
import com.renrenia.czg.ui.order.model.RefundDetailDto;
import com.renrenia.kisoframe.util.JsonUtils;

import okhttp3.Call;
import okhttp3.Response;

public class AfterSaleApi {

    /**
     * Posts the refund form as JSON to refundUrl. onBefore is forwarded as callback.onStart and
     * onAfter as callback.onAfter, so the caller sees the start and end as well as success.
     */
    public static void applyRefund(Context context, ApplyRefundParamsModel model, final ResultCallback callback) {

        ApiRequests.post(
                ApiUrls.refundUrl,
                JsonUtils.toJson(model),
                new ObjectCallback<ApplyRefundResultDto>(ApplyRefundResultDto.class) {

                    @Override
                    public void onSuccess(ApplyRefundResultDto applyRefundResultDto, Call call, Response response) {
                        deliver(applyRefundResultDto, call, response);
                    }

                    // super.onBefore runs first, so the base callback is set up before the caller
                    // reacts to the start.
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        callback.onStart();
                    }

                    public void deliver(ApplyRefundResultDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onAfter(ApplyRefundResultDto applyRefundResultDto, Exception e) {
                        deliverAfter(applyRefundResultDto, e);
                    }

                    // The base onAfter runs before the caller's, so the caller's end hook follows
                    // the base class's own finishing work. The same result and exception are
                    // passed through unchanged.
                    public void deliverAfter(ApplyRefundResultDto result, Exception e) {
                        super.onAfter(result, e);
                        callback.onAfter(result, e);
                    }
                },
                context);
    }

    /**
     * Sends a GET to refundUrl with refundCode appended, so code "R1" gives refundUrl + "R1".
     * cancelRefund sends a POST to that same address, so the HTTP method alone tells the two
     * apart.
     */
    public static void getRefundDetail (Context context, String refundCode, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.refundUrl + refundCode,
                new DialogCallback<RefundDetailDto>(context, RefundDetailDto.class) {

                    @Override
                    public void onSuccess(RefundDetailDto refundDetailDto, Call call, Response response) {
                        deliver(refundDetailDto, call, response);
                    }

                    public void deliver(RefundDetailDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                },
                context);
    }

    /**
     * Posts with no body to the same address that getRefundDetail reads. Only success is
     * forwarded, as a BaseData.
     */
    public static void cancelRefund (Context context, String refundCode, final ResultCallback callback) {

        ApiRequests.post(
                ApiUrls.refundUrl + refundCode,
                new DialogCallback<BaseData>(context, BaseData.class) {

                    @Override
                    public void onSuccess(BaseData baseData, Call call, Response response) {
                        deliver(baseData, call, response);
                    }

                    public void deliver(BaseData result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                },
                context);
    }

    /**
     * Sends a GET to complaintInfoUrl with orderCode appended and forwards start, success and end
     * like applyRefund. onError is not overridden, so the caller learns of a failure only through
     * onAfter's exception argument.
     */
    public static void getComplaintInfo (Context context, String orderCode, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.complaintInfoUrl + orderCode,
                new ObjectCallback<ApplyComplaintInfoDto>(ApplyComplaintInfoDto.class) {

                    @Override
                    public void onSuccess(ApplyComplaintInfoDto applyComplaintInfoDto, Call call, Response response) {
                        deliver(applyComplaintInfoDto, call, response);
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        callback.onStart();
                    }

                    public void deliver(ApplyComplaintInfoDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onAfter(ApplyComplaintInfoDto applyComplaintInfoDto, Exception e) {
                        deliverAfter(applyComplaintInfoDto, e);
                    }

                    public void deliverAfter(ApplyComplaintInfoDto result, Exception e) {
                        super.onAfter(result, e);
                        callback.onAfter(result, e);
                    }
                },
                context);
    }

    /**
     * Posts the complaint model as JSON to applyComplaintUrl, with the same start, success and end
     * forwarding as applyRefund. The base class again runs first in each hook.
     */
    public static void applyComplaint (Context context, ApplyComplaintParamsModel model, final ResultCallback callback) {

        ApiRequests.post(
                ApiUrls.applyComplaintUrl,
                JsonUtils.toJson(model),
                new ObjectCallback<ApplyComplaintResultDto>(ApplyComplaintResultDto.class) {

                    @Override
                    public void onSuccess(ApplyComplaintResultDto applyComplaintResultDto, Call call, Response response) {
                        deliver(applyComplaintResultDto, call, response);
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        callback.onStart();
                    }

                    public void deliver(ApplyComplaintResultDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onAfter(ApplyComplaintResultDto applyComplaintResultDto, Exception e) {
                        deliverAfter(applyComplaintResultDto, e);
                    }

                    public void deliverAfter(ApplyComplaintResultDto result, Exception e) {
                        super.onAfter(result, e);
                        callback.onAfter(result, e);
                    }
                },
                context);
    }

    /**
     * Sends a GET to complaintDetailUrl with complaintCode appended. The context-bound
     * DialogCallback passes only the parsed ComplaintDetailDto on to the caller.
     */
    public static void getComplaintDetail (Context context, String complaintCode, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.complaintDetailUrl + complaintCode,
                new DialogCallback<ComplaintDetailDto>(context, ComplaintDetailDto.class) {

                    @Override
                    public void onSuccess(ComplaintDetailDto complaintDetailDto, Call call, Response response) {
                        deliver(complaintDetailDto, call, response);
                    }

                    public void deliver(ComplaintDetailDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                },
                context);
    }

    /**
     * Unlike cancelRefund, this cancels with a GET to a separate cancelComplaintUrl rather than a
     * POST to the detail address. Only success is forwarded.
     */
    public static void cancelComplaint (Context context, String complaintCode, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.cancelComplaintUrl + complaintCode,
                new DialogCallback<BaseData>(context, BaseData.class) {

                    @Override
                    public void onSuccess(BaseData baseData, Call call, Response response) {
                        deliver(baseData, call, response);
                    }

                    public void deliver(BaseData result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                },
                context);
    }

    /**
     * The ObjectCallback here receives no context, and unlike applyRefund it forwards neither
     * start nor end. The caller hears only of success, as a BaseData.
     */
    public static void confirmRefund (Context context, String refundCode, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.confirmRefundUrl + refundCode,
                new ObjectCallback<BaseData>(BaseData.class) {

                    @Override
                    public void onSuccess(BaseData baseData, Call call, Response response) {
                        deliver(baseData, call, response);
                    }

                    public void deliver(BaseData result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                },
                context);
    }

    /**
     * Mirrors confirmRefund for complaints: a GET to confirmComplaintUrl with the code appended,
     * forwarding success only.
     */
    public static void confirmComplaint (Context context, String complaintCode, final ResultCallback callback) {

        ApiRequests.get(
                ApiUrls.confirmComplaintUrl + complaintCode,
                new ObjectCallback<BaseData>(BaseData.class) {

                    @Override
                    public void onSuccess(BaseData baseData, Call call, Response response) {
                        deliver(baseData, call, response);
                    }

                    public void deliver(BaseData result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                },
                context);
    }

}
