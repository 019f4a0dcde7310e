/*
 * Wraps the address REST calls; each static method sends one request through ApiRequests and hands
 * the parsed body to the caller's ResultCallback. Add and update send an AddressParamsModel
 * serialized to JSON. Update and delete target addressUrl with the address id appended, while add
 * and list use the bare URL. Add, update and list use plain callbacks with no dialog, and delete
 * uses a DialogCallback bound to the context. This code forwards only success to the
 * ResultCallback; errors stay with the callback base classes.
 */
package com.renrenia.czg.ui.user.account;

import android.content.Context;

import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ListCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.user.model.AddressBean;
import com.renrenia.czg.ui.user.model.AddressParamsModel;
import com.renrenia.kisoframe.util.JsonUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddressApi {
    public static void addAddress(Context context, AddressParamsModel paramsModel
            , final ResultCallback callback) {
        // ObjectCallback is built with AddressBean.class, so the result reaching onSuccess is
        // already an AddressBean, which makes the cast below hold.
        ApiRequests.post(ApiUrls.addressUrl, JsonUtils.toJson(paramsModel),
                new ObjectCallback(AddressBean.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((AddressBean) result, call, response);
                    }

                    public void handleSuccess(AddressBean data, Call call, Response response) {
                        callback.onSuccess(data);
                    }
                }, context);
    }

    public static void updateAddress(Context context, String addressId, AddressParamsModel paramsModel
            , final ResultCallback callback) {
        // The id is concatenated directly, so for URL base plus id "42" the path becomes base +
        // "42"; any separator must already end addressUrl.
        ApiRequests.put(ApiUrls.addressUrl + addressId, JsonUtils.toJson(paramsModel),
                new ObjectCallback(AddressBean.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        handleSuccess((AddressBean) result, call, response);
                    }

                    public void handleSuccess(AddressBean data, Call call, Response response) {
                        callback.onSuccess(data);
                    }
                }, context);
    }

    public static void deleteAddress(Context context, String addressId, final ResultCallback callback) {
        // This request sends no body and parses the response as a String, which is passed on
        // unchanged.
        ApiRequests.post(ApiUrls.addressUrl + addressId, new DialogCallback(context, String.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleSuccess((String) result, call, response);
            }

            public void handleSuccess(String data, Call call, Response response) {
                callback.onSuccess(data);
            }
        }, context);
    }

    public static void loadAddresses(Context context, final ResultCallback callback) {
        // ListCallback with AddressBean.class yields a List of AddressBean, forwarded as a raw
        // List.
        ApiRequests.get(ApiUrls.addressUrl, new ListCallback(AddressBean.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleSuccess((List) result, call, response);
            }

            public void handleSuccess(List<AddressBean> data, Call call, Response response) {
                callback.onSuccess(data);
            }
        }, context);
    }
}
