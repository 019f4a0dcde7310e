/*
 * An inline filter panel with category, area and price sections, plus a submit button; the host
 * shows or hides each section through the visibility setters. Submit hides the whole panel and
 * then notifies the registered FilterViewListener.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renrenia.czg.R;

/**
 * 包含标签、区域、价格的 筛选 视图
 */
public class KisoFilterView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View rootView;

    private LinearLayout categoryLayout; // 标签
    private LinearLayout areaLayout; // 区域
    private LinearLayout priceLayout; // 价格
    private Button submitButton; // 提交

    private FrameLayout frameLayout;


    private FilterViewListener listener;

    public KisoFilterView(Context context) {
        super(context);
        initView(context);
    }

    public KisoFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With this view passed as the parent, the layout's children attach to it, and the
        // returned rootView is this view itself.
        rootView = inflate(context, R.layout.kiso_filter_view, this);
        frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);
        categoryLayout = (LinearLayout) rootView.findViewById(R.id.ll_filter_category);
        areaLayout = (LinearLayout) rootView.findViewById(R.id.ll_filter_area);
        priceLayout = (LinearLayout) rootView.findViewById(R.id.ll_filter_price);
        submitButton = (Button) rootView.findViewById(R.id.btn_filter_submit);

        // Only the submit button is given this view as its click listener here. The reset case in
        // onClick is reached only if another view with that id routes its clicks to this view.
        submitButton.setOnClickListener(this);


    }
    public void setCategoryLayoutVisibility(int visibility){
        categoryLayout.setVisibility(visibility);
    }
    public void setAreaLayoutVisibility(int visibility){
        areaLayout.setVisibility(visibility);
    }
    public void setPriceLayoutVisibility(int visibility){
        priceLayout.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_filter_submit:
                // The panel is set to GONE before the callback runs, so the listener already sees
                // it hidden. onClick calls the listener without a null check, so
                // setOnFilterViewListen must be called before a submit click.
                this.setVisibility(View.GONE);
                listener.onSubmit();
                break;
            case R.id.btn_filter_reset:
                listener.onReset();
                break;
            default:
                break;
        }
    }

    /**
     * A null argument is ignored, so an existing listener is kept.
     */
    public void setOnFilterViewListen(FilterViewListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public interface FilterViewListener {
        void onSubmit();
        void onReset();
    }
}
