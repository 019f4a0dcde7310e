/*
 * Shows a paged list of a product's reviews with a filter for all, good, middle or bad ratings.
 * The radio group and the pull-to-refresh view drive two fields, the filter type and the page
 * number, and loadEvaluations puts both into the request path. Refresh resets the page to 1 and
 * load-more increments it before each request. Every response also rewrites the summary line and
 * the count on each filter button.
 */
package com.renrenia.czg.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.AllGoodsEvaluateAdapter;
import com.renrenia.czg.ui.bean.EvaluateBean;
import com.renrenia.czg.ui.bean.GoodsAllEvaluation;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品评价：全部、好评、中评、差评
 */
public class GoodsEvaluateListActivity extends BaseNavigationActivity implements KisoPullToRefreshView.RefreshListener, KisoPullToRefreshView.LoadMoreListener {

    TextView tvEvaluateTotal;
    TextView tvEvaluatePerc;
    RadioButton rbAll;
    RadioButton rbGood;
    RadioButton rbMiddle;
    RadioButton rbBad;
    RadioGroup radioGroup;
    KisoPullToRefreshView kisoPullToRefreshView;

    public String goodsId;
    /**
     * Filter category sent in the request; it starts at all and only the radio group changes it.
     */
    public int type = EvaluateBean.category_type_all;
    public int page = 1;
    AllGoodsEvaluateAdapter adapter;

    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsEvaluateListActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate_list);
        ButterKnife.bind(this);
        setTitle("商品评价");
        goodsId = getIntent().getStringExtra("goodsId");
        adapter = new AllGoodsEvaluateAdapter();
        kisoPullToRefreshView.setAdapter(adapter);
        kisoPullToRefreshView.setOnRefreshListener(this);
        kisoPullToRefreshView.setOnLoadMoreListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids map to category constants, and any id other than the good, middle
                // and bad buttons falls back to all; each change restarts from page 1.
                type = checkedId == R.id.rb_good ? EvaluateBean.category_type_good
                        : checkedId == R.id.rb_middle ? EvaluateBean.category_type_middle
                        : checkedId == R.id.rb_bad ? EvaluateBean.category_type_bad : EvaluateBean.category_type_all;
                onRefresh();
            }
        });
        onRefresh();
    }

    public void loadEvaluations() {
        // The path segments are goods id, filter type and page, in that order, so page 3 of goods
        // 88 ends with 88, the type and 3 as its last three segments.
        ApiRequests.request(ApiUrls.GOODS_EVALUATIONS + goodsId + "/" + type + "/" + page, new ObjectCallback<GoodsAllEvaluation>(GoodsAllEvaluation.class) {
            @Override
            public void onSuccess(GoodsAllEvaluation evaluation, Call call, Response response) {
                tvEvaluateTotal.setText("共" + evaluation.totalCount + "条评价");
                tvEvaluatePerc.setText("好评率" + evaluation.positiveRatio + "%");
                rbAll.setText("全部(" + evaluation.totalCount + ")");
                rbGood.setText("好评(" + evaluation.positiveCount + ")");
                rbMiddle.setText("中评(" + evaluation.commomCount + ")");
                rbBad.setText("差评(" + evaluation.negativeCount + ")");
                // Replace or append is chosen by the page number echoed in the response, not by
                // the local page field, so a page-1 reply after a filter change clears the old
                // rows.
                if (evaluation.pageNum == 1) {
                    adapter.setNewData(evaluation.resultData);
                } else {
                    adapter.addData(evaluation.resultData);
                }
                kisoPullToRefreshView.onLoadComplete();
            }
        }, this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 here is what makes a filter change or a pull-down start a fresh list; the
        // next load-more then asks for page 2.
        page = 1;
        loadEvaluations();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadEvaluations();
    }
}
