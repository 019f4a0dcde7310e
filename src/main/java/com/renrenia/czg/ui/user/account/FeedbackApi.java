/*
 * Submits a UserFeedbackModel as JSON and relays the request lifecycle to the caller: onStart
 * before sending, onSuccess with the parsed BaseData, and onAfter with the result or exception
 * once the request finishes. The callback is used with no null check, so it must not be null.
 */
package com.renrenia.czg.ui.user.account;

import android.content.Context;

import com.lzy.okgo.request.BaseRequest;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.ui.user.model.UserFeedbackModel;
import com.renrenia.kisoframe.util.JsonUtils;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackApi {
    public static void submitFeedback(Context context, UserFeedbackModel paramsModel, final ResultCallback callback) {
        ApiRequests.post(ApiUrls.feedbackUrl, JsonUtils.toJson(paramsModel),
                new ObjectCallback(BaseData.class) {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The base onBefore runs first, then the caller is told the request is
                        // starting.
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((BaseData) result, call, response);
                    }

                    public void handleSuccess(BaseData data, Call call, Response response) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onAfter(Object result, Exception e) {
                        handleAfter((BaseData) result, e);
                    }

                    public void handleAfter(BaseData data, Exception e) {
                        // The base onAfter is invoked here rather than in onAfter so it receives
                        // the typed BaseData; the caller is notified only after the base class.
                        super.onAfter(data, e);
                        callback.onAfter(data, e);
                    }
                }, context);
    }
}
