/*
 * Acts as SearchActivity's keyword listener and switches between two lists: a sectioned history
 * list when the keyword is empty, and a suggestion list otherwise. onViewCreated finds both
 * RecyclerViews, gives each an adapter and then replays the stored keyword, so the visible list
 * matches the last keyword. On first creation that keyword is "", so history shows. Both data sets
 * are built in place: history is a fixed set of headers and rows, and suggestions are the keyword
 * with the digits 0 to 9 appended. onKeywordChanged needs the lists and adapters to exist, so it
 * must not be called before onViewCreated has run.
 */
package com.renrenia.czg.ui.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.search.SearchActivity;
import com.renrenia.kisoframe.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchFragment extends BaseFragment implements SearchActivity.OnSearchChangeListener {

    private static String KEY_SEARCH_STATUS = "KEY_SEARCH_STATUS";
    private static int STATUS_HISTORY = 0;
    private static int STATUS_ASSOCIATE = 1;
    private int searchStatus;

    private RecyclerView historyList;
    private RecyclerView associateList;

    private HistoryAdapter historyAdapter;
    private AssociateAdapter associateAdapter;

    private String TAG = CommonSearchFragment.class.getName();

    public static CommonSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCH_STATUS, STATUS_HISTORY);
        CommonSearchFragment fragment = new CommonSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public CommonSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status is read from the arguments that newInstance writes as STATUS_HISTORY.
        super.onCreate(savedInstanceState);
        // Assumes the arguments from newInstance; with no arguments getArguments() is null and this throws.
        searchStatus = getArguments().getInt(KEY_SEARCH_STATUS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are found first because initAdapters attaches its adapters to them.
        initRecyclerViews();
        initAdapters();

        // Replays the saved keyword so a recreated view shows the same list it showed before.
        refreshSearch();
    }

    private void initRecyclerViews() {
        historyList = (RecyclerView) getView().findViewById(R.id.rv_list_history);
        historyList.setHasFixedSize(true);
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));

        associateList = (RecyclerView) getView().findViewById(R.id.rv_list);
        associateList.setHasFixedSize(true);
        associateList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Last keyword passed to onKeywordChanged; it starts as "" so the first refresh shows history.
     */
    private String keyword = "";

    private void refreshSearch() {
        onKeywordChanged(keyword);
    }

    /**
     * 历史
     */
    public void showHistory() {
        // TODO 加载历史数据
        List<HistorySection> historyItems = new ArrayList<>();
        // The two-argument form with true makes a header row; the one-argument form makes a
        // content row whose text is read through the entity's t field.
        historyItems.add(new HistorySection(true, "热点"));
        historyItems.add(new HistorySection("内容1。。。。"));
        historyItems.add(new HistorySection(true, "历史搜索"));
        historyItems.add(new HistorySection("内容2。。。。"));

        // setNewData replaces any rows from an earlier call, so repeated calls do not pile up
        // entries.
        historyAdapter.setNewData(historyItems);
        historyAdapter.notifyDataSetChanged();
    }

    private void initAdapters() {
        historyAdapter = new HistoryAdapter();
        historyList.setAdapter(historyAdapter);

        associateAdapter = new AssociateAdapter();
        associateList.setAdapter(associateAdapter);
        associateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(context, "点击", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 联想
     *
     * @param suggestString - 联想前缀
     */
    public void showAssociate(String suggestString) {
        // TODO 加载联想数据
        List<String> suggestList = new ArrayList<>();
        // For example, "ab" yields "ab0" through "ab9", ten rows in all.
        for (int i = 0; i < 10; i++) {
            suggestList.add(suggestString + i);
        }

        associateAdapter.setNewData(suggestList);
        associateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows history.
        if (TextUtils.isEmpty(keyword)) {
            historyList.setVisibility(View.VISIBLE);
            associateList.setVisibility(View.GONE);
            showHistory();
        } else {
            historyList.setVisibility(View.GONE);
            associateList.setVisibility(View.VISIBLE);
            showAssociate(keyword);
        }

        // Stored after the lists have been switched, so refreshSearch can later restore this
        // state.
        this.keyword = keyword;
        Log.d("kiso_debug", keyword);
    }

    // 历史
    public class HistoryAdapter extends BaseSectionQuickAdapter {
        public HistoryAdapter() {
            // Item layout first, header layout second; null starts the adapter with no rows.
            super(R.layout.item_history_search, R.layout.item_history_search_header, null);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionEntity item) {
            // Each row is cast to HistorySection, so any other type put into this adapter throws
            // ClassCastException here or in convert.
            bindHeader(helper, (HistorySection) item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (HistorySection) item);
        }

        protected void bindHeader(BaseViewHolder helper, HistorySection section) {
            helper.setText(R.id.tv_header, section.header);
        }

        protected void bindItem(BaseViewHolder helper, HistorySection section) {
            helper.setText(R.id.tv_text, section.t);
        }
    }

    // 联想
    public class AssociateAdapter extends BaseQuickAdapter {

        public AssociateAdapter() {
            super(R.layout.item_associate_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (String) item);
        }

        protected void bindItem(BaseViewHolder helper, String item) {
            // For example, "ab3" bound at position 3 shows "ab3位置：3".
            helper.setText(R.id.tv_text, item + "位置：" + helper.getLayoutPosition());
        }
    }

    public class HistorySection extends SectionEntity<String> {
        public HistorySection(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public HistorySection(String header) {
            super(header);
        }
    }
}
