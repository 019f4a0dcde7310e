/*
 * Base for the app's OkGo callbacks. Before each request it adds a timestamp, an MD5 sign of that
 * timestamp and, when a user is logged in, the user id. On transport errors it shows a snackbar
 * and posts a token-invalid event on EventBus. Subclasses parse the body in convertSuccess and
 * call handleErrorCode when the JSON code is not the success code. handleErrorCode shows the
 * message, posts an API-error event and ends by throwing.
 */
package com.renrenia.czg.api.callback;

import okhttp3.Call;
import android.app.Activity;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.kisoframe.response.HttpEvent;
import com.renrenia.kisoframe.util.CompatUtils;
import com.renrenia.kisoframe.util.Md5Utils;
import com.renrenia.kisoframe.util.SnackbarBuilder;
import com.renrenia.kisoframe.util.TimeFormatter;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求基类，所有回调都继承本类，防止每次请求都需要额外重复添加timestamp和sign
 */
@NBSInstrumented
public abstract class BaseCallback<T> extends com.lzy.okgo.callback.AbsCallback<T> {

    /**
     * Activity whose decor view hosts the onError snackbars. It is assigned only in the offline
     * branch of onError, so the load-error tip appears only after an earlier offline error on the
     * same callback instance.
     */
    private Activity mActivity = null;

    /*
    1、统一处理：  timestamp和sign;
    2、token失效：发送事件;
    3、无网络状况：显示无网络;
     */
    @Override
    public void onBefore(com.lzy.okgo.request.BaseRequest request) {
        super.onBefore(request);

        // 校验字段
        String timestamp = TimeFormatter.getTimestamp();

        // The sign is computed from the same timestamp value that is sent, so the two parameters
        // always match. Reading the clock twice could make them differ.
        request.params("timestamp", timestamp, new boolean[0])
                .params("sign", Md5Utils.md5(timestamp), new boolean[0]);

        User user = AppContent.getAppContent().getAppUser();

        if (user != null) {
            // When no user is logged in, the userid parameter is left out instead of being sent
            // empty.
            request.params("userid", user.id, new boolean[0]);
        }

    }

    @Override
    public void onError(Call call, Response response, Exception e) {

        super.onError(call, response, e);

        // A null response means no HTTP reply was received; in that case nothing is shown and no
        // event is posted.
        if (response != null) {     // 可以获取到状态码，也可以获取返回的body

            int code = response.code();

            if (CompatUtils.isNetworkAvailable()) {
                if (mActivity != null) {
                    SnackbarBuilder.create(mActivity.getWindow().getDecorView(),
                            AppContent.getCachedResources().getString(R.string.tip_load_error))
                            .setTextColor(AppContent.getCachedResources().getColor(R.color.text_white))
                            .centerText().show();
                }

            } else {

                mActivity = AppContent.getAppHelper().currentActivity();
                if (mActivity != null) {
                    SnackbarBuilder.create(mActivity.getWindow().getDecorView(),
                            AppContent.getCachedResources().getString(R.string.tip_no_internet))
                            .setTextColor(AppContent.getCachedResources().getColor(R.color.text_white))
                            .centerText().show();
                }

            }

            // Compares the HTTP status code, not the JSON code field. The event is posted whether
            // or not a snackbar was shown.
            if (HttpEvent.CODE_TOKEN_INVALID == code) {    // token 失效
                org.greenrobot.eventbus.EventBus.getDefault().post(new HttpEvent(HttpEvent.CODE_TOKEN_INVALID, HttpEvent.MSG_TOKEN_INVALID));
            }
        }
    }

    /**
     * Called by ObjectCallback and ListCallback with the JSON code and the raw body. It parses the
     * body again and reads msg and code, both defaulting to "". currentActivity() must return a
     * non-null activity here, or the snackbar line throws.
     */
    public void handleErrorCode(String code, String body) throws JSONException {

        JSONObject object = NBSJSONObjectInstrumentation.init(body);
        String msg = object.optString("msg", "");
        String errorCode = object.optString("code", "");

        SnackbarBuilder.create(AppContent.getAppHelper().currentActivity().getWindow().getDecorView(), msg).show();

        // The event text and the thrown message share the form 错误代码：<code>，错误信息：<msg>.
        org.greenrobot.eventbus.EventBus.getDefault().post(new HttpEvent(HttpEvent.CODE_API_ERROR, "错误代码：" + errorCode + "，错误信息：" + msg));

        switch (code) {
            case "0101":

                break;
            case "0102":

                break;
            case "0103":

                break;
        }

        // Always throws, so the exception leaves the caller's convertSuccess and the return after
        // handleErrorCode is never reached on this path.
        throw new IllegalStateException("错误代码：" + errorCode + "，错误信息：" + msg);

    }

}
