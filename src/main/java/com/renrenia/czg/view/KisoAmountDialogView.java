/*
 * Quantity stepper with minus and plus buttons around an editable count, which reports changes to
 * an AmountChangeListener. The buttons change amount directly and keep it between 1 and storage.
 * Tapping the count field opens a MaterialDialog with its own number field, which checks its input
 * against the same limits and copies the value back on confirm. Every text change in the count
 * field runs afterTextChanged, which re-parses amount, clamps it to storage and notifies the
 * listener, so amount and the field stay in step through that watcher. Button and text sizes come
 * from AmountView styled attributes that the constructor reads.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.KeyboardUtil;
import com.renrenia.kisoframe.util.LogUtil;

@NBSInstrumented 
public class KisoAmountDialogView extends LinearLayout implements TextWatcher, View.OnClickListener {
    /**
     * Kept for building the edit dialog, since MaterialDialog.Builder needs a Context.
     */
    private Context context;

    private EditText amountEdit;
    private Button increaseButton;
    private Button decreaseButton;
    private AmountChangeListener listener;

    /**
     * Current count, starting at 1.
     */
    private int amount = 1;
    /**
     * Upper bound used by the plus button, the text watcher and the dialog's checks. It defaults
     * to 1, so with amount also at 1, plus does nothing until setGoods_storage raises the bound.
     */
    private int storage = 1;
    /**
     * Shown in the edit dialog's name line; it stays null until setGoodsName is called.
     */
    private String goodsName;

    public KisoAmountDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


        LayoutInflater.from(context).inflate(R.layout.kiso_amount_dialog_view, this);

        amountEdit = (EditText) this.findViewById(R.id.etAmount);
        decreaseButton = (Button) this.findViewById(R.id.btnDecrease);
        increaseButton = (Button) this.findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(this);
        // A tap on the field also goes to onClick, which opens the edit dialog.
        amountEdit.setOnClickListener(this);

        // attrs may be null when the view is built from code; the lookups below then fall back to
        // their default values.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // The button width defaults to WRAP_CONTENT; the count field's width defaults to 80, which
        // getDimensionPixelSize treats as a raw pixel value.
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        // A text size of 0 means the attribute was absent; the size is then left as the layout
        // sets it.
        int tvTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);

        // A TypedArray must be recycled once its values have been read.
        a.recycle();

        // One params object is shared by both buttons, so they get the same width and full height.
        LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(btnParams);
        increaseButton.setLayoutParams(btnParams);

        if (btnTextSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams tvParams = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        amountEdit.setLayoutParams(tvParams);

        if (tvTextSize != 0) {
            // setTextSize(float) reads this pixel value as sp units, whereas the buttons pass
            // COMPLEX_UNIT_PX explicitly.
            amountEdit.setTextSize(tvTextSize);
        }
    }


    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }




    /**
     * Delegates with null attributes, so every styled attribute takes its default.
     */
    public KisoAmountDialogView(Context context) {
        this(context, null);
        this.context = context;
    }

    public void setOnAmountChangeListener(AmountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 此处的storage为当商品storage<=0时不让加
     *
     * @param goods_storage 商品库存
     */
    public void setGoods_storage(int goods_storage) {
        this.storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btnDecrease: {
                // Minus stops at 1. The setText call below runs afterTextChanged, which re-parses
                // the new value and notifies the listener.
                if (amount > 1) {
                    amount--;
                    amountEdit.setText(amount + "");
                    // Places the cursor after the last digit of the new text.
                    amountEdit.setSelection(amountEdit.getText().length());
                }
            }
            break;
            case R.id.btnIncrease: {
                // Plus stops at storage: with storage 3 and amount 3 the tap does nothing, and a
                // storage of 0 or less blocks every tap.
                if (amount < storage) {
                    amount++;
                    amountEdit.setText(amount + "");
                    amountEdit.setSelection(amountEdit.getText().length());
                }
            }
            break;
            case R.id.etAmount: {
                // A fresh dialog is built on each tap of the field, so nothing from an earlier
                // dialog is reused.
                MaterialDialog.Builder builderList = new MaterialDialog.Builder(context)
                        .customView(R.layout.kiso_goods_num_dialog_view, true)
                        .positiveText("确定")
                        .negativeText("取消");
                final MaterialDialog dialog = builderList.build();
                // customView was given a layout id, so the inflated view is fetched from the built
                // dialog to reach its fields.
                final View mView = dialog.getCustomView();
                TextView tv_goods_name = (TextView) mView.findViewById(R.id.tv_goods_name);
                tv_goods_name.setText(goodsName);
                final TextInputLayout textInputLayout = (TextInputLayout) mView.findViewById(R.id.textInputLayout);
                final EditText et_goods_num = (EditText) mView.findViewById(R.id.et_goods_num);
                // Only logs the Done action and returns false, so the default Done handling still
                // runs.
                et_goods_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            LogUtil.log("actionId....6");
                            LogUtil.log("event...." + event);
                            LogUtil.log("v.getImeActionId()...." + v.getImeActionId());
                            LogUtil.log("v.getImeOptions()...." + v.getImeOptions());
                        }
                        return false;
                    }
                });
                // Focus is enabled and requested before the dialog shows, so the keyboard opened
                // in onShow targets this field.
                et_goods_num.setFocusable(true);
                et_goods_num.setFocusableInTouchMode(true);
                et_goods_num.requestFocus();
                // Pre-filled with the current amount and the cursor at its end, so the user edits
                // from the existing value.
                et_goods_num.setText(amount + "");
                et_goods_num.setSelection(et_goods_num.getText().length());
                et_goods_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Checks run on every edit, with the empty or non-positive case first.
                        // With storage 5, "0" shows the minimum error, "7" shows the stock error
                        // and "3" clears the error.
                        if (TextUtils.isEmpty(s.toString()) || Integer.valueOf(s.toString()) <= 0) {
                            textInputLayout.setError("数量至少1件");
                        } else if (Integer.valueOf(s.toString()) > storage) {
                            textInputLayout.setError("库存最多是" + storage + "件");
                        } else {
                            // setError(null) alone leaves error mode on; turning it off is what
                            // lets the confirm callback accept the value, because that callback
                            // checks isErrorEnabled.
                            textInputLayout.setError(null);
                            textInputLayout.setErrorEnabled(false);
                        }
                    }
                });

                // Applies the number only when no error is showing; otherwise amount is left
                // unchanged.
                dialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (!textInputLayout.isErrorEnabled()) {
                            String sNum = et_goods_num.getText().toString();
                            amount = Integer.valueOf(et_goods_num.getText().toString());
                            // Setting the main field runs afterTextChanged, which clamps the value
                            // to storage and notifies the listener.
                            amountEdit.setText(sNum);
                        }
                    }
                });

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The keyboard is opened once the dialog window is showing, with focus
                        // already on the number field.
                        KeyboardUtil.showKeyboard(et_goods_num);
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Focus is released on dismiss, so the field does not keep it after the
                        // dialog closes.
                        et_goods_num.setFocusable(false);
                        et_goods_num.setFocusableInTouchMode(false);
                        et_goods_num.clearFocus();
                    }
                });

                dialog.show();
            }
            break;
        }
        // The count field loses focus after every tap handled here, including the tap that opened
        // the dialog.
        amountEdit.clearFocus();
        // Runs after every tap. For a tap that opens the dialog, this reports the old amount,
        // because the dialog's result arrives later through its confirm callback.
        if (listener != null)
                listener.onAmountChanged(this, amount);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for every change to the count field, whether it comes from typing, a button,
     * setInitAmount or the dialog. A value above storage is replaced by storage, which re-enters
     * this method with the clamped value and notifies from there: with storage 5, "9" becomes "5"
     * and the listener receives 5. Empty text leaves amount unchanged and sends no notification.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            amount = Integer.valueOf(s.toString());
            if (amount > storage) {
                amountEdit.setText(storage + "");
                amountEdit.setSelection(amountEdit.getText().length());
            } else if (listener != null) {
                listener.onAmountChanged(this, amount);
            }
        }
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The text watcher may clamp this value to storage, so setGoods_storage should be called
     * first. For example, with storage still 1, setInitAmount(10) ends with amount 1.
     */
    public void setInitAmount(int amount) {
        this.amount = amount;
        amountEdit.setText(amount + "");
    }

    public interface AmountChangeListener {
        void onAmountChanged(View view, int amount);
    }
}
