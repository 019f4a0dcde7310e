/*
 * Inflates a layout and, once the view exists, wraps this fragment in a PageStateManager and
 * switches it straight to its loading state. The manager is created in onViewCreated and not
 * onCreateView because getView only returns the view after onCreateView has returned.
 */
package com.renrenia.czg.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.base.BaseFragment;
import com.renrenia.kisoframe.manager.pageManager.PageStateConfig;
import com.renrenia.kisoframe.manager.pageManager.PageStateManager;

public class TestFragment extends BaseFragment {
    private PageStateManager pageManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_address_edit,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout viewGroup = (LinearLayout) getView().findViewById(R.id.viewGroup);
 pageManager = PageStateManager.create(TestFragment.this, new PageStateConfig() {

            @Override
            public void onRetryViewReady(View retryView) {

            }
        });
        // The page is put into its loading state as soon as the manager exists.
        pageManager.showLoading();

    }
}
