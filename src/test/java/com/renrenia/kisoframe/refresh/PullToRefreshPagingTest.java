/*
 * Tests paging in KisoPullToRefreshView with a string adapter and a page size of 3. The load-more
 * listener adds the next queued page to the adapter and ends the load as complete or as having no
 * more, as finishedByCaller picks, while requests counts its calls. Each test seeds the first page
 * with setNewData and idles the main looper so that follow-up loads can run. The last test checks
 * the older KisoPullToRefreshViewCopy.
 */
package com.renrenia.kisoframe.refresh;

import android.app.Activity;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.R;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshViewCopy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContentFrame.class)
public class PullToRefreshPagingTest {

    static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ItemAdapter() {
            super(R.layout.item_kiso_spinner_view);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }

    private Activity activity;
    private KisoPullToRefreshView refreshView;
    private ItemAdapter adapter;
    private final LinkedList<List<String>> pages = new LinkedList<>();
    private int requests;
    /**
     * When true, the listener ends its load as having no more data, so paging must stop even after
     * a full page.
     */
    private boolean finishedByCaller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshView = new KisoPullToRefreshView(activity);
        activity.setContentView(refreshView);
        adapter = new ItemAdapter();
        refreshView.setAdapter(adapter);
        // A page of 3 items counts as full and asks for the next one; fewer items mark the last
        // page.
        refreshView.setPageSize(3);
        refreshView.setOnLoadMoreListener(new KisoPullToRefreshView.LoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests++;
                List<String> page = pages.poll();
                adapter.addData(page);
                if (finishedByCaller) {
                    refreshView.onLoadFinished(false);
                } else {
                    refreshView.onLoadComplete();
                }
            }
        });
    }

    private static List<String> page(int size) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add("item " + i);
        }
        return items;
    }

    private void scrollToEnd() {
        // This only idles the main looper, five times over, so that loads started by earlier loads
        // also run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsFullPagesAndStopsAfterAShortOne() {
        pages.add(page(3));
        pages.add(page(2));
        refreshView.setNewData(page(3));
        scrollToEnd();

        // The seed of 3 is full, so it asks once; that page of 3 is full too, so it asks again;
        // the page of 2 is short and stops it: 2 requests, 3 + 3 + 2 = 8 items.
        assertEquals(2, requests);
        assertEquals(8, adapter.getData().size());
    }

    @Test
    public void firstShortPageNeverAsksForMore() {
        refreshView.setNewData(page(2));
        scrollToEnd();

        // 2 items are fewer than the page size of 3, so no load is requested.
        assertEquals(0, requests);
    }

    @Test
    public void stopsWhenTheCallerSaysThereIsNoMore() {
        finishedByCaller = true;
        pages.add(page(3));
        pages.add(page(3));
        refreshView.setNewData(page(3));
        scrollToEnd();

        // The seed of 3 asks once; that load ends with onLoadFinished(false), so the second queued
        // page is never asked for: 1 request, 3 + 3 = 6 items.
        assertEquals(1, requests);
        assertEquals(6, adapter.getData().size());
    }

    @Test
    public void oldViewCanStillBePulledAfterAShortList() {
        // The older view replaces refreshView as the content and gets its own adapter.
        KisoPullToRefreshViewCopy oldView = new KisoPullToRefreshViewCopy(activity);
        activity.setContentView(oldView);
        ItemAdapter items = new ItemAdapter();
        oldView.setAdapter(items);
        oldView.setOnRefreshListener(new KisoPullToRefreshViewCopy.RefreshCallback() {
            @Override
            public void onRefresh() {
            }
        });
        oldView.setOnLoadMoreListener(new KisoPullToRefreshViewCopy.LoadMoreCallback() {
            @Override
            public void onLoadMore() {
                requests++;
            }
        });
        items.setNewData(page(2));
        scrollToEnd();

        assertEquals(0, requests);
        // A short list must leave the swipe layout enabled, so the list can still be pulled to
        // refresh.
        assertTrue(oldView.getSwipeRefreshLayout().isEnabled());
    }
}
