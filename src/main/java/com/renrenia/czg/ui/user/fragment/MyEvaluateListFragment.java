/*
 * Lists the user's product evaluations page by page with load-more. The type argument given to
 * newInstance is read in onCreateView: "all" selects the all-evaluations URL and any other value
 * selects the other one. onViewCreated sends the first request before it creates the adapter; the
 * response handler reads the adapter field only when it runs. Each row shows a rating label, the
 * text, any photos, a follow-up evaluation and a store reply, plus buttons that open
 * EvaluateActionActivity to add a follow-up or change the evaluation.
 */
package com.renrenia.czg.ui.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.bean.AllEvaluation;
import com.renrenia.czg.ui.user.EvaluateActionActivity;
import com.renrenia.czg.view.KisoEvaluateItemHeaderView;
import com.renrenia.kisoframe.base.BaseFragment;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.widget.KisoImageView;

import okhttp3.Call;
import okhttp3.Response;

public class MyEvaluateListFragment extends BaseFragment implements KisoPullToRefreshView.LoadMoreListener {
    private KisoPullToRefreshView refreshView;
    /**
     * Bundle key under which newInstance stores the type and onCreateView reads it back.
     */
    private static String ARG_TYPE_KEY = "StringType";

    /**
     * Matches the literal that loadEvaluations compares against to choose the all-evaluations URL.
     */
    public static String DEFAULT_TYPE = "all";
    private MyEvaluateAdapter adapter;
    /**
     * Read from the arguments in onCreateView, so the fragment must be created through
     * newInstance; null arguments or a null type would fail there or in loadEvaluations.
     */
    public String type;
    /**
     * Recomputed from type on every load, then the page number is appended to it.
     */
    public String url;
    public static MyEvaluateListFragment newInstance(String stringType) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_KEY, stringType);

        MyEvaluateListFragment fragment = new MyEvaluateListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kiso_pull_to_refesh_single,container,false);
        type  = (String) getArguments().get(ARG_TYPE_KEY);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView = (KisoPullToRefreshView) getView().findViewById(R.id.kisoPullToRefreshView);
        loadEvaluations();
        adapter = new MyEvaluateAdapter();
        refreshView.setAdapter(adapter);
        refreshView.setOnLoadMoreListener(this);

    }

    /**
     * The next page to request. It starts at 1 and only onLoadMoreRequested changes it.
     */
    public int page = 1;

    public void loadEvaluations(){
        if (type.equals("all")) {
            url = ApiUrls.ALL_EVALUATIONS;
        } else {
            url = ApiUrls.OTHER_EVALUATIONS;
        }
        final int p = page;
        // The page number is appended to the chosen URL; the fragment is passed along with the
        // callback.
        ApiRequests.request(url + p, new ObjectCallback(AllEvaluation.class){
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                showResult((AllEvaluation)o,call,response);
            }

            public void showResult(AllEvaluation evaluation,Call call,Response response){
                // The page this request asked for, so a load-more issued meanwhile does not make
                // page 1 be appended.
                if (p == 1) {
                    adapter.setNewData(evaluation.myEvaluations);
                } else {
                    adapter.addData(evaluation.myEvaluations);
                }
                refreshView.onLoadComplete();
            }

        },this);

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before loadEvaluations reads it, so after the first load the first load-more
        // asks for page 2.
        page++;
        loadEvaluations();
    }

    /**
     * Plain quick adapter with one item layout and no custom empty view.
     */
    public static class MyEvaluateAdapter extends BaseQuickAdapter<AllEvaluation.MyEvaluationsBean, BaseViewHolder>{
        private final ImageLoader2 imageLoader = ImageLoader2.getInstance();
        /**
         * Overwritten on each bind, so it holds the label of the most recently bound row.
         */
        public String evaluationStatus;
        public MyEvaluateAdapter() {
            super(R.layout.item_my_evaluate);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllEvaluation.MyEvaluationsBean item) {
            bindEvaluation(helper,item);
        }

        protected void bindEvaluation(final BaseViewHolder helper, final AllEvaluation.MyEvaluationsBean bean){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            //修改评价
            TextView modifyEvaluation = helper.getView(R.id.modify_evaluation_tv);
            // Scores 5 and 4 give the good label and hide the modify link. Score 3 gives the
            // middle label and shows it. Any other score, such as 0, 1 or 2, gives the poor label
            // and also shows the link.
            if (bean.prodScore == 5 || bean.prodScore == 4) {
                evaluationStatus = "已好评";
                helper.setVisible(R.id.modify_evaluation_tv,false);
            } else if (bean.prodScore == 3) {
                evaluationStatus = "已中评";
                helper.setVisible(R.id.modify_evaluation_tv,true);
            } else {
                evaluationStatus = "已差评";
                helper.setVisible(R.id.modify_evaluation_tv,true);
            }
            KisoEvaluateItemHeaderView headerView = helper.getView(R.id.headerView);
            // The two middle header fields are passed as empty strings.
            headerView.setInfo(bean.goodsName,bean.skuMergerName,"","",evaluationStatus);
            helper.setText(R.id.tv_content,bean.evaluationContent);
            helper.setText(R.id.tv_time,bean.evaluationTime);


            HorizontalScrollView photoScroll = helper.getView(R.id.hs_photo);
            helper.setText(R.id.tv_content,bean.evaluationContent);
            //追加评价
            TextView afterContent = helper.getView(R.id.tv_after_content);
            //商家回复
            TextView businessReply = helper.getView(R.id.business_reply);

            // Both images go through AppContent's image manager instead of the adapter's
            // imageLoader field.
            KisoImageView headerImageView = helper.getView(R.id.img_header);
            AppContent.getImageManager().display(headerImageView,bean.imageAddress);

                ViewGroup photoViewContainer = helper.getView(R.id.photo_main_layout);
                TextView additional_evaluation_tv = helper.getView(R.id.additional_evaluation_tv);
                // The add-follow-up button is hidden only when both addContent and addContentTime
                // are non-null. An empty addContent with a time still hides it, even though the
                // follow-up text below is then hidden too.
                if (bean.addContent != null && bean.addContentTime != null) {
                    additional_evaluation_tv.setVisibility(View.GONE);
                } else {
                    additional_evaluation_tv.setVisibility(View.VISIBLE);
                }

                // Listeners are set again on every bind, so a recycled row opens the editor for
                // the evaluation it currently shows. The two buttons differ only in the type
                // constant passed.
                additional_evaluation_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EvaluateActionActivity.start(mContext,EvaluateActionActivity.TYPE_ADDITIONAL,bean.orderId,"2",bean.id,bean.prodScore,bean.evaluationContent,bean.evaluationImgs);
                    }
                });
                modifyEvaluation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EvaluateActionActivity.start(mContext,EvaluateActionActivity.TYPE_MODIFY,bean.orderId,"2",bean.id,bean.prodScore,bean.evaluationContent,bean.evaluationImgs);
                    }
                });
                // A null image list hides the photo area. An empty list shows it with no pictures.
                if (bean.evaluationImgs != null) {
                    photoViewContainer.setVisibility(View.VISIBLE);
                    photoScroll.setVisibility(View.VISIBLE);
                    LogUtil2.logError("gfdfddfgddf", bean.evaluationImgs.size());

                    // Clearing first stops a recycled row from keeping the previous evaluation's
                    // pictures.
                    photoViewContainer.removeAllViews();
                    for (int i = 0; i < bean.evaluationImgs.size(); i++) {
                        ViewGroup childView = (ViewGroup) inflater.inflate(R.layout.item_evaluate_picture, photoViewContainer, false);
                        KisoImageView imageView = (KisoImageView) childView.findViewById(R.id.kisoImageView);
                        AppContent.getImageManager().display(imageView, bean.evaluationImgs.get(i));
                        photoViewContainer.addView(childView);
                    }

                } else {
                    photoScroll.setVisibility(View.GONE);
                    photoViewContainer.setVisibility(View.GONE);
                }

                // The follow-up block shows only for non-empty addContent. For example, spaceTime
                // 3 produces "3天后追加评价".
                if (bean.addContent != null && !bean.addContent.isEmpty()) {
                    afterContent.setVisibility(View.VISIBLE);
                    afterContent.setText(bean.addContent);
                    helper.setVisible(R.id.tv_after_time,true);
                    helper.setText(R.id.tv_after_time,bean.spaceTime + "天后追加评价");
                } else {
                    afterContent.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_after_time,false);
                }
                // The store reply is shown only when it is non-null and non-empty; otherwise its
                // view is removed from the layout.
                if (bean.storeReply != null && !bean.storeReply.isEmpty()) {
                    businessReply.setVisibility(View.VISIBLE);
                    businessReply.setText(bean.storeReply);
                } else {
                    businessReply.setVisibility(View.GONE);
                }

        }

    }
}
