package com.renrenia.czg.ui_biz.main;

import android.content.Context;

import com.lzy.okgo.request.BaseRequest;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.MerchantApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui_biz.main.model.HomeBannerBizDto;
import com.renrenia.czg.ui_biz.main.model.HomeBizModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Wraps the home screen's two GET requests and forwards their results to a ResultCallback.
 */
public class HomeBizRequests {

	public static void loadBanner(Context context, final ResultCallback callback) {
		// A DialogCallback is used here, so this request is tied to the context passed in; only
		// success reaches the callback.
		ApiRequests.get(MerchantApiUrls.carouselUrl, new DialogCallback<HomeBannerBizDto>(context, HomeBannerBizDto.class) {
			@Override
			public void onSuccess(HomeBannerBizDto t, Call call, Response response) {
				callback.onSuccess(t);
			}
		}, context);
	}

	public static void loadHome(Context context, final ResultCallback callback) {
		// Forwards the full request lifecycle: onStart before sending, then success or error, then
		// onAfter.
		ApiRequests.get(MerchantApiUrls.mainIndexUrl, new ObjectCallback<HomeBizModel>(HomeBizModel.class) {

			@Override
			public void onBefore(BaseRequest request) {
				callback.onStart();
			}

			@Override
			public void onSuccess(HomeBizModel body, Call call, Response response) {
				callback.onSuccess(body);
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				// The superclass handler runs first, before the caller sees the error.
				super.onError(call, response, e);
				callback.onError(call, response, e);
			}

			@Override
			public void onAfter(HomeBizModel body, Exception e) {
				// Reached after both success and failure, so the caller can always close its
				// loading state here.
				super.onAfter(body, e);
				callback.onAfter(body, e);
			}
		}, context);
	}
}
