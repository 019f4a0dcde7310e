/*
 * One screen for three modes, chosen by the "type" extra: a new order review, an appended review,
 * or a modified review. In review mode it fetches the order, adds one row per item, and shows the
 * store score bars. In the other modes it adds a single row with no goods header. submit reads
 * ratings and text back from the rows by position, builds one CommentBean whose fields depend on
 * the mode, and posts it as JSON. Picked images apply to the whole review, and picker results must
 * pass through onActivityResult.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.api.model.BaseData;
import com.renrenia.czg.imagePicker.ImageAdapter;
import com.renrenia.czg.imagePicker.PictureHelper;
import com.renrenia.czg.ui.order.api.OrderApi;
import com.renrenia.czg.ui.order_list.model.OrderDetailBean;
import com.renrenia.czg.ui.user.model.CommentBean;
import com.renrenia.czg.view.KisoEvaluateItemHeaderView;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 评价订单（每件商品评分和内容，店铺三项评分）、追加评价、修改评价；图片对整次评价
 */
public class EvaluateActionActivity extends BaseNavigationActivity {

    /**
     * Mode values for the "type" extra. Any value other than 0 or 1 is treated as modify by the
     * title and by submit.
     */
    public static final int TYPE_EVALUATE = 0;
    public static final int TYPE_ADDITIONAL = 1;
    public static final int TYPE_MODIFY = 2;

    private int type;
    private LinearLayout goodsLayout;
    /**
     * Goods in the same order as the rows in goodsLayout; submit pairs goods.get(i) with child i,
     * so the two must stay aligned.
     */
    private final List<OrderDetailBean.OrderGoodsDto> goods = new ArrayList<>();
    /**
     * Image list shared with the picker adapter; in modify mode addRow seeds it with the existing
     * image paths.
     */
    private final List<LocalMedia> medias = new ArrayList<>();
    private ImageAdapter imageAdapter;

    /**
     * @param id 评价订单时是店铺id，追加和修改时是评价id
     */
    public static void start(Context context, int type, String orderId, String orderType, String id, int prodScore,
                             String content, ArrayList<String> imgs) {
        // The caller fills in what the chosen mode needs; extras a mode does not read may be null
        // or 0.
        context.startActivity(new Intent(context, EvaluateActionActivity.class).putExtra("type", type)
                .putExtra("orderId", orderId).putExtra("orderType", orderType).putExtra("id", id)
                .putExtra("prodScore", prodScore).putExtra("content", content).putStringArrayListExtra("imgs", imgs));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_action);
        type = getIntent().getIntExtra("type", TYPE_EVALUATE);
        setTitle(type == TYPE_EVALUATE ? "发表评价" : type == TYPE_ADDITIONAL ? "追加评价" : "修改评价");
        goodsLayout = (LinearLayout) findViewById(R.id.layout_goods);
        // The store quality, delivery and after-sale bars appear only for a new review.
        findViewById(R.id.layout_store_score).setVisibility(type == TYPE_EVALUATE ? View.VISIBLE : View.GONE);
        TextView before = (TextView) findViewById(R.id.tv_content_before);
        // The earlier review text is shown only when appending, above the new text.
        before.setVisibility(type == TYPE_ADDITIONAL ? View.VISIBLE : View.GONE);
        before.setText(getIntent().getStringExtra("content"));

        RecyclerView imagesView = (RecyclerView) findViewById(R.id.rv_images);
        // Appending hides image picking, and the append branch of submit sends no images.
        imagesView.setVisibility(type == TYPE_ADDITIONAL ? View.GONE : View.VISIBLE);
        // The picker is limited to 9 images and writes into medias.
        imageAdapter = PictureHelper.bindPicker(this, imagesView, 9, medias);

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        if (type == TYPE_EVALUATE) {
            OrderApi.getOrderDetail(this, getIntent().getStringExtra("orderId"), getIntent().getStringExtra("orderType"), new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Each item is added to goods just before its row, keeping goods index i equal
                    // to row i. Rows appear only after the detail request succeeds; a submit
                    // before that sends an empty goods list.
                    for (OrderDetailBean.OrderGoodsDto item : ((OrderDetailBean) data).orderGoods) {
                        goods.add(item);
                        addRow(item);
                    }
                }
            });
        } else {
            // Append and modify edit a single existing review, so one row with no goods item is
            // enough.
            addRow(null);
        }
    }

    /** 一件商品（追加和修改时为那条评价）：评分和内容 */
    private void addRow(OrderDetailBean.OrderGoodsDto item) {
        View row = getLayoutInflater().inflate(R.layout.item_evaluate_goods, goodsLayout, false);
        KisoEvaluateItemHeaderView headerView = (KisoEvaluateItemHeaderView) row.findViewById(R.id.headerView);
        if (item != null) {
            // Empty strings fill the header's remaining three slots.
            headerView.setInfo(item.goodsName, item.sku, "", "", "");
            AppContent.getImageManager().display(headerView.getImageHeader(), item.skuImg);
        } else {
            headerView.setVisibility(View.GONE);
        }
        RatingBar ratingBar = (RatingBar) row.findViewById(R.id.ratingBar);
        // An appended review carries no score, so its rating bar is hidden.
        ratingBar.setVisibility(type == TYPE_ADDITIONAL ? View.GONE : View.VISIBLE);
        if (type == TYPE_MODIFY) {
            // Score, text and images are prefilled from the extras; a missing prodScore gives 0
            // stars.
            ratingBar.setRating(getIntent().getIntExtra("prodScore", 0));
            ((EditText) row.findViewById(R.id.et_content)).setText(getIntent().getStringExtra("content"));
            ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
            // A null imgs list ends the loop at once and adds nothing.
            for (int i = 0; imgs != null && i < imgs.size(); i++) {
                medias.add(new LocalMedia(imgs.get(i)));
            }
        }
        goodsLayout.addView(row);
    }

    private int score(View parent, int id) {
        // getRating returns a float, and the cast truncates it, so 3.5 stars is sent as 3.
        return (int) ((RatingBar) parent.findViewById(id)).getRating();
    }

    private String content(View row) {
        return ((EditText) row.findViewById(R.id.et_content)).getText().toString().trim();
    }

    private void submit() {
        List<String> imgs = imageAdapter.getPaths();
        CommentBean bean = new CommentBean();
        bean.orderId = getIntent().getStringExtra("orderId");
        // In append and modify modes this first row is the only one.
        View first = goodsLayout.getChildAt(0);
        if (type == TYPE_EVALUATE) {
            // The store rating bars sit outside the goods rows, so they are looked up from the
            // whole window.
            View root = getWindow().getDecorView();
            bean.storeId = getIntent().getStringExtra("id");
            bean.qualityScore = String.valueOf(score(root, R.id.rb_quality));
            bean.deliveryScore = String.valueOf(score(root, R.id.rb_delivery));
            bean.aftersaleScore = String.valueOf(score(root, R.id.rb_aftersale));
            bean.evaluationImgs = imgs;
            bean.goodsEvaluations = new ArrayList<>();
            // Row i's rating and text go with goods i; every item entry also carries the same
            // image list and isAnoy "0".
            for (int i = 0; i < goods.size(); i++) {
                CommentBean.CommentData data = new CommentBean.CommentData();
                data.goodsId = goods.get(i).goodsId;
                data.skuId = goods.get(i).skuId;
                data.prodScore = score(goodsLayout.getChildAt(i), R.id.ratingBar);
                data.evaluationContent = content(goodsLayout.getChildAt(i));
                data.isAnoy = "0";
                data.evaluationImgs = imgs;
                bean.goodsEvaluations.add(data);
            }
        } else if (type == TYPE_ADDITIONAL) {
            // Append sends only the review id and the new text, wrapped in a one-element list.
            CommentBean.BackhanderData data = new CommentBean.BackhanderData();
            data.id = getIntent().getStringExtra("id");
            data.evaluationAddContent = content(first);
            bean.appendEvaluations = new ArrayList<>();
            bean.appendEvaluations.add(data);
        } else {
            // Modify sends the review id, the score as a string, the text and the images as
            // top-level fields of the bean.
            bean.id = getIntent().getStringExtra("id");
            bean.prodScore = String.valueOf(score(first, R.id.ratingBar));
            bean.evaluationContent = content(first);
            bean.evaluationImgs = imgs;
        }
        // All three modes post to the same URL; they differ only in which CommentBean fields are
        // filled.
        ApiRequests.post(ApiUrls.ALL_EVALUATIONS, JsonUtils.toJson(bean), new DialogCallback<BaseData>(this, BaseData.class) {
            @Override
            public void onSuccess(BaseData data, Call call, Response response) {
                // Only a new review opens the success page; every mode closes this screen on
                // success.
                if (type == TYPE_EVALUATE) {
                    EvaluationSuccessActivity.start(EvaluateActionActivity.this);
                }
                finish();
            }
        }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results go to the image adapter so chosen images reach its paths list.
        imageAdapter.onPictureResult(requestCode, resultCode, data);
    }
}
