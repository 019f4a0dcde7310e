package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrenia.kisoframe.base.BaseNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价、追加评价（订单操作打开的部分；评价的提交属于用户中心）
 */
public class EvaluateActionActivity extends BaseNavigationActivity {

    public static final int TYPE_EVALUATE = 1;
    public static final int TYPE_ADDITIONAL = 2;

    public static void start(Context context, int type, String orderId, String orderType, String id, int score, String content, List<String> imgs) {
        Intent intent = new Intent(context, EvaluateActionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("id", id);
        intent.putExtra("score", score);
        intent.putExtra("content", content);
        intent.putStringArrayListExtra("imgs", imgs == null ? null : new ArrayList<>(imgs));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getIntExtra("type", TYPE_EVALUATE) == TYPE_ADDITIONAL ? "追加评价" : "评价");
    }
}
