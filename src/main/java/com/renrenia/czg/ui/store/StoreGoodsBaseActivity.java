package com.renrenia.czg.ui.store;

import android.content.Context;
import android.content.Intent;

import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 店铺页：这里只有收藏列表用到的入口，页面由店铺一块补全
 */
public class StoreGoodsBaseActivity extends BaseNavigationActivity {

    public static void start(Context context, String storeId) {
        context.startActivity(new Intent(context, StoreGoodsBaseActivity.class).putExtra("storeId", storeId));
    }
}
