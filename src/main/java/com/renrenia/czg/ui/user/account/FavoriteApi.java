/*
 * Sends cancel-favorite requests for goods and stores and reports the outcome as a boolean through
 * the nested ResultCallback. cancelGoodsFavorite posts an empty body with no dialog and reports
 * through onSucceed; the two dialog variants post without a body and report through onChanged.
 * Each error path calls the base onError first and then reports false, while success reports true.
 * Every callback use is guarded, so passing a null callback is allowed.
 */
package com.renrenia.czg.ui.user.account;

import android.content.Context;

import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.api.model.EmptyData;

import okhttp3.Call;
import okhttp3.Response;

public class FavoriteApi {

    public static void cancelGoodsFavorite(Context context, String goodsId, final ResultCallback callback) {
        // The goods id is appended straight to accountStatusUrl, and the empty string is sent as
        // the request body.
        ApiRequests.post(ApiUrls.accountStatusUrl + goodsId,
                "", new ObjectCallback(BaseData.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((BaseData) result, call, response);
                    }

                    public void handleSuccess(BaseData data, Call call, Response response) {
                        if (null != callback) {
                            callback.onSucceed(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calling super first keeps the base class's own error handling ahead of
                        // telling the caller the cancel failed.
                        super.onError(call, response, e);
                        if (null != callback) {
                            callback.onSucceed(false);
                        }
                    }
                }, context);
    }

    /**
     * Same request as cancelGoodsFavorite, but shows a progress dialog on the context and reports
     * through onChanged instead of onSucceed, so callers must override the matching method.
     */
    public static void cancelGoodsFavoriteWithDialog(Context context, String goodsId, final ResultCallback callback) {
        ApiRequests.post(ApiUrls.accountStatusUrl + goodsId,
                new DialogCallback(context, BaseData.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((BaseData) result, call, response);
                    }

                    public void handleSuccess(BaseData data, Call call, Response response) {
                        if (null != callback) {
                            callback.onChanged(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (null != callback) {
                            callback.onChanged(false);
                        }
                    }
                }, context);
    }

    public static void cancelStoreFavorite(final Context context, final String storeId, final ResultCallback callback) {
        // Parsed as EmptyData, since only whether the call succeeded matters to the result.
        ApiRequests.post(ApiUrls.accountInfoUrl + storeId,
                new DialogCallback(context, EmptyData.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((EmptyData) result, call, response);
                    }

                    public void handleSuccess(EmptyData data, Call call, Response response) {
                        if (null != callback) {
                            callback.onChanged(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (null != callback) {
                            callback.onChanged(false);
                        }
                    }
                }, context);
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the method
     * their chosen call reports to and leave the other as a no-op; the argument is true on success
     * and false on error.
     */
    public static class ResultCallback {
        public void onSucceed(boolean cancelled) {
        }

        public void onChanged(boolean cancelled) {
        }
    }
}
