/*
 * A FrameLayout that inflates the home page header, binds its child views, and on construction
 * sends five API requests. Their success callbacks fill the header's sections: an image banner,
 * four fixed tiles, a flash-sale carousel with a countdown, a vertical best-selling list and a
 * two-column grid. The callbacks store ids and the navigation bar data in fields that clickTopBtn
 * and onBannerItemClick later read to build the intents for the screens they open. Until a
 * callback has run, its id fields stay null, so a click before then passes a null extra. The view
 * must be created with an Activity context.
 */
package com.renrenia.czg.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.HomeBestSellingAdapter;
import com.renrenia.czg.ui.adapter.HomeMoreBestSellingAdapter;
import com.renrenia.czg.ui.adapter.HomeTimeSellAdapter;
import com.renrenia.czg.ui.bean.FlashSale;
import com.renrenia.czg.ui.bean.HomeBestSelling;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.czg.ui.bean.HomeNavigationBar;
import com.renrenia.czg.ui.shop.BrandBestSellerActivity;
import com.renrenia.czg.ui.shop.BrandHeatActivity;
import com.renrenia.czg.ui.shop.BrandSpecialActivity;
import com.renrenia.czg.ui.shop.CommodityParticularsActivity;
import com.renrenia.czg.ui.shop.EverydaySellCakesActivity;
import com.renrenia.czg.ui.shop.HomeCarouselH5Activity;
import com.renrenia.czg.ui.shop.NewProductsActivity;
import com.renrenia.czg.ui.shop.PushHeatActivity;
import com.renrenia.czg.ui.shop.SuperiorProductsActivity;
import com.renrenia.czg.ui.shop.TimeLimitPurchaseActivity;
import com.renrenia.czg.util.CountDownHelper;
import com.renrenia.czg.view.banner.model.BannerData;
import com.renrenia.kisoframe.util.DensityUtil;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.image.ImageOptions;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeHeadView extends FrameLayout implements BGABanner.Delegate<ImageView, String> {
    public static final String TAG = HomeHeadView.class.getName();

    @BindView(R.id.topViewPager)
    BGABanner topViewPager;
    @BindView(R.id.topImage21)
    KisoImageView topImage21;
    @BindView(R.id.topImage22)
    KisoImageView topImage22;
    @BindView(R.id.topImage23)
    KisoImageView topImage23;
    @BindView(R.id.topImage24)
    KisoImageView topImage24;
    @BindView(R.id.homeViewpagerRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.best_selling_rv)
    RecyclerView best_selling;
    @BindView(R.id.more_best_sellers_rv)
    RecyclerView more_best_selling;
    @BindView(R.id.home_more_purchase)
    TextView home_more_purchase;
    @BindView(R.id.end_with_distance)
    TextView end_with_distance;
    @BindView(R.id.home_time1)
    TextView homeTime1;
    @BindView(R.id.home_time2)
    TextView homeTime2;
    @BindView(R.id.home_time3)
    TextView homeTime3;
    /**
     * One image URL per flash-sale entry, appended in response order on each successful flash-sale
     * load.
     */
    List<String> imageUrls=new ArrayList<>();
    @BindView(R.id.all_new_products)
    TextView all_new_products;
    Context context;
    Activity activity;
    private ImageLoader2 imageLoader;
    private CountDownHelper countdown;
    /**
     * Whole seconds left on the flash-sale countdown, computed in loadFlashSale. It starts at 0
     * and keeps its last value when the status matches neither countdown case.
     */
    long countdownSeconds;
    HomeTimeSellAdapter timeSellAdapter;
    HomeBestSellingAdapter bestSellingAdapter;
    HomeMoreBestSellingAdapter moreBestSellingAdapter;
    /**
     * Filled by loadTopImages from entries 0 to 3 of its response and sent as extras by
     * clickTopBtn for the four top tiles; each is null until that callback runs.
     */
    public String brandCakeId;
    public String pushHeatId;
    public String everydaySellCakesId;
    public String superiorProductsId;
    /**
     * Set from the first flash-sale entry and sent with the home_more_purchase click.
     */
    public String timeLimitId;
    /**
     * Kept so onBannerItemClick can look up the url for the tapped banner position.
     */
    public HomeNavigationBar navigationBar;
    /**
     * Parses the server's start, end and now strings. Both sides of each difference use this same
     * format and the default time zone, so the zone cancels out of the countdown.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public HomeHeadView(Context context) {
        super(context);
        init(context);
    }


    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        // The cast throws ClassCastException unless the context is an Activity.
        activity=(Activity)context;
        // inflate with this as root attaches the layout and returns this view, so ButterKnife
        // binds this instance's fields. Binding must come before the load calls, because their
        // callbacks write into these views.
        ButterKnife.bind(inflate(context, R.layout.fragment_home_all_head, this));
        imageLoader = AppContent.getImageManager();
        loadNavigationBar();
        loadTopImages();
        loadBestSelling();
        loadMoreBestSelling();
        // The carousel layout manager is set here, but the adapter is attached only in the
        // flash-sale callback.
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        loadFlashSale();
        // Routes banner taps to onBannerItemClick.
        topViewPager.setDelegate(this);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only ACTION_POINTER_UP is acted on; returning false leaves every event to the
                // RecyclerView's own handling.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_POINTER_UP:
                        // keep the parent from taking over the carousel gesture
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * Requests the flash-sale list. When the response has at least one entry, it fills the
     * carousel and then sets up the countdown and the more-purchase link from entry 0 alone.
     */
    public void loadFlashSale() {
        ApiRequests.request(ApiUrls.FLASH_SALE, new ObjectCallback<FlashSale>(FlashSale.class) {
            @Override
            public void onSuccess(FlashSale flashSale, Call call, Response response) {
                onFlashSaleLoaded(flashSale, call, response);
            }

            public void onFlashSaleLoaded(final FlashSale flashSale, Call call, Response response) {
                // An empty list skips everything below, leaving the carousel without an adapter,
                // the countdown texts as inflated and timeLimitId null.
                if(flashSale.resultData.size()>0) {
                    for (int i = 0; i < flashSale.resultData.size(); i++) {
                        imageUrls.add(flashSale.resultData.get(i).imgUrl);
                    }
                    // A new adapter is created on each successful load and stored in the field as
                    // it is attached.
                    recyclerView.setAdapter(timeSellAdapter = new HomeTimeSellAdapter());
                    timeSellAdapter.addData(flashSale.resultData);
                    recyclerView.addOnScrollListener(new CenterScrollListener());
                    recyclerView.setNestedScrollingEnabled(true);
                try {
                    // Status "2" counts down to startTime and status "8" to endTime, both measured
                    // from the server's now rather than the device clock. Any other status writes
                    // zeros straight away.
                    if (flashSale.resultData.get(0).promotionStatus.equals("2")) {
                        long startSeconds = dateFormat.parse(flashSale.resultData.get(0).startTime).getTime();
                        long currentSeconds = dateFormat.parse(flashSale.resultData.get(0).now).getTime();
                        // Dividing milliseconds by 1000 truncates to whole seconds: a start 90
                        // minutes and 0.5 seconds after now gives 5400500 / 1000 = 5400.
                        countdownSeconds = (startSeconds - currentSeconds) / 1000;
                        end_with_distance.setText("距离开始还剩:");
                    } else if (flashSale.resultData.get(0).promotionStatus.equals("8")) {
                        end_with_distance.setText("距离结束还剩:");
                        long endSeconds = dateFormat.parse(flashSale.resultData.get(0).endTime).getTime();
                        long cSeconds = dateFormat.parse(flashSale.resultData.get(0).now).getTime();
                        countdownSeconds = (endSeconds - cSeconds) / 1000;
                    } else {
                        homeTime1.setText("00");
                        homeTime2.setText("00");
                        homeTime3.setText("00");
                    }
                    // A zero or negative result, such as an end time already past, writes 00 to
                    // all three fields instead of starting the helper.
                    if (countdownSeconds > 0) {
                        countdown = new CountDownHelper(countdownSeconds, homeTime1, homeTime2, homeTime3);
                        countdown.start("hour");
                    } else {
                        homeTime1.setText("00");
                        homeTime2.setText("00");
                        homeTime3.setText("00");
                    }
                } catch (ParseException e1) {
                    // Reached when a time string does not match the format; the countdown is left
                    // as it was, and the link setup below still runs.
                    e1.printStackTrace();
                }
                    // On success timeLimitId comes from entry 0 and the link is made clickable.
                    // Otherwise the link gets the no-data color and stops taking clicks.
                    if(flashSale.resultData!=null&&flashSale.resultData.get(0)!=null&&flashSale.resultData.get(0).id!=null){
                        timeLimitId=flashSale.resultData.get(0).id;
                        home_more_purchase.setClickable(true);
                    }else {
                        home_more_purchase.setBackgroundColor(getResources().getColor(R.color.homeHeadNoColor));
                        home_more_purchase.setClickable(false);
                    }
                // This listener is attached as an item touch listener and maps taps to adapter
                // positions. Each position indexes the same resultData list given to the adapter,
                // so each item opens its own entry.
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(context, TimeLimitPurchaseActivity.class);
                        intent.putExtra("TIMELIMITID", flashSale.resultData.get(position).id);
                        context.startActivity(intent);
                    }
                });
            }}
        }, this);
    }

    /**
     * Fills the top banner: the image URLs of the navigation bar entries become the banner models
     * in response order, and the whole response is kept in navigationBar.
     */
    public  void loadNavigationBar(){
        ApiRequests.request(ApiUrls.NAVIGATION_BAR, new DialogCallback<HomeNavigationBar>(context,HomeNavigationBar.class) {
            @Override
            public void onSuccess(HomeNavigationBar homeNavigationBar, Call call, Response response) {
                onNavigationBarLoaded(homeNavigationBar, call, response);
            }
            public void onNavigationBarLoaded(HomeNavigationBar homeNavigationBar, Call call, Response response) {
                BannerData bannerData = new BannerData();
                bannerData.titles = new ArrayList<>();
                // Stored before the banner gets its data, so a tap on any shown item can find its
                // entry.
                navigationBar=homeNavigationBar;
                for (int i = 0; i < homeNavigationBar.resultData.size(); i++) {
                    bannerData.titles.add(homeNavigationBar.resultData.get(i).imgUrl);
                }
                topViewPager.setAdapter(new BannerImageAdapter(homeNavigationBar,context));
                // The null second argument passes no tip texts alongside the images.
                topViewPager.setData(bannerData.titles, null);
            }
        },this);

    }
    /**
     * Banner position i matches resultData entry i because the titles were added in that order, so
     * the opened page gets the url of the tapped image.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView model, String string, int position) {
        Intent intent =new Intent(context,HomeCarouselH5Activity.class);
        intent.putExtra("HomeCarouselH5Activity",navigationBar.resultData.get(position).url);
        context.startActivity(intent);
    }
    /**
     * The String model that fillBannerItem receives is one of the image URLs passed to setData.
     */
    private static class BannerImageAdapter implements BGABanner.Adapter<ImageView, String> {
        public Context context;
        public HomeNavigationBar navigationBar;

        public BannerImageAdapter(HomeNavigationBar homeNavigationBar, Context context) {
            this.navigationBar=homeNavigationBar;
            this.context=context;
        }

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String string, int position) {
            // The same default drawable is shown while loading and on failure; dontAnimate turns
            // off the transition and centerCrop fills the view.
            Glide.with(itemView.getContext()).load(string).placeholder(R.drawable.bg_image_default_shape).error(R.drawable.bg_image_default_shape).dontAnimate().centerCrop().into(itemView);
        }
    }

    /**
     * Loads the four tiles: entries 0 to 3 of the response supply both the image for topImage21 to
     * topImage24 and the id each tile sends when clicked. The response must therefore hold at
     * least four entries, or get throws.
     */
    public  void  loadTopImages(){
        ApiRequests.request(ApiUrls.TOP_IMAGES, new ObjectCallback<HomeNavigationBar>(HomeNavigationBar.class) {
            @Override
            public void onSuccess(HomeNavigationBar topImages, Call call, Response response) {
                onTopImagesLoaded(topImages, call, response);
            }
            public void onTopImagesLoaded(HomeNavigationBar topImages, Call call, Response response) {
                        int roundCorners = DensityUtil.dpToPx(2f);
                        imageLoader.display(topImage21, topImages.resultData.get(0).imgUrl, ImageOptions.DEFAULT, ImageView.ScaleType.FIT_XY, roundCorners);
                        imageLoader.display(topImage22, topImages.resultData.get(1).imgUrl, ImageOptions.DEFAULT, ImageView.ScaleType.FIT_XY, roundCorners);
                        imageLoader.display(topImage23, topImages.resultData.get(2).imgUrl, ImageOptions.DEFAULT, ImageView.ScaleType.FIT_XY, roundCorners);
                        imageLoader.display(topImage24, topImages.resultData.get(3).imgUrl, ImageOptions.DEFAULT, ImageView.ScaleType.FIT_XY, roundCorners);
                        brandCakeId= topImages.resultData.get(0).id;
                        pushHeatId= topImages.resultData.get(1).id;
                        everydaySellCakesId= topImages.resultData.get(2).id;
                        superiorProductsId= topImages.resultData.get(3).id;
            }
        }, this);
    }

    /**
     * Fetches the best-selling list with "1" appended to the URL and shows it vertically. A tap
     * opens the brand special screen with that item's id and adName.
     */
    public  void loadBestSelling(){
        ApiRequests.request(ApiUrls.BEST_SELLING + "1", new DialogCallback<HomeBestSelling>(context,HomeBestSelling.class) {
            @Override
            public void onSuccess(HomeBestSelling homeBestSelling, Call call, Response response) {
                onBestSellingLoaded(homeBestSelling, call, response);
            }
            public void onBestSellingLoaded(final HomeBestSelling homeBestSelling, Call call, Response response) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
                best_selling.setLayoutManager(layoutManager);
                best_selling.setAdapter(bestSellingAdapter = new HomeBestSellingAdapter(context, homeBestSelling.resultData));
                bestSellingAdapter.setOnItemClickListener(new HomeBestSellingAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(context, BrandSpecialActivity.class);
                        intent.putExtra("BRANDSPECIALADID", homeBestSelling.resultData.get(position).id);
                        intent.putExtra("BRANDHEADLINE",homeBestSelling.resultData.get(position).adName);
                        context.startActivity(intent);
                    }
                });
            }
        },this);
    }

    /**
     * Fetches more best sellers into a two-column staggered grid. A tap opens the commodity
     * details for the item's goodsId, with "1" as the second argument.
     */
    public  void loadMoreBestSelling(){
        ApiRequests.request(ApiUrls.MORE_BEST_SELLING, new ObjectCallback<HomeMoreBestSelling>(HomeMoreBestSelling.class) {
            @Override
            public void onSuccess(HomeMoreBestSelling homeMoreBestSelling, Call call, Response response) {
                onMoreBestSellingLoaded(homeMoreBestSelling, call, response);
            }
            public void onMoreBestSellingLoaded(final HomeMoreBestSelling homeMoreBestSelling, Call call, Response response) {
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    more_best_selling.setLayoutManager(layoutManager);
                    more_best_selling.setAdapter(moreBestSellingAdapter = new HomeMoreBestSellingAdapter(context, homeMoreBestSelling.resultData));
                    moreBestSellingAdapter.setOnItemClickListener(new HomeMoreBestSellingAdapter.OnItemClickListener2() {
                        @Override
                        public void onItemClick(View view, int position) {
                            CommodityParticularsActivity.start(context, homeMoreBestSelling.resultData.get(position).goodsId,"1");
                        }
                    });
                    more_best_selling.addItemDecoration(new GridItemDecoration(2,16,true));
            }
        }, this);
    }


    /**
     * Handles every click id bound by the view binder. Each tile or link opens its screen and
     * passes the id stored by the matching load callback, which is null if that callback has not
     * run.
     */
    @OnClick({R.id.topImage21, R.id.topImage22, R.id.topImage23, R.id.topImage24, R.id.home_more_purchase, R.id.home_more_brand,R.id.more_best_sellers,R.id.all_new_products})
    void clickTopBtn(View view) {
        switch (view.getId()) {
            case R.id.topImage21:
                Intent brandHeatActivity = new Intent(context, BrandHeatActivity.class);
                brandHeatActivity.putExtra("BRANDCAKE", brandCakeId);
                context.startActivity(brandHeatActivity);
                break;
            case R.id.topImage22:
                Intent pushHeatActivity = new Intent(context, PushHeatActivity.class);
                pushHeatActivity.putExtra("PUSHHEAT", pushHeatId);
                context.startActivity(pushHeatActivity);
                break;
            case R.id.topImage23:
                Intent everydaySellCakesActivity = new Intent(context, EverydaySellCakesActivity.class);
                everydaySellCakesActivity.putExtra("EVERYDAYSELLCAKES", everydaySellCakesId);
                context.startActivity(everydaySellCakesActivity);
                break;
            case R.id.topImage24:
                Intent superiorProductsActivity = new Intent(context, SuperiorProductsActivity.class);
                superiorProductsActivity.putExtra("SUPERIORPRODUCTS", superiorProductsId);
                context.startActivity(superiorProductsActivity);
                break;
            case R.id.home_more_purchase:
                Intent limitPurchaseActivity = new Intent(context, TimeLimitPurchaseActivity.class);
                limitPurchaseActivity.putExtra("TIMELIMITID", timeLimitId);
                context.startActivity(limitPurchaseActivity);
                break;
            // Started through activity, which is the same object as context after init's cast.
            case R.id.home_more_brand:
              activity. startActivity(new Intent(context, BrandBestSellerActivity.class));
                break;
            // This id and all_new_products both open NewProductsActivity; the NewProducts extra,
            // "2" here and "1" below, tells the two apart.
            case R.id.more_best_sellers:
                Intent intent =new Intent(context, NewProductsActivity.class);
                intent.putExtra("NewProducts","2");
                context.startActivity(intent);
                break;
            case R.id.all_new_products:
                Intent intent1 =new Intent(context, NewProductsActivity.class);
                intent1.putExtra("NewProducts","1");
                context.startActivity(intent1);
                break;
        }
    }
}
