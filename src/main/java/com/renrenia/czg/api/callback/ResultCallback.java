package com.renrenia.czg.api.callback;

import okhttp3.z;

/**
 * Stand-alone listener shape with no-op defaults; only onSuccess must be implemented.
 */
public abstract class ResultCallback {

    public void onStart() {
    }

    public abstract void onSuccess(Object data);

    public void onError(okhttp3.e call, z response, Exception e) {

    }

    public void onAfter(Object data, Exception e) {

    }
}
