/*
 * Shows one page of a flash-sale product list in a two-column staggered grid, under a header with
 * a banner image, a slogan and a countdown. newInstance stores the key id and page index, and
 * onCreate reads them back. The first refresh is lazy: onViewCreated or setUserVisibleHint starts
 * it, whichever finds both the view and visibility present, and hasLoaded stops it from running
 * twice. Refresh and load-more both go through loadData, which requests the page in pageNumber,
 * fills the header, restarts the countdown, and then replaces or appends the adapter data. The NBS
 * calls report the fragment's lifecycle as trace sessions.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.adapter.TimeLimitRushAdapter;
import com.renrenia.czg.ui.bean.FlashSaleParticulars;
import com.renrenia.kisoframe.image.ImageOptions;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.util.LayoutParamsUtils;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.util.TimeFormatter;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import okhttp3.Call;
import okhttp3.Response;

@NBSInstrumented
public class TimeLimitPurchaseFragment extends Fragment implements KisoPullToRefreshView.LoadMoreListener, KisoPullToRefreshView.RefreshListener {
    private static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Parses the server's endTime, startTime and now strings with one pattern and zone, so their
     * difference gives the time remaining.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    TimeLimitRushAdapter adapter;
    TextView purchaseButton, timeText, residueText;
    KisoImageView headerImage;
    public String title;
    public CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the header countdown, set on each successful load; zero or less means
     * no timer is started.
     */
    public long countdownMillis;
    @BindView(R.id.kiso_pull_to_refresh_view)
    KisoPullToRefreshView kisoPullToRefreshView;
    private int argPage;
    /**
     * The 1-based page sent in the request URL. onRefresh resets it to 1, load-more advances it,
     * and a failed later page steps it back.
     */
    private int pageNumber;
    private String keyId;
    /**
     * True once the first refresh for the current view has been triggered.
     */
    private boolean hasLoaded = false;

    /**
     * pageNumber is stored under ARG_PAGE and keyId under "KEYID". loadData puts keyId in the
     * request path.
     */
    public static TimeLimitPurchaseFragment newInstance(int pageNumber, String keyId) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putString("KEYID", keyId);
        TimeLimitPurchaseFragment fragment = new TimeLimitPurchaseFragment();
        // Arguments must be set before the fragment is attached; onCreate reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_home_all, container, false);
        // Binding must come before onViewCreated, because setupRecyclerView uses
        // kisoPullToRefreshView.
        ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Loads at most once per view while hasLoaded is false; onDestroyView() clears it so a recreated view
        // loads again.
        if (!hasLoaded && getUserVisibleHint()) {
            hasLoaded = true;
            kisoPullToRefreshView.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page first shown by swiping loads now, as onViewCreated skipped it while hidden.
        if (isVisibleToUser && !hasLoaded && kisoPullToRefreshView != null) {
            hasLoaded = true;
            kisoPullToRefreshView.refresh();
        }
    }

    /**
     * Builds the list with two vertical staggered columns, a new adapter, this fragment as both
     * refresh and load-more listener, and the header whose views loadData fills later. It runs on
     * each view creation, so the header fields point to the current view.
     */
    private void setupRecyclerView() {
        LogUtil2.logError("trgfggffg", title);
        kisoPullToRefreshView.setRecyclerLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new TimeLimitRushAdapter();
        kisoPullToRefreshView.setAdapter(adapter);
        kisoPullToRefreshView.setOnRefreshListener(this);
        kisoPullToRefreshView.setOnLoadMoreListener(this);
        //添加头部数据
        adapter.addHeaderView(createHeaderView());
    }


    @Override
    public void onRefresh() {
        // Page 1 marks a refresh, so loadData replaces the adapter data rather than appending to
        // it.
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is bumped before the request; a failed load steps it back.
        pageNumber++;
        // The load runs one second later, posted to the view's message queue.
        kisoPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 1000);
    }

    /**
     * The header is inflated with no parent, so its layout params are set here. The views found in
     * it are kept in fields for loadData to fill.
     */
    public View createHeaderView() {//头部view
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.purchase_heat_top, null);
        header.setLayoutParams(LayoutParamsUtils.createMatchWrapParams());
        timeText = ButterKnife.findById(header, R.id.purchase_heat_time);
        residueText = ButterKnife.findById(header, R.id.purchase_heat_residue);
        purchaseButton = ButterKnife.findById(header, R.id.purchase_heat_purchase);
        headerImage = ButterKnife.findById(header, R.id.purchase_heat_img);
        return header;
    }


    public void loadData() {
        // Copies the page at request time, because pageNumber can change before the response
        // arrives. Both callbacks use this copy; for example, a refresh requests
        // FLASH_SALE_PARTICULARS/keyId/1 and replaces the list.
        final int requestedPage = pageNumber;
        ApiRequests.get(ApiUrls.FLASH_SALE_PARTICULARS + "/" + keyId + "/" + pageNumber, new ObjectCallback<FlashSaleParticulars>(FlashSaleParticulars.class) {
            @Override
            public void onSuccess(FlashSaleParticulars data, Call call, Response response) {
                // Each item gets a reference to the whole response object.
                for (FlashSaleParticulars.GoodsBean.ListBean bean : data.goods.list) {
                    bean.parent = data;
                }
                AppContent.getImageManager().display(headerImage, data.indexAd.imgUrl, ImageOptions.BANNER, ImageView.ScaleType.FIT_XY);//设置背景图片
                purchaseButton.setText(data.indexAd.recommendWord);//标语
                // Status "2" shows the time until start, "6" shows ended with the time hidden, and
                // any other status, "8" included, shows the upcoming label.
                if (data.indexAd.promotionStatus.equals("2")) {
                    residueText.setText("距开始还剩：");
                    timeText.setVisibility(View.VISIBLE);
                } else if (data.indexAd.promotionStatus.equals("6")) {
                    residueText.setText("已结束");
                    timeText.setVisibility(View.INVISIBLE);
                } else {
                    residueText.setText("即将开始：");
                    timeText.setVisibility(View.VISIBLE);
                }
                // Only status "8" (to the end) and "2" (to the start) set a countdown; any other
                // status clears it.
                try {
                    if (data.indexAd.promotionStatus.equals("8")) {
                        // For example, if endTime is one hour after now, this gives 3,600,000 ms.
                        countdownMillis = dateFormat.parse(data.indexAd.endTime).getTime() - dateFormat.parse(data.indexAd.now).getTime();//活动截止时间-现在时间=距活动结束时间
                    } else if (data.indexAd.promotionStatus.equals("2")) {
                        countdownMillis = dateFormat.parse(data.indexAd.startTime).getTime() - dateFormat.parse(data.indexAd.now).getTime();//活动开始时间-现在时间=距活动开始时间
                    } else {
                        countdownMillis = 0;
                        timeText.setText("00:00:00");
                    }
                    // Cancels the earlier timer so that after a reload only one timer writes to
                    // timeText.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Ticks once a second. A target time at or before now gives zero or less,
                    // which skips the timer and shows zeros.
                    if (countdownMillis > 0) {
                        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                timeText.setText(TimeFormatter.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                timeText.setText("00:00:00");
                            }
                        }.start();
                    } else {
                        timeText.setText("00:00:00");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Page 1 replaces the list, and later pages are appended.
                if (requestedPage == 1) {
                    adapter.setNewData(data.goods.list);
                } else {
                    adapter.addData(data.goods.list);
                }
                // Ends the refresh or load-more indicator.
                kisoPullToRefreshView.onLoadComplete();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed later page is asked for again on the next load-more.
                kisoPullToRefreshView.setErr(requestedPage > 1);
                if (requestedPage > 1) {
                    pageNumber = requestedPage - 1;
                }
                kisoPullToRefreshView.onLoadComplete();
            }

        }, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasLoaded = false;
    }

    //加入Fragment的Class类
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        argPage = getArguments().getInt(ARG_PAGE);
        keyId = getArguments().getString("KEYID");
        NBSTraceEngine.startTracing(this.getClass().getName());//加入Fragment的Class类
    }

    public void onPause() {
        //加入Fragment的Class类
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    public void onStart() {
        // Reports the session start before the platform start runs.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());//加入Fragment的Class类
        super.onStart();
    }
}
