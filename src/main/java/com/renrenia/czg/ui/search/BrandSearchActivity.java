/*
 * Shows brands in a single fragment slot: first the hot brands of the channel given by the
 * "channelId" extra, then a new search fragment for each keyword submitted from the search box.
 * Each call replaces the fragment that was shown before.
 */
package com.renrenia.czg.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.search.fragment.BrandSearchFragment;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 品牌：先显示频道的热门品牌，输入关键字后显示搜索结果
 */
public class BrandSearchActivity extends BaseNavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle(R.string.title_brand_search);
        // For the hot list the channel id is passed through setKeyword in place of a keyword.
        showBrands(BrandSearchFragment.TYPE_HOT, getIntent().getStringExtra("channelId"));
        final EditText searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, even with empty text, replaces the list with a search
                // fragment; returning true consumes the action.
                showBrands(BrandSearchFragment.TYPE_SEARCH, searchEdit.getText().toString().trim());
                return true;
            }
        });
    }

    /**
     * setKeyword is called on the new fragment before the transaction is committed.
     */
    private void showBrands(int searchType, String keyword) {
        BrandSearchFragment fragment = BrandSearchFragment.newInstance(searchType);
        fragment.setKeyword(keyword);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
