/*
 * Static helpers that fetch the app version and the data versions from the server, and keep
 * dictionary lists (refund reasons, cancel reasons, express companies, areas) in step between the
 * server, local greenDAO tables and the shared app core. checkApiVersion keeps the latest version
 * response in a single-row table and reports a map from dictCode to whether that dictionary
 * changed. Each sync method takes syncServer to choose between downloading and replacing its table
 * or rebuilding the in-memory list from cached rows. A server sync deletes every row before
 * inserting, so after it completes the table holds only the latest response's rows.
 */
package com.renrenia.czg.ui.version.sync;

import android.content.Context;
import android.text.TextUtils;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.database.DatabaseManager;
import com.renrenia.czg.database.entity.ApiVersionEntity;
import com.renrenia.czg.database.entity.CancelReasonEntity;
import com.renrenia.czg.database.entity.RefundReasonEntity;
import com.renrenia.czg.database.entity.SendComEntity;
import com.renrenia.czg.database.greendao.ApiVersionEntityDao;
import com.renrenia.czg.database.greendao.CancelReasonEntityDao;
import com.renrenia.czg.database.greendao.RefundReasonEntityDao;
import com.renrenia.czg.database.greendao.SendComEntityDao;
import com.renrenia.czg.service.AreaCallback;
import com.renrenia.czg.ui.bean.AreaBean;
import com.renrenia.czg.ui.user.account.AreaApi;
import com.renrenia.czg.ui.version.model.ApiVersionDto;
import com.renrenia.czg.ui.version.model.AppVersionDto;
import com.renrenia.czg.ui.version.model.CancelReasonDto;
import com.renrenia.czg.ui.version.model.RefundReasonDto;
import com.renrenia.czg.ui_biz.order.model.SendCompanyDto;
import com.renrenia.czg.ui_biz.order.request.OrderApi;
import com.renrenia.kisoframe.util.AppUtils;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VersionSync {


    /**
     * 检查app版本
     */
    public static void checkAppVersion(Context context, final ResultCallback callback) {
        ApiRequests.request(ApiUrls.APP_VERSION_URL, new ObjectCallback<AppVersionDto>(AppVersionDto.class) {
            @Override
            public void onSuccess(AppVersionDto data, Call call, Response response) {
                handleSuccess(data, call, response);
            }


            public void handleSuccess(AppVersionDto data, Call call, Response response) {
                // The installed version code is read through the application instance rather than
                // the passed context.
                int appVersionCode = AppUtils.getVersionCode(AppContent.getInstance());
                LogUtil.log("appVersionCode................." + appVersionCode);
                // The server id is compared with the installed version code: id 12 against
                // installed 11 sets isNeedUpdate, while an equal or lower id leaves it false; the
                // DTO goes to the callback either way.
                if (data.id > appVersionCode) {
                    data.isNeedUpdate = true;
                }
                callback.onSuccess(data);
            }
        }, context);
    }

    /**
     * 检查数据版本
     */
    public static void checkApiVersion(Context context, final ResultCallback callback) {
        ApiRequests.request(ApiUrls.API_VERSION_URL, new ObjectCallback<ApiVersionDto>(ApiVersionDto.class) {
            @Override
            public void onSuccess(ApiVersionDto data, Call call, Response response) {
                handleSuccess(data, call, response);
            }

            public void handleSuccess(ApiVersionDto data, Call call, Response response) {
                // The fresh response is published to the app core before the cache comparison,
                // whether or not it is newer.
                AppContent.getAppCore().setVersionInfo(data);
                // The old cache must be read before saveApiVersion runs, or the diff below would
                // compare the response with itself and report nothing changed.
                ApiVersionDto apiVersion = getCachedApiVersion();
                // The cache is replaced only when nothing is stored yet or the global dataVersion
                // has risen; otherwise the previously stored entries stay and are used for the
                // diff.
                if (apiVersion == null || data.dataVersion > apiVersion.dataVersion) {
                    saveApiVersion(data);
                }
                // With no cache, the old list is null and every dictCode in the response maps to
                // true.
                HashMap<String, Boolean> update = diffVersions(data.versions, apiVersion != null ? apiVersion.versions : null);
                callback.onSuccess(update);
            }
        }, context);
    }

    /**
     * 对比版本号
     */
    private static HashMap<String, Boolean> diffVersions(List<ApiVersionDto.VersionsDto> newVersions, List<ApiVersionDto.VersionsDto> oldVersions) {
        // Example: new [{area,5},{refund,3}] against old [{area,5}] gives area→false (5 > 5 fails)
        // and refund→true because it has no old entry. A null or empty new list yields an empty
        // map, and a repeated dictCode in the new list keeps the result of its last occurrence.
        HashMap<String, Boolean> update = new HashMap<>();
        if (newVersions != null && newVersions.size() > 0) {
            for (ApiVersionDto.VersionsDto newV : newVersions) {
                // 旧版本列表中没有的字典需要同步
                update.put(newV.dictCode, true);
                if (oldVersions != null && oldVersions.size() > 0) {
                    for (ApiVersionDto.VersionsDto oldV : oldVersions) {
                        if (TextUtils.equals(newV.dictCode, oldV.dictCode)) {
                            // Only the first old entry with the same dictCode is used, and only a
                            // strictly higher dictLabel counts as changed; an equal or lower label
                            // gives false.
                            update.put(newV.dictCode, newV.dictLabel > oldV.dictLabel);
                            break;
                        }
                    }
                }
            }
        }
        return update;
    }


    /**
     * 读取缓存的api版本
     */
    public static ApiVersionDto getCachedApiVersion() {
        ApiVersionEntityDao dao = DatabaseManager.getDaoSession().getApiVersionEntityDao();
        // greenDAO's unique() returns null when the table is empty and fails on more than one row,
        // so it relies on saveApiVersion keeping at most one row.
        ApiVersionEntity apiVersion = dao.queryBuilder().build().unique();
        if (apiVersion != null) {
            // The whole response is stored as one JSON string and deserialized back into a full
            // ApiVersionDto.
            return JsonUtils.fromJson(apiVersion.getApiVersionJson(), ApiVersionDto.class);
        }
        return null;
    }

    /**
     * 保存api版本
     */
    public static void saveApiVersion(ApiVersionDto data) {
        ApiVersionEntityDao dao = DatabaseManager.getDaoSession().getApiVersionEntityDao();
        // Clearing comes before the null check, so saving null empties the cache and the next
        // check treats every dictionary as new.
        dao.deleteAll();
        if (data != null) {
            ApiVersionEntity entity = new ApiVersionEntity();
            entity.setApiVersionJson(JsonUtils.toJson(data));
            entity.setUpdateTime(System.currentTimeMillis());
            dao.insert(entity);
        }
    }

    /**
     * 同步退货原因
     */
    public static void syncRefundReasons(Context context, boolean syncServer) {
        if (syncServer) {
            ApiRequests.request(ApiUrls.REFUND_REASON_URL, new ObjectCallback<RefundReasonDto>(RefundReasonDto.class) {
                @Override
                public void onSuccess(RefundReasonDto data, Call call, Response response) {
                    handleSuccess(data, call, response);
                }

                public void handleSuccess(RefundReasonDto reasonDto, Call call, Response response) {
                    RefundReasonEntityDao dao = DatabaseManager.getDaoSession().getRefundReasonEntityDao();
                    // Old rows go first so that reasons dropped on the server do not linger in the
                    // table.
                    dao.deleteAll();
                    if (reasonDto.resultData != null && reasonDto.resultData.size() > 0) {
                        for (RefundReasonDto.Reason reason : reasonDto.resultData) {
                            // Each top-level reason, including its nested childs, is stored as one
                            // JSON row keyed by reason.id.
                            RefundReasonEntity entity = new RefundReasonEntity(reason.id, JsonUtils.toJson(reason), System.currentTimeMillis());
                            dao.insert(entity);
                        }
                    }
                    // The app core always receives a list, which is empty when the response had no
                    // resultData.
                    List<RefundReasonDto.Reason> reasons = new ArrayList<>();
                    if (reasonDto.resultData != null && reasonDto.resultData.size() > 0) {
                        for (RefundReasonDto.Reason reason : reasonDto.resultData) {
                            reasons.add(reason);
                        }
                    }
                    AppContent.getAppCore().setRefundReasons(reasons);
                }
            }, context);
        } else {
            // Offline path: the in-memory list is rebuilt from the cached JSON rows in the order
            // the query returns them, giving an empty list if nothing was cached.
            RefundReasonEntityDao dao = DatabaseManager.getDaoSession().getRefundReasonEntityDao();
            List<RefundReasonEntity> entities = dao.queryBuilder().build().list();
            List<RefundReasonDto.Reason> reasons = new ArrayList<>();
            if (entities != null && entities.size() > 0) {
                for (RefundReasonEntity entity : entities) {
                    reasons.add(JsonUtils.fromJson(entity.getReasonJson(), RefundReasonDto.Reason.class));
                }
            }
            AppContent.getAppCore().setRefundReasons(reasons);
        }
    }

    /**
     * 同步取消原因
     */
    public static void syncCancelReasons(Context context, boolean syncServer) {
        if (syncServer) {
            ApiRequests.request(ApiUrls.CANCEL_REASON_URL, new ObjectCallback<CancelReasonDto>(CancelReasonDto.class) {
                @Override
                public void onSuccess(CancelReasonDto data, Call call, Response response) {
                    handleSuccess(data, call, response);
                }

                public void handleSuccess(CancelReasonDto cancelReasonDto, Call call, Response response) {
                    CancelReasonEntityDao dao = DatabaseManager.getDaoSession().getCancelReasonEntityDao();
                    // Same replace-all pattern as refund reasons, but rows carry no id key, only
                    // the JSON and a timestamp.
                    dao.deleteAll();
                    if (cancelReasonDto.resultData != null && cancelReasonDto.resultData.size() > 0) {
                        for (CancelReasonDto.Reason reason : cancelReasonDto.resultData) {
                            CancelReasonEntity entity = new CancelReasonEntity(JsonUtils.toJson(reason), System.currentTimeMillis());
                            dao.insert(entity);
                        }
                    }
                    // An empty list rather than null reaches the app core when the response has no
                    // resultData.
                    List<CancelReasonDto.Reason> reasons = new ArrayList<>();
                    if (cancelReasonDto.resultData != null && cancelReasonDto.resultData.size() > 0) {
                        for (CancelReasonDto.Reason reason : cancelReasonDto.resultData) {
                            reasons.add(reason);
                        }
                    }
                    AppContent.getAppCore().setCancelReasons(reasons);
                }
            }, context);
        } else {
            // Cached rows are deserialized back into Reason objects; an empty table yields an
            // empty list.
            CancelReasonEntityDao dao = DatabaseManager.getDaoSession().getCancelReasonEntityDao();
            List<CancelReasonEntity> entities = dao.queryBuilder().build().list();
            List<CancelReasonDto.Reason> reasons = new ArrayList<>();
            if (entities != null && entities.size() > 0) {
                for (CancelReasonEntity entity : entities) {
                    reasons.add(JsonUtils.fromJson(entity.getReasonJson(), CancelReasonDto.Reason.class));
                }
            }
            AppContent.getAppCore().setCancelReasons(reasons);
        }
    }

    /**
     * 同步快递公司
     */
    public static void syncSendCompanies(Context context, boolean syncServer) {
        if (syncServer) {
            // Companies come through OrderApi, whose callback delivers an untyped Object that is
            // cast to a list of SendCompanyDto.
            OrderApi.loadSendCompanies(context, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    List<SendCompanyDto> data = (List<SendCompanyDto>) o;
                    SendComEntityDao dao = DatabaseManager.getDaoSession().getSendComEntityDao();
                    dao.deleteAll();
                    if (data != null && data.size() > 0) {
                        for (SendCompanyDto company : data) {
                            // Each company is stored as JSON keyed by its id.
                            SendComEntity entity = new SendComEntity(company.id, JsonUtils.toJson(company), System.currentTimeMillis());
                            dao.insert(entity);
                        }
                    }
                    // The received list itself is passed on, so a null result reaches the app core
                    // as null, unlike the reason syncs, which always pass a new list.
                    AppContent.getAppCore().setSendCompanies(data);
                }
            });
        } else {
            // Offline path: companies are rebuilt from the cached JSON rows.
            SendComEntityDao dao = DatabaseManager.getDaoSession().getSendComEntityDao();
            List<SendComEntity> entities = dao.queryBuilder().build().list();
            List<SendCompanyDto> companies = new ArrayList<>();
            if (entities != null && entities.size() > 0) {
                for (SendComEntity entity : entities) {
                    companies.add(JsonUtils.fromJson(entity.getCompanyJson(), SendCompanyDto.class));
                }
            }
            AppContent.getAppCore().setSendCompanies(companies);
        }
    }

    /**
     * 同步区域列表
     */
    public static void syncAreas(Context context, boolean syncServer) {
        // Both the online and the offline source are chosen inside AreaApi through syncServer;
        // this method only forwards the loaded list to the app core.
        AreaApi.loadAreas(context, syncServer, new AreaCallback() {
            @Override
            public void onAreasLoaded(List<AreaBean> areas) {
                AppContent.getAppCore().setAreas(areas);
            }
        });
    }

}
