/*
 * Hosts the search screen. It places a CommonSearchFragment in the content frame and sends each
 * edit of the search box to that fragment as the full current text. The text watcher holds the
 * fragment instance created in onCreate, so keyword updates go only to that instance.
 */
package com.renrenia.czg.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renrenia.czg.R;
import com.renrenia.czg.ui.search.fragment.CommonSearchFragment;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 搜索：输入框的内容变化交给 OnSearchChangeListener（历史或联想）
 */
public class SearchActivity extends BaseNavigationActivity {

    /**
     * Contract for receivers of the search keyword: they get the whole current string, never the
     * changed range.
     */
    public interface OnSearchChangeListener {
        void onKeywordChanged(String keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        final CommonSearchFragment fragment = CommonSearchFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke, deletion or paste sends the full text,
                // and clearing the box sends an empty string.
                fragment.onKeywordChanged(s.toString());
            }
        });
    }
}
