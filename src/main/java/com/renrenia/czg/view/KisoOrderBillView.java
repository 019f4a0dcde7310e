/*
 * A collapsible invoice-request card: a checkbox decides whether the invoice title field is shown
 * and required, and a message field beside it is always free text. initView inflates the layout
 * into this card and styles it. It then links the checkbox to onCheckedChanged and adds a text
 * watcher that sets or clears the missing-title error after every edit. Callers run validate()
 * before getBillInfo(), so that a checked box with an empty title is stopped and flagged.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;

public class KisoOrderBillView extends CardView implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    private CardView rootView;

    private AppCompatCheckBox checkbox;
    private TextInputLayout textInputLayout_title;
    private EditText et_bill_title, et_leaving_message;


    public KisoOrderBillView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With this view passed as root, inflate attaches the layout's children to this card and
        // returns this card itself, so the cast holds and the radius and elevation below style
        // this view.
        rootView = (CardView) inflate(this.context, R.layout.kiso_order_bill_view, this);
        rootView.setRadius(AppContent.getAppResources().getDimension(R.dimen.CardViewRadiusThird));
        rootView.setCardElevation(AppContent.getAppResources().getDimension(R.dimen.CardViewElevationThird));

        checkbox = (AppCompatCheckBox) rootView.findViewById(R.id.checkbox);
        textInputLayout_title = (TextInputLayout) rootView.findViewById(R.id.textInputLayout_title);
        et_bill_title = (EditText) rootView.findViewById(R.id.et_bill_title);
        et_leaving_message = (EditText) rootView.findViewById(R.id.et_leaving_message);

        checkbox.setOnCheckedChangeListener(this);

        et_bill_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error shows only while the box is checked and the field is empty. Any other
                // edit clears the message and disables the error area, so typing one character
                // removes the error at once.
                if (checkbox.isChecked() && TextUtils.isEmpty(s.toString())) {
                    textInputLayout_title.setError("请填写发票抬头");
                    textInputLayout_title.setErrorEnabled(true);
                } else {
                    textInputLayout_title.setError("");
                    textInputLayout_title.setErrorEnabled(false);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking hides the field, and disabling the error area drops any message that was
        // shown. Re-checking enables the error area but sets no message; a message appears only
        // after the next edit or validate().
        textInputLayout_title.setVisibility(isChecked ? VISIBLE : GONE);
        textInputLayout_title.setErrorEnabled(isChecked);
    }

    public void setBillTitle(String title) {
        et_bill_title.setText(title);
    }

    /**
     * An unchecked box always passes. A checked box fails only on a zero-length title, because
     * TextUtils.isEmpty checks length; a title of spaces counts as filled.
     */
    public boolean validate() {
        boolean flag = true;
        if (checkbox.isChecked()) {
            String title = et_bill_title.getText().toString();
            if (TextUtils.isEmpty(title)) {
                textInputLayout_title.setError("请填写发票抬头");
                textInputLayout_title.setErrorEnabled(true);
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Title and remark are copied even when the box is unchecked, so needInvoice is the field that
     * says whether title applies.
     */
    public BillInfo getBillInfo() {
        BillInfo billInfo = new BillInfo();
        billInfo.needInvoice = checkbox.isChecked();
        billInfo.title = et_bill_title.getText().toString();
        billInfo.remark = et_leaving_message.getText().toString();
        return billInfo;
    }

    /**
     * A plain value holder filled by getBillInfo; it is not linked to the views after it is built.
     */
    public static class BillInfo {
        public String title;
        public String remark;
        public boolean needInvoice;
    }
}
