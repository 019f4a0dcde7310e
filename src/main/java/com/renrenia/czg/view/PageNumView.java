/*
 * A floating badge tied to a RecyclerView. It shows the current page over the page count while the
 * list scrolls, shows a go-to-top image when the list rests, and scrolls to position 0 when
 * tapped. setRecyclerView attaches the scroll listener: onScrolled recomputes currentPage and
 * pageCount, and onScrollStateChanged switches between the two looks using those values.
 * setDataCount must be called with the total item count, since pageCount is derived from it.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renrenia.czg.R;

public class PageNumView extends FrameLayout {

    public static final String TAG = PageNumView.class.getSimpleName();
    int dataCount;
    int pageSize = 10;
    int currentPage = 0;
    int pageCount = 0;
    TextView topNumText, bottomNumText;
    LinearLayout rootLayout;
    ImageView divider;
    float scrollOffset = 0;
    Context context;
    private RecyclerView recyclerView;

    /**
     * The RecyclerView must use a LinearLayoutManager, or the cast fails.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.getItemCount();
            int childCount = linearLayoutManager.getChildCount();

            // The inner layout is hidden when at most one child is attached.
            if (childCount > 1) {
                rootLayout.setVisibility(View.VISIBLE);
            } else {
                rootLayout.setVisibility(View.GONE);
            }
            // currentPosition counts items up to the last attached child: a first visible position
            // of 12 with 5 children gives 17.
            int currentPosition = firstPosition + childCount;

            if (currentPosition > 0) {
                // Rounds up: 17 items at pageSize 10 give quotient 1 and remainder 7, so page 2;
                // exactly 20 items also give page 2.
                int quotient = currentPosition / pageSize;
                int remain = currentPosition - quotient * pageSize;
                if (remain > 0) {
                    quotient = quotient + 1;
                }
                currentPage = quotient;
            } else {
                currentPage = 0;
            }
            // Also a ceiling division: 35 items give 3 full pages plus a remainder of 5, so 4
            // pages. A dataCount of 0 gives 0, and the texts are then left unchanged.
            pageCount = dataCount / pageSize;
            if (dataCount % pageSize > 0) {
                pageCount++;
            }
            if (pageCount > 0 && currentPage > 0) {
                topNumText.setText(currentPage + "");
                bottomNumText.setText(pageCount + "");
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Page numbers show only while a scroll is in progress and both counts are positive.
            if (newState != RecyclerView.SCROLL_STATE_IDLE && pageCount > 0 && currentPage > 0) {
                rootLayout.setBackgroundResource(R.mipmap.pagenumber_img);
                topNumText.setText(currentPage + "");
                bottomNumText.setText(pageCount + "");
                topNumText.setVisibility(View.VISIBLE);
                bottomNumText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
            } else {
                rootLayout.setBackgroundResource(R.mipmap.gototop_img);
                topNumText.setVisibility(View.INVISIBLE);
                bottomNumText.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
                // At rest the badge stays visible past the first page as a go-to-top button. It is
                // hidden on page 1 or before any page is known.
                if (currentPage > 1) {
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            }
        }
    };

    public PageNumView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.view_page_num, this);

        topNumText = (TextView) findViewById(R.id.topNumTx);
        bottomNumText = (TextView) findViewById(R.id.bottomNumTx);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        divider = (ImageView) findViewById(R.id.line);
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                //滚动至顶部
                recyclerView.scrollToPosition(0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        rootLayout.setBackgroundResource(R.mipmap.gototop_img);

        topNumText.setVisibility(View.INVISIBLE);
        bottomNumText.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);

        // Starts hidden and in go-to-top form until the first scroll events arrive.
        setVisibility(View.GONE);
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }
}
