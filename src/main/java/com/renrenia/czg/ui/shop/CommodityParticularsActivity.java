/*
 * Goods detail screen. It opens with a goods id and a source flag, loads the details once, and
 * fills in price, images, favourite state, an optional flash-sale countdown, the latest review and
 * up to three stores. Source "2" switches the layout into flash-sale mode before loading, and the
 * same flag later decides whether the countdown starts. The loaded CommodityDetails is kept in
 * details: showStore compares each store's scores with the averages held there, and onBindClick
 * ignores taps until it is set. A lower tab area swaps between a graphic-details fragment and a
 * parameter fragment, and each is given the goods id.
 */
package com.renrenia.czg.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.ui.bean.CommodityDetails;
import com.renrenia.czg.ui.shop.fragment.GraphicDetailsFragment;
import com.renrenia.czg.ui.shop.fragment.ParameterSpecificationFragment;
import com.renrenia.czg.ui.shop.model.IsCollect;
import com.renrenia.czg.ui.store.StoreGoodsBaseActivity;
import com.renrenia.czg.util.CountDownHelper;
import com.renrenia.czg.view.GoodsDetailsDialog;
import com.renrenia.czg.view.KisoImageRecycleView;
import com.renrenia.czg.view.NestedScrollView;
import com.renrenia.kisoframe.base.BaseActivity;
import com.renrenia.kisoframe.image.ImageOptions;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.widget.KisoImageView;


import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品详情：图片、价格、限时抢购、规格、评价、店铺、图文详情与参数规格
 */
public class CommodityParticularsActivity extends BaseActivity {

    Toolbar toolbar;
    CollapsingToolbarLayout goodsDetailsCollapsingToolbarLayout;
    AppBarLayout appbar;
    FloatingActionButton fab1;
    FloatingActionButton fab2;
    FloatingActionButton fab3;
    FloatingActionMenu menuRed;
    LinearLayout grade_ll;
    RelativeLayout commodity_grade_size;
    TextView commodity_grade_size_describe;
    TextView text;
    TextView graphicDetails;
    TextView parameter_specification;
    RecyclerView recyclerView;
    RelativeLayout commodity_merchandise;
    RelativeLayout commodity_all_store;
    RelativeLayout rl;
    NestedScrollView nestedScrollView;
    TextView commodityParticularsParticulars;
    TextView commodityParticularsParticularsPrice;
    TextView commodityParticularsParticularsOutmodedPrice;
    TextView commodity_particulars_particulars_sales;
    TextView activity_commodity_grade_purchase;
    TextView activity_commodity_grade_comment_all;
    TextView activity_commodity_grade_name;
    TextView activity_commodity_grade_time;
    TextView activity_commodity_grade_content;
    /**
     * Three store blocks. The first also shows product and sales counts; the other two show only
     * logo, name and scores.
     */
    RelativeLayout commodity_particulars_merchant1;
    RelativeLayout commodity_particulars_merchant2_cont;
    RelativeLayout commodity_particulars_merchant3_cont;
    KisoImageView commodity_particulars_merchant1_img;
    TextView commodity_particulars_merchant1_describe;
    TextView commodity_particulars_merchant1_grade;
    TextView commodity_particulars_merchant1_all_piece;
    TextView commodity_particulars_merchant1_all_salesPiece;
    TextView commodity_particulars_merchant1_all_num;
    TextView commodity_particulars_merchant1_all_manner_num;
    TextView commodity_particulars_merchant1_all_speed_num;
    TextView commodity_particulars_merchant1_all_tall;
    TextView commodity_particulars_merchant1_all_manner_tall;
    TextView commodity_particulars_merchant1_all_speed_tall;
    KisoImageView commodity_particulars_merchant2_img;
    KisoImageView commodity_particulars_merchant3_img;
    TextView commodity_particulars_merchant2_describe;
    TextView commodity_particulars_merchant2_grade;
    TextView commodity_particulars_merchant2_all_num;
    TextView commodity_particulars_merchant2_all_tall;
    TextView commodity_particulars_merchant2_all_manner;
    TextView commodity_particulars_merchant2_all_manner_num;
    TextView commodity_particulars_merchant2_all_manner_tall;
    TextView commodity_particulars_merchant2_all_speed_num;
    TextView commodity_particulars_merchant2_all_speed_tall;
    TextView commodity_particulars_merchant3_describe;
    TextView commodity_particulars_merchant3_grade;
    TextView commodity_particulars_merchant3_all_num;
    TextView commodity_particulars_merchant3_all_manner_num;
    TextView commodity_particulars_merchant3_all_speed_num;
    TextView commodity_particulars_merchant3_all_tall;
    TextView commodity_particulars_merchant3_all_manner_tall;
    TextView commodity_particulars_merchant3_all_speed_tall;
    TextView activity_commodity_grade_good_reputation;
    KisoImageView activity_commodity_grade_img;
    TextView activity_commodity_grade_attrs;
    /**
     * Holds the review thumbnails; showEvaluation rebuilds it each time.
     */
    ViewGroup photoMainLayout;
    HorizontalScrollView commodity_horizontalScrollView;
    RelativeLayout flash_sale_ll;
    RelativeLayout flash_sale_rl;
    TextView end_with_distance;
    LinearLayout shopping_cart;
    LinearLayout shopping_cart_flash;
    TextView purchase_flash;
    TextView particulars_discount;
    RelativeLayout grade_comment;
    RelativeLayout activity_commodity_rl;
    /**
     * Hour, minute and second fields handed to CountDownHelper in flash mode.
     */
    TextView homeTime1;
    TextView homeTime2;
    TextView homeTime3;

    /** 图文详情、参数规格共用的参数名，值为商品id */
    private static final String KEY_GOODS_ID = "Key_Stror_id";

    public String goodsId;
    /** "1" 普通商品，"2" 限时抢购 */
    public String source;
    /**
     * Null until the detail request succeeds. showStore reads its score averages, and onBindClick
     * waits for it.
     */
    public CommodityDetails details;

    /**
     * Source "2" opens flash-sale mode. Any other value, "1" included, gives the normal layout,
     * since only "2" is tested.
     */
    public static void start(Context context, String goodsId, String source) {
        Intent intent = new Intent(context, CommodityParticularsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme is set before super.onCreate so the no-action-bar theme applies when the window is
        // built, which lets the toolbar become the support action bar.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_particulars);
        // Binding needs the inflated layout, and every view field used below comes from it.
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goodsId");
        source = getIntent().getStringExtra("source");

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click-trace enter and exit calls wrap the handler body; the same pair surrounds
                // every click listener in this screen.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        nestedScrollView.setOnScrollChangeListener(new android.support.v4.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(android.support.v4.widget.NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil2.logError("fgfgfgfgfhghgf", scrollY + "scrollY--------" + oldScrollY);
                // Uses the previous offset oldScrollY, not the new one: above 765 the small title
                // text is shown, at or below it is hidden.
                if (oldScrollY > 765) {
                    text.setVisibility(View.VISIBLE);
                    return;
                }
                text.setVisibility(View.GONE);
            }
        });

        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The tapped view picks the tab: graphicDetails opens the graphic tab, and any
                // other view the parameter tab.
                showTab(v == graphicDetails);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        graphicDetails.setOnClickListener(tabListener);
        parameter_specification.setOnClickListener(tabListener);
        // Graphic tab is shown by default before the details load, because the fragments need only
        // the goods id.
        showTab(true);

        // Lets a touch outside the floating menu close it.
        menuRed.setClosedOnTouchOutside(true);

        // Flash mode shows both flash-sale bars and the flash purchase bar and hides the normal
        // cart bar; source "1" or a missing extra gives the reverse.
        boolean flash = "2".equals(source);
        flash_sale_ll.setVisibility(flash ? View.VISIBLE : View.GONE);
        flash_sale_rl.setVisibility(flash ? View.VISIBLE : View.GONE);
        shopping_cart_flash.setVisibility(flash ? View.VISIBLE : View.GONE);
        shopping_cart.setVisibility(flash ? View.GONE : View.VISIBLE);
        // Loads last, so the flash or normal layout is in place before showDetails runs.
        loadDetails();
    }

    /** 图文详情 或 参数规格 */
    private void showTab(boolean graphic) {
        // Selected states mark the active tab. Each switch builds a new fragment that replaces
        // whatever is in activity_commodity_rl, so the other tab's fragment state is not kept.
        graphicDetails.setSelected(graphic);
        parameter_specification.setSelected(!graphic);
        Fragment fragment = graphic ? new GraphicDetailsFragment() : new ParameterSpecificationFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GOODS_ID, goodsId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_commodity_rl, fragment).commit();
    }

    public void loadDetails() {
        // DialogCallback receives this activity and the result class; on success the parsed
        // details go to showDetails.
        ApiRequests.request(ApiUrls.GOODS_DETAILS + goodsId, new DialogCallback<CommodityDetails>(this, CommodityDetails.class) {
            @Override
            public void onSuccess(CommodityDetails commodityDetails, Call call, Response response) {
                showDetails(commodityDetails);
            }
        }, this);
    }

    public void showDetails(CommodityDetails commodityDetails) {
        // Kept first, because showStore, called below, reads the averages from details.
        details = commodityDetails;
        text.setText(commodityDetails.goodsName);
        commodityParticularsParticulars.setText(commodityDetails.goodsName);
        // Prices get a yuan sign: goodsPrice 99 and tagPrice 199 show "¥99" and a struck-through
        // "¥199".
        commodityParticularsParticularsPrice.setText("¥" + commodityDetails.goodsPrice);
        commodityParticularsParticularsOutmodedPrice.setText("¥" + commodityDetails.tagPrice);
        commodityParticularsParticularsOutmodedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Discount gets the 折 suffix, so 8.5 reads "8.5折".
        particulars_discount.setText(commodityDetails.disCount + "折");
        commodity_particulars_particulars_sales.setText("销量" + commodityDetails.saleCount);
        ((KisoImageRecycleView) recyclerView).setImageUrls(commodityDetails.imageUrl);
        // Favourite state goes to IsCollect as "1" or "0", together with the collect checkbox and
        // the goods id from the response.
        new IsCollect(commodityDetails.goodsId, commodityDetails.isFavorite() ? "1" : "0", (CheckBox) findViewById(R.id.commodity_collect_ck)).beginCollect();

        // Countdown runs only in flash mode. The label speaks of time left to the end when
        // isAlreadyPromotion is "1", and of time left to the start otherwise.
        if ("2".equals(source)) {
            end_with_distance.setText("1".equals(commodityDetails.isAlreadyPromotion) ? "距离结束还剩:" : "距离开始还剩:");
            // spaceTime must hold a numeric string, since Long.parseLong throws
            // NumberFormatException on anything else.
            new CountDownHelper(Long.parseLong(commodityDetails.spaceTime), homeTime1, homeTime2, homeTime3).start("hour");
        }

        activity_commodity_grade_comment_all.setText("宝贝评价(" + commodityDetails.evaluationCount + ")");
        // positiveRatio 98 shows "好评率98%".
        activity_commodity_grade_good_reputation.setText("好评率" + commodityDetails.positiveRatio + "%");
        // Review block is hidden when no evaluation comes back, and filled only when one does.
        grade_comment.setVisibility(commodityDetails.evaluation == null ? View.GONE : View.VISIBLE);
        if (commodityDetails.evaluation != null) {
            showEvaluation(commodityDetails.evaluation);
        }

        // Block i is visible only when a store exists at index i: two stores show blocks one and
        // two and hide three, and a null list hides all three.
        RelativeLayout[] blocks = {commodity_particulars_merchant1, commodity_particulars_merchant2_cont, commodity_particulars_merchant3_cont};
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].setVisibility(commodityDetails.stores != null && i < commodityDetails.stores.size() ? View.VISIBLE : View.GONE);
        }
        // Visibility is set before this return so a null store list still hides every block.
        if (commodityDetails.stores == null) {
            return;
        }
        // Each size check fills one more block, in order; stores after the third are not shown.
        if (commodityDetails.stores.size() > 0) {
            CommodityDetails.StoresBean store = commodityDetails.stores.get(0);
            showStore(store, commodity_particulars_merchant1_img, commodity_particulars_merchant1_describe, commodity_particulars_merchant1_grade,
                    commodity_particulars_merchant1_all_num, commodity_particulars_merchant1_all_tall,
                    commodity_particulars_merchant1_all_manner_num, commodity_particulars_merchant1_all_manner_tall,
                    commodity_particulars_merchant1_all_speed_num, commodity_particulars_merchant1_all_speed_tall);
            // Product and sales counts appear only in the first block.
            commodity_particulars_merchant1_all_piece.setText(store.prodCount);
            commodity_particulars_merchant1_all_salesPiece.setText(store.saleCount);
        }
        if (commodityDetails.stores.size() > 1) {
            showStore(commodityDetails.stores.get(1), commodity_particulars_merchant2_img, commodity_particulars_merchant2_describe, commodity_particulars_merchant2_grade,
                    commodity_particulars_merchant2_all_num, commodity_particulars_merchant2_all_tall,
                    commodity_particulars_merchant2_all_manner_num, commodity_particulars_merchant2_all_manner_tall,
                    commodity_particulars_merchant2_all_speed_num, commodity_particulars_merchant2_all_speed_tall);
        }
        if (commodityDetails.stores.size() > 2) {
            showStore(commodityDetails.stores.get(2), commodity_particulars_merchant3_img, commodity_particulars_merchant3_describe, commodity_particulars_merchant3_grade,
                    commodity_particulars_merchant3_all_num, commodity_particulars_merchant3_all_tall,
                    commodity_particulars_merchant3_all_manner_num, commodity_particulars_merchant3_all_manner_tall,
                    commodity_particulars_merchant3_all_speed_num, commodity_particulars_merchant3_all_speed_tall);
        }
    }

    /** 店铺：logo、名称、综合评分，描述/服务/物流三项评分及与平均分相比的高低 */
    private void showStore(CommodityDetails.StoresBean store, KisoImageView logo, TextView describe, TextView grade,
                           TextView qualityNum, TextView qualityTall, TextView mannerNum, TextView mannerTall,
                           TextView speedNum, TextView speedTall) {
        // Store logo uses the default image options, unlike the review avatar.
        AppContent.getImageManager().loadImageWithOptions(logo, store.merchantLogo, ImageOptions.DEFAULT);
        describe.setText(store.storeName);
        grade.setText(store.totalScore);
        qualityNum.setText(String.valueOf(store.qualityScore));
        // A score equal to the average counts as high: quality 4.7 against an average of 4.7 shows
        // "高", and 4.6 shows "低".
        qualityTall.setText(store.qualityScore >= details.qualityScoreAvg ? "高" : "低");
        mannerNum.setText(String.valueOf(store.aftersaleScore));
        mannerTall.setText(store.aftersaleScore >= details.aftersaleScoreAvg ? "高" : "低");
        speedNum.setText(String.valueOf(store.deliveryScore));
        speedTall.setText(store.deliveryScore >= details.deliveryScoreAvg ? "高" : "低");
    }

    private void showEvaluation(final CommodityDetails.EvaluationBean evaluation) {
        // Reviewer picture uses the AVATAR image options.
        AppContent.getImageManager().loadImageWithOptions(activity_commodity_grade_img, evaluation.logo, ImageOptions.AVATAR);
        activity_commodity_grade_name.setText(evaluation.nickName);
        activity_commodity_grade_time.setText(evaluation.evaluationTime);
        activity_commodity_grade_content.setText(evaluation.evaluationContent);
        activity_commodity_grade_attrs.setText(evaluation.skuMergerName);
        // Old thumbnails are removed first so repeated calls don't stack views.
        photoMainLayout.removeAllViews();
        // A null or empty image list hides the strip and adds no views.
        boolean hasImages = evaluation.imgs != null && !evaluation.imgs.isEmpty();
        commodity_horizontalScrollView.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        for (int i = 0; hasImages && i < evaluation.imgs.size(); i++) {
            // Index copied into a final local so each click handler keeps its own position.
            final int position = i;
            // Inflated against the container for layout params but not attached, then added after
            // its image is set.
            View root = LayoutInflater.from(this).inflate(R.layout.item_evaluate_picture, photoMainLayout, false);
            KisoImageView imageView = (KisoImageView) root.findViewById(R.id.kisoImageView);
            AppContent.getImageManager().loadImage(imageView, evaluation.imgs.get(i));
            photoMainLayout.addView(root);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(CommodityParticularsActivity.this, CommodityParticularsPhotoActivity.class);
                    // Opens the photo viewer with the whole list and the tapped index; the third
                    // thumbnail passes position 2.
                    intent.putExtra("list_img", evaluation.imgs);
                    intent.putExtra("list_pos", position);
                    startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    void onBindClick(View view) {
        // Taps are ignored until details load, including the ones that need only goodsId.
        if (details == null) {
            return;
        }
        switch (view.getId()) {
            // Size, purchase and flash-purchase taps all open the same goods dialog, using the
            // first store's name and id.
            case R.id.activity_commodity_grade_size:
            case R.id.activity_commodity_grade_purchase:
            case R.id.activity_commodity_grade_purchase_flash:
                CommodityDetails.StoresBean store = details.stores.get(0);
                new GoodsDetailsDialog(this, goodsId, details.goodsName, store.storeName, store.id).show();
                break;
            // Each store block opens the store at the same index in details.stores; showDetails
            // makes a block visible only when that store exists.
            case R.id.commodity_particulars_merchant1:
                StoreGoodsBaseActivity.start(this, details.stores.get(0).id);
                break;
            case R.id.commodity_particulars_merchant2_cont:
                StoreGoodsBaseActivity.start(this, details.stores.get(1).id);
                break;
            case R.id.commodity_particulars_merchant3_cont:
                StoreGoodsBaseActivity.start(this, details.stores.get(2).id);
                break;
            case R.id.activity_commodity_all_grade:
                // Review list and same-goods store list both need only the goods id.
                GoodsEvaluateListActivity.start(this, goodsId);
                break;
            case R.id.activity_commodity_all_store:
                CommodityShoppingActivity.start(this, goodsId);
                break;
        }
    }

    @Override
    public ViewGroup getContentContainer() {
        return nestedScrollView;
    }
}
