/*
 * Header row for choosing an address that shows either one filled address entry or an add-address
 * prompt, and forwards a tap on either to an AddressActionListener. setAddressInfo records the id
 * and name here and passes every field on to the embedded KisoAddressItemView.
 * setAddNewAddressView picks which of the two children is visible. Both children share this
 * class's single onClick, which dispatches by view id between the click trace engine's enter and
 * exit calls.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.R;

@NBSInstrumented
public class KisoAddressHeaderView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private AttributeSet attrs;
    private View rootView;
    private KisoAddressItemView addressItemView;
    private TextView addAddressText;
    /**
     * Created on the first setMargin call and reused afterwards, so later calls only change the
     * margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    private String addressName = "";
    /**
     * Null until setAddressInfo is called.
     */
    private String addressId;

    private AddressActionListener listener;

    public KisoAddressHeaderView(Context context) {
        super(context);
        initView(context, null);
    }

    public KisoAddressHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public KisoAddressHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        this.attrs = attrs;

        // Because this view is passed as the parent, the layout's children are attached to it, and
        // the returned root is this view itself.
        rootView = inflate(context, R.layout.kiso_address_header_view, this);
        addressItemView = (KisoAddressItemView) rootView.findViewById(R.id.kisoAddressItemView);
        addAddressText = (TextView) rootView.findViewById(R.id.tv_add_address);

        addAddressText.setOnClickListener(this);
        addressItemView.setOnClickListener(this);
    }

    /**
     * Values are in pixels; the layout params are replaced with MATCH_PARENT width and
     * WRAP_CONTENT height, which drops any params set from XML.
     */
    public void setMargin(int l, int t, int r, int b) {
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        layoutParams.setMargins(l, t, r, b);
        setLayoutParams(layoutParams);
    }

    public void setAddressInfo(String addressId, String name, String phone, String address) {
        this.addressId = addressId;
        addressName = name;
        addressItemView.setAddressInfo(addressId, name, phone, address);
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressId() {
        return addressId;
    }

    /**
     * true shows only the add prompt and false shows only the address entry; GONE removes the
     * hidden child from layout so it takes no space.
     */
    public void setAddNewAddressView(boolean isAddNull) {
        if (isAddNull) {
            addAddressText.setVisibility(VISIBLE);
            addressItemView.setVisibility(GONE);
        } else {
            addAddressText.setVisibility(GONE);
            addressItemView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls stay paired around the dispatch; every path through the switch
        // reaches the exit call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_add_address:
                // A tap made while no listener is set is ignored.
                if (listener != null) {
                    listener.onAddAddressClick();
                }
                break;
            case R.id.kisoAddressItemView:
                if (listener != null) {
                    listener.onAddressItemClick();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnAddressActionListen(AddressActionListener listen) {
        this.listener = listen;
    }

    public interface AddressActionListener {
        void onAddAddressClick();

        void onAddressItemClick();
    }
}
