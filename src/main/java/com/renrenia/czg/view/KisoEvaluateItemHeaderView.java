/*
 * Goods summary card for a review item, showing an image, title, attributes, price, count and
 * status. setInfo fills the texts and hides the price, count or status view when its value is
 * empty. The image is exposed through getImageHeader for the caller to load. The layout is
 * inflated into this FrameLayout once, at construction.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.widget.KisoImageView;

public class KisoEvaluateItemHeaderView extends FrameLayout {

    private Context context;

    /**
     * Found once in initView; every constructor calls it, so these are set before any setter runs.
     */
    private KisoImageView headerImage;
    private TextView titleText;
    private TextView attrsText;
    private TextView priceText;
    private TextView numText;
    private TextView statusText;

    private View rootView;

    public KisoEvaluateItemHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public KisoEvaluateItemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoEvaluateItemHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Attaches the layout to this view, so the lookups below search its children.
        rootView = inflate(context, R.layout.kiso_my_evaluate_item_header_view, this);
        headerImage = (KisoImageView) rootView.findViewById(R.id.img_header);
        titleText = (TextView) rootView.findViewById(R.id.tv_goods_title);
        priceText = (TextView) rootView.findViewById(R.id.tv_goods_price);
        numText = (TextView) rootView.findViewById(R.id.tv_goods_num);
        attrsText = (TextView) rootView.findViewById(R.id.tv_goods_attrs);
        statusText = (TextView) rootView.findViewById(R.id.tv_evaluate_status);
    }

    /**
     * Returns the image view for the caller to load into; this class never sets an image itself.
     */
    public KisoImageView getImageHeader() {
        return headerImage;
    }

    /**
     * Empty price, count or status hides that view; a later non-empty value shows it again.
     */
    public void setInfo(String title, String attrs, String price, String num, String status) {
        // Title and attributes are always set and never hidden, even when they are empty.
        titleText.setText(title);
        attrsText.setText(attrs);
        // TextUtils.isEmpty treats null the same as an empty string, so a null price also hides
        // the view, and the hidden view keeps its old text.
        if(TextUtils.isEmpty(price))
            priceText.setVisibility(GONE);
        else {
            priceText.setText(price);
            priceText.setVisibility(VISIBLE);
        }

        if(TextUtils.isEmpty(num))
            numText.setVisibility(GONE);
        else {
            numText.setText(num);
            numText.setVisibility(VISIBLE);
        }

        if(TextUtils.isEmpty(status))
            statusText.setVisibility(GONE);
        else {
            statusText.setText(status);
            statusText.setVisibility(VISIBLE);
        }
    }
}
