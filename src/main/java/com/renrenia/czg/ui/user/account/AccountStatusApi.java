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

public class AccountStatusApi {

    public static void sendStatusRequest(Context context, String phone, final ResultCallback callback) {
        ApiRequests.post(ApiUrls.accountStatusUrl + phone,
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
                        super.onError(call, response, e);
                        if (null != callback) {
                            callback.onSucceed(false);
                        }
                    }
                }, context);
    }

    public static void sendStatusRequestData(Context context, String phone, final ResultCallback callback) {
        ApiRequests.post(ApiUrls.accountStatusUrl + phone,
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

    public static void sendDefaultRequest(final Context context, final String phone, final ResultCallback callback) {
        ApiRequests.post(ApiUrls.accountInfoUrl + phone,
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

    public static class ResultCallback {
        public void onSucceed(boolean accountStatusChanged) {
        }

        public void onChanged(boolean accountStatusChanged) {
        }
    }
}
