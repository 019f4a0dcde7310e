/*
 * Row that shows one address's name, phone and address text on a white background, with a
 * right-hand indicator whose visibility the caller controls. The id passed to setAddressInfo is
 * stored alongside the texts.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.DensityUtil;

public class KisoAddressItemView extends LinearLayout {

    private LinearLayout root;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private View addressIcon;
    private TextView rightIcon;
    private String addressId;

    public KisoAddressItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public KisoAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public KisoAddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Because the layout is attached to this view, root is this view itself, so setKisoPadding
        // pads this whole row.
        root = (LinearLayout) inflate(context, R.layout.kiso_address_item_view, this);

        nameText = (TextView) root.findViewById(R.id.tv_name);
        phoneText = (TextView) root.findViewById(R.id.tv_phone);
        addressText = (TextView) root.findViewById(R.id.tv_address);
        addressIcon = root.findViewById(R.id.img_address_icon);
        rightIcon =  (TextView) root.findViewById(R.id.img_right_icon);

        // Set in code, so it overrides any background given in XML attributes.
        setBackgroundColor(getResources().getColor(R.color.bg_white));
    }

    public void setAddressInfo(String addressId, String name, String phone, String address) {
        this.addressId = addressId;

        nameText.setText(name);
        phoneText.setText(phone);
        addressText.setText(address);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    /**
     * Each side goes through DensityUtil.dpToPx before it is applied, so callers pass unconverted
     * values rather than pixels.
     */
    public void setKisoPadding(int l, int t, int r, int b) {
        root.setPadding(DensityUtil.dpToPx(l), DensityUtil.dpToPx(t), DensityUtil.dpToPx(r), DensityUtil.dpToPx(b));
    }

}
