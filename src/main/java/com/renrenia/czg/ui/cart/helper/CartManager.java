/*
 * Static helpers that put cart submission and order confirmation behind a login check. Both cast
 * the given Context to Activity for UserManager.checkLoggedIn, so callers must pass an Activity.
 * submitCart posts the model as JSON and hands only a successful result to the caller's callback;
 * confirmOrder opens order confirmation with the selected items serialized as JSON.
 */
package com.renrenia.czg.ui.cart.helper;

import android.app.Activity;
import android.content.Context;

import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.czg.ui.cart.model.CartParamModel;
import com.renrenia.czg.ui.order.OrderConfirmActivity;
import com.renrenia.czg.ui.order.model.OrderCreateBean;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.kisoframe.util.JsonUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CartManager {

    /**
     * 提交购物车
     */
    public static void submitCart(Context context, CartParamModel model, ResultCallback callback) {
        // When the login check fails, nothing is posted and the callback is never called; errors
        // are left to ObjectCallback's own handling.
        if (UserManager.checkLoggedIn((Activity) context)) {
            ApiRequests.post(ApiUrls.CART, JsonUtils.toJson(model), new ObjectCallback<BaseData>(BaseData.class) {
                @Override
                public void onSuccess(BaseData resultData, Call call, Response response) {
                    callback.onSuccess(resultData);
                }
            }, context);
        }
    }

    /**
     * Uses the common order type, so callers with no specific type get TYPE_ORDER_COMMON.
     */
    public static void confirmOrder(Context context, List<CartDto.GoodsItemDto> selectedItems) {
        confirmOrder(context, selectedItems, OrderCreateBean.TYPE_ORDER_COMMON);
    }

    public static void confirmOrder(Context context, List<CartDto.GoodsItemDto> selectedItems, String type) {
        if (UserManager.checkLoggedIn((Activity) context)) {
            OrderConfirmActivity.start(context, JsonUtils.toJson(selectedItems), type);
        }
    }
}
