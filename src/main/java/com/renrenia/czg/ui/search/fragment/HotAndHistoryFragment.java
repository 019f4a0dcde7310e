/*
 * Shows search history and, for goods searches, a set of hot words inside the search screen.
 * onCreate reads the type from the arguments. onViewCreated sets up the hot tags only for
 * TYPE_GOODS, then builds the history list and loads it from the server, sending a userid header
 * when a user is logged in. Tapping a hot tag or a history row opens the goods or store result
 * list with SearchParamDto(3, word). The clear button wipes the local SearchHistory at once, and
 * empties the adapter only after the server's clear request succeeds. The two requests and the
 * lifecycle hooks also report to the NBS tracing engine.
 */
package com.renrenia.czg.ui.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ObjectCallback;
import com.renrenia.czg.ui.search.GoodsListActivity;
import com.renrenia.czg.ui.search.HomeSearchActivity;
import com.renrenia.czg.ui.search.StoresListActivity;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.kisoframe.cache.SearchHistory;
import com.renrenia.kisoframe.tag.KisoTag;
import com.renrenia.kisoframe.widget.KisoTagGroupView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索：热门搜索与历史搜索
 */
@NBSInstrumented
public class HotAndHistoryFragment extends Fragment implements View.OnClickListener {

    // 区分商户历史or商品历史
    private static String KEY_HOT_OR_HISTORY = "KEY_HOT_OR_HISTORY";

    // 商户
    public static int TYPE_STORES = 1;

    // 商品
    public static int TYPE_GOODS = 2;
    /**
     * Set from the arguments in onCreate; it stays 0 without them, which matches neither type, so
     * the hot view is skipped and history taps do nothing.
     */
    private int searchType;

    private RecyclerView historyList;

    private SearchHistoryAdapter historyAdapter;

    private HomeSearchActivity homeSearchActivity;

    private TextView clearButton;

    // 热词
    private KisoTagGroupView tagGroupView;
    // 最大
    private int hotStart = 0, hotCount = 0, hotOffset = 0;
    /**
     * Replaced by loadHotWords and read by refreshHotTags; it holds the words of the latest
     * non-empty response.
     */
    private List<String> hotWords;

    public static HotAndHistoryFragment newInstance(int type) {
        HotAndHistoryFragment fragment = new HotAndHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_HOT_OR_HISTORY, type);
        fragment.setArguments(args);
        return fragment;
    }

    public HotAndHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_and_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 热门搜索
        if (TYPE_GOODS == searchType) {
            // Only goods searches show hot words; the ll_hot block is made visible inside
            // initHotView.
            initHotView();
        }
        // 历史搜索
        initHistoryView();
        // Must come after initHistoryView because the history callback uses clearButton and
        // historyAdapter.
        loadHistory();
    }

    private void initHotView() {
        // 热门搜索
        getView().findViewById(R.id.ll_hot).setVisibility(View.VISIBLE);

        tagGroupView = (KisoTagGroupView) getView().findViewById(R.id.kisoTagGroupView);
        tagGroupView.setOnTagClickListener(new KisoTagGroupView.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {

                GoodsListActivity.start(getActivity(), new SearchParamDto(3, tag));
                // homeSearchActivity is only set in onAttach when the host is a
                // HomeSearchActivity, so in any other host it is null here.
                homeSearchActivity.search(tag);
            }
        });

        loadHotWords();
    }

    private void initHistoryView() {
        clearButton = (TextView) getView().findViewById(R.id.tv_history_delete);
        clearButton.setOnClickListener(this);

        historyList = (RecyclerView) getView().findViewById(R.id.rv_list_history);
        historyAdapter = new SearchHistoryAdapter();

        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchType == TYPE_GOODS) {
                    // Each row is a String, as loadHistory fills the adapter, so the cast matches
                    // the stored data.
                    GoodsListActivity.start(getActivity(), new SearchParamDto(3, (String) adapter.getData().get(position)));
                } else if (searchType == TYPE_STORES) {

                    StoresListActivity.start(getActivity(), new SearchParamDto(3, (String) adapter.getData().get(position)));
                }
            }
        });
    }

    public class SearchHistoryAdapter extends BaseQuickAdapter {

        public SearchHistoryAdapter() {
            super(R.layout.item_search_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (String) item);
        }

        protected void bindItem(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_text, item);
        }
        public void clearData() {
            // Empties the adapter's backing list in place and then redraws, leaving the adapter
            // with no rows.
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves the field null, which matters to the tag click handler in
        // initHotView.
        if (context instanceof HomeSearchActivity) {
            homeSearchActivity = (HomeSearchActivity) context;
        }
        Log.d("kiso_debug", getClass().getName() + ": onAttach()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("kiso_debug", getClass().getName() + ": onResume()");
    }

    /**
     * 加载热词
     */
    public synchronized void loadHotWords() {
        // The list is replaced before the request is sent; the callback clears it and fills it
        // again only when words arrive.
        hotWords = new ArrayList<>();
        ApiRequests.get(ApiUrls.HOT_WORDS, new ObjectCallback<String[]>(String[].class) {
            @Override
            public void onSuccess(String[] data, Call call, Response response) {
                handleHotWords(data, call, response);
            }

            public void handleHotWords(String[] words, Call call, Response response) {
                // An empty array returns before refreshHotTags, so the tag view keeps whatever it
                // last showed.
                if (words.length == 0) {
                    return;
                }
                // Each refresh fills as many tag slots as the response held words.
                hotCount = words.length;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < words.length; i++) {
                    list.add(words[i]);
                }

                hotWords.clear();
                hotWords.addAll(list);
                hotStart = 0;
                refreshHotTags();
            }
        }, this);
    }

    private synchronized void refreshHotTags() {
        // Words are taken in a circle starting at hotOffset. For example, with 5 words and
        // hotOffset 3, the tags are words 3, 4, 0, 1, 2 and hotOffset ends at 8. The break only
        // stops the loop when hotCount is larger than the list, and the slots left over stay null.
        String[] tags = new String[hotCount];
        for (int i = 0; i < hotCount; i++) {
            if (i >= hotWords.size()) {
                break;
            }
            tags[i] = hotWords.get(hotOffset % hotWords.size());
            hotOffset++;
        }

        // 最大
        int maxCount = tags.length;
        // One KisoTag is asked for per slot, so tags and labels line up one to one.
        List<KisoTag> kisoTags = KisoTag.createTags(maxCount);

        // 装配标签
        tagGroupView.setTags(kisoTags, tags);
    }

    /**
     * 加载历史
     */
    public void loadHistory() {
        // Final so the anonymous callback can fill it.
        final List<String> items = new ArrayList<>();
        ApiRequests.get(ApiUrls.SEARCH_HISTORY, new ObjectCallback<String[]>(String[].class) {
            @Override
            public void onSuccess(String[] data, Call call, Response response) {
                handleHistory(data, call, response);
            }

            @Override
            public void onBefore(com.lzy.okgo.request.BaseRequest params) {
                super.onBefore(params);
                // The userid header is added only when getValidUser returns a user; with no user
                // the request goes out without it.
                if (UserManager.getValidUser() != null) {
                    params.headers("userid", UserManager.getValidUser().id);
                }
            }

            public void handleHistory(String[] words, Call call, Response response) {
                // An empty history disables the clear button and leaves the adapter's rows as they
                // were.
                if (words.length == 0) {
                    clearButton.setEnabled(false);
                } else {

                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < words.length; i++) {
                        list.add(words[i]);
                    }

                    items.clear();
                    items.addAll(list);

                    if (items == null || items.size() <= 0) {
                        clearButton.setEnabled(false);
                    } else {
                        clearButton.setEnabled(true);
                        // addData appends to the rows the adapter already holds instead of
                        // replacing them.
                        historyAdapter.addData(items);
                    }

                    historyAdapter.notifyDataSetChanged();
                }
            }
        }, this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // 清空
            case R.id.tv_history_delete:
                // Local history is wiped before the server call and does not depend on whether
                // that call succeeds.
                SearchHistory.getInstance().saveHistory(null);
                clearHistory();
                break;

            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void clearHistory() {
        ApiRequests.post(ApiUrls.CLEAR_SEARCH_HISTORY, new ObjectCallback<String[]>(String[].class) {
            @Override
            public void onSuccess(String[] data, Call call, Response response) {
                handleClear(data, call, response);
            }

            public void handleClear(String[] result, Call call, Response response) {
                // The adapter is emptied only inside onSuccess, so a failed clear request leaves
                // the list on screen.
                historyAdapter.clearData();
                clearButton.setEnabled(false);
            }
        }, this);
    }

    /**
     * onCreate runs before onViewCreated, so searchType is set by the time the hot view is chosen.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchType = getArguments().getInt(KEY_HOT_OR_HISTORY);
        }
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    public void onPause() {
        // The session stop is reported before super.onPause, while isVisible() still gives the
        // fragment's state at pause.
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), isVisible());
        super.onPause();
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}
