/*
 * Application-wide helpers built on the KeyValueStore singleton. They restart the app at
 * MainActivity, record a first-run flag, and supply the test server address that ApiUrls uses for
 * debuggable builds.
 */
package com.renrenia.czg.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.kisoframe.util.KeyValueStore;

/**
 * app相关工具
 */
public class AppUtils {

    /** 测试服务器地址的设置项，未设置时使用 R.string.api_test_address */
    public static final String KEY_API_TEST_ADDRESS = "KEY_API_TEST_ADDRESS";
    private static final String KEY_APP_RUNNING = "KEY_APP_RUNNING";

    /**
     * 重新打开启动页（新任务）
     */
    public static void startStartActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK allows the launch from a non-activity context, and CLEAR_TASK removes the
        // existing activities, so MainActivity becomes the only screen left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否第一次运行
     */
    public static boolean isFirstRunning(Context context) {
        KeyValueStore store = KeyValueStore.getInstance();
        // Only the presence of the key is checked, not its value. The first call writes the key,
        // so only the first call for a given store returns true, and every later call returns
        // false.
        if (store.get(KEY_APP_RUNNING, Boolean.class) != null) {
            return false;
        }
        store.put(KEY_APP_RUNNING, true);
        return true;
    }

    /**
     * 测试服务器地址
     */
    public static String getApiTestAddress() {
        String address = KeyValueStore.getInstance().get(KEY_API_TEST_ADDRESS, String.class);
        // A missing or empty stored address falls back to the bundled api_test_address string.
        return TextUtils.isEmpty(address) ? AppContent.getCachedResources().getString(R.string.api_test_address) : address;
    }
}
