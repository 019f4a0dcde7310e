/*
 * Listener with empty default hooks for start, error and after. Only onSuccess must be
 * implemented, and it receives data as an untyped Object that the implementer casts.
 */
package com.renrenia.czg.api.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResultCallback {

    public void onStart() {
    }

    public abstract void onSuccess(Object data);

    public void onError(Call call, Response response, Exception e) {

    }

    public void onAfter(Object data, Exception e) {

    }
}
