/*
 * Confirmation shown after a new review, with two buttons: one opens the user's review list and
 * the other opens the order list, each through a click listener given this activity.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 评价成功：查看我的评价或订单列表
 */
public class EvaluationSuccessActivity extends BaseNavigationActivity {

    TextView examineMyEvaluate;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EvaluationSuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_success);
        ButterKnife.bind(this);
        setTitle("评价成功");
        // Both listeners take this activity as their context; the first view is a field, the
        // second is found by its id.
        examineMyEvaluate.setOnClickListener(new MyEvaluateListClickListener(this));
        findViewById(R.id.examine_my_order).setOnClickListener(new OrderListClickListener(this));
    }
}
