/*
 * Shows the user's own reviews: a header with avatar, name and counts, and two tabs, all reviews
 * and reviews with pictures. Both tabs are built from MyEvaluateListFragment with different type
 * strings. onCreate installs the header, points its evaluate button at the orders waiting for a
 * review, and loads the counts once from the server.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.bean.AllEvaluation;
import com.renrenia.czg.ui.order_list.OrderListActivity;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.fragment.MyEvaluateListFragment;
import com.renrenia.czg.view.KisoMyEvaluateListHeaderView;
import com.renrenia.kisoframe.base.TabNavigationActivity;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的评价：头部（头像、评价数、去评价），全部评价和有图评价两个tab
 */
public class MyEvaluateListActivity extends TabNavigationActivity {

    /**
     * Created in onCreate before the request starts, so the request callback can fill it.
     */
    private KisoMyEvaluateListHeaderView headerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyEvaluateListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的评价");
        headerView = new KisoMyEvaluateListHeaderView(this);
        setHeaderView(headerView);
        // 去评价：待评价的订单
        headerView.setOnEvaluateClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListActivity.start(MyEvaluateListActivity.this, OrderStatusHelper.TYPE_ORDER_STATUS_EVALUATE_WAIT);
            }
        });
        // On success the header takes the logo and the two counts from the response, but the name
        // from the locally stored current user rather than from the response.
        ApiRequests.request(ApiUrls.ALL_EVALUATIONS + 1, new ObjectCallback<AllEvaluation>(AllEvaluation.class) {
            @Override
            public void onSuccess(AllEvaluation evaluation, Call call, Response response) {
                headerView.setInfo(evaluation.logo, UserManager.getCurrentUser().getName(), evaluation.total, evaluation.imgEvaluationCount);
            }
        }, this);
    }

    @Override
    public List<String> getTabTitles() {
        return Arrays.asList("全部评价", "有图评价");
    }

    @Override
    public List<Fragment> getTabFragments() {
        // Same order as getTabTitles: the default type feeds the all-reviews tab and "other" feeds
        // the picture tab.
        return Arrays.<Fragment>asList(MyEvaluateListFragment.newInstance(MyEvaluateListFragment.DEFAULT_TYPE),
                MyEvaluateListFragment.newInstance("other"));
    }
}
