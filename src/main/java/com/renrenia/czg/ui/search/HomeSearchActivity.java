/*
 * Search entry page. A goods/stores tab decides which hot-words-and-history fragment fills the
 * content area, and submitting non-empty text records it in the history and opens the goods or
 * stores result list with a type 3 SearchParamDto. search is public; it puts the keyword in the
 * box and moves it to the front of the saved history.
 */
package com.renrenia.czg.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.search.fragment.HotAndHistoryFragment;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.cache.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索：商品或店铺，热词和搜索历史
 */
public class HomeSearchActivity extends BaseNavigationActivity {
    private EditText searchEdit;
    private TabLayout typeTabs;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        searchEdit = (EditText) findViewById(R.id.et_search);
        // The listener reads typeTabs, which is assigned only a few lines later; that works
        // because the listener runs only on a later user action.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = searchEdit.getText().toString().trim();
                // Empty or blank input opens nothing, but the editor action is still consumed.
                if (keyword.length() > 0) {
                    search(keyword);
                    // Tab 0 is goods, and any other position opens the stores list.
                    if (typeTabs.getSelectedTabPosition() == 0) {
                        GoodsListActivity.start(HomeSearchActivity.this, new SearchParamDto(3, keyword));
                    } else {
                        StoresListActivity.start(HomeSearchActivity.this, new SearchParamDto(3, keyword));
                    }
                }
                return true;
            }
        });
        typeTabs = (TabLayout) findViewById(R.id.tl_type);
        // The first tab is selected when it is added, before the listener exists, so the goods
        // fragment has to be shown explicitly below.
        typeTabs.addTab(typeTabs.newTab().setText(R.string.search_goods));
        typeTabs.addTab(typeTabs.newTab().setText(R.string.search_stores));
        typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showHotAndHistory(tab.getPosition() == 0 ? HotAndHistoryFragment.TYPE_GOODS : HotAndHistoryFragment.TYPE_STORES);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showHotAndHistory(HotAndHistoryFragment.TYPE_GOODS);
    }

    /**
     * replace drops the previous fragment, so only one hot-and-history list is shown at a time.
     */
    private void showHotAndHistory(int type) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, HotAndHistoryFragment.newInstance(type)).commit();
    }

    /**
     * 显示搜索词并记入本地搜索历史（最新的在前）
     */
    public void search(String keyword) {
        // The box text is set even when the keyword came from the box itself.
        searchEdit.setText(keyword);
        List<String> history = SearchHistory.getInstance().getHistory();
        // The stored list is copied before editing, and a null history becomes an empty list.
        history = history == null ? new ArrayList<String>() : new ArrayList<>(history);
        // Removing an earlier copy first makes a repeated keyword move to the front instead of
        // appearing twice: [a, b, c] searched with b becomes [b, a, c]. The list length isn't
        // capped here.
        history.remove(keyword);
        history.add(0, keyword);
        SearchHistory.getInstance().saveHistory(history);
    }
}
