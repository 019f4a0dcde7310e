/*
 * Supplies the area list from a local JSON file when one holds data, and otherwise from the
 * network, writing each network result back to that file. loadAreas picks the source: force skips
 * the file, and a missing, empty or empty-list file falls through to fetchAreas. Exceptions thrown
 * by the AreaCallback are caught and dropped in both paths.
 */
package com.renrenia.czg.ui.user.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ListCallback;
import com.renrenia.czg.config.FilePaths;
import com.renrenia.czg.service.AreaCallback;
import com.renrenia.czg.ui.bean.AreaBean;
import com.renrenia.kisoframe.util.FileUtils;
import com.renrenia.kisoframe.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AreaApi {
    public static void loadAreas(Context context, boolean force, final AreaCallback callback) {
        if (force) {
            fetchAreas(context, callback);
            return;
        }

        // The file is read on the calling thread, so on a cache hit the callback fires before
        // loadAreas returns.
        List<AreaBean> areaBeans = readCachedAreas();
        if (null != areaBeans && areaBeans.size() > 0) {
            try {
                callback.onAreasLoaded(areaBeans);
            } catch (Exception e) {
            }
        } else {
            fetchAreas(context, callback);
        }
    }

    /*获取本地缓存的地址数据*/
    private static List<AreaBean> readCachedAreas() {
        String cachedAreas = FileUtils.readString(FilePaths.areasFilePath, "utf-8");
        if (!TextUtils.isEmpty(cachedAreas)) {
            // A TypeToken carries the generic List<AreaBean> type, which a plain class literal
            // cannot express for the JSON parser.
            Type areas = new TypeToken<List<AreaBean>>() {
            }.getType();
            return (List<AreaBean>) JsonUtils.fromJson(cachedAreas, areas);
        } else {
            return null;
        }
    }

    /*从网络获取地址数据*/
    private static void fetchAreas(Context context, final AreaCallback callback) {
        ApiRequests.get(ApiUrls.areaUrl, new ListCallback(AreaBean.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                handleSuccess((List) result, call, response);
            }

            public void handleSuccess(List<AreaBean> data, Call call, Response response) {
                // The file is overwritten rather than appended before the caller is notified, so
                // the next non-forced load reads this exact list.
                FileUtils.writeString(FilePaths.areasFilePath, JsonUtils.toJson(data), false);
                try {
                    callback.onAreasLoaded(data);
                } catch (Exception e) {
                }
            }
        }, context);
    }
}
