/*
 * Quantity stepper whose count field commits typed values only when editing ends, reporting
 * through an AmountEditListener. The minus and plus buttons change amount at once and call
 * onAmountChanged. Typed input is handled when the field loses focus. Pressing Done sets
 * editPending, hides the keyboard and clears focus, so the text is parsed and committed; losing
 * focus any other way restores the last committed amount and calls onAmountUnchanged.
 * KisoEditView's composing-finished callback also clears focus, which leads into the same focus
 * handler.
 */
package com.renrenia.czg.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.KeyboardUtil;
import com.renrenia.kisoframe.util.LogUtil;

@NBSInstrumented
public class KisoAmountView extends LinearLayout implements View.OnClickListener {
    private Context context;

    private View rootView;
    private KisoEditView amountEdit;
    private Button increaseButton;
    private Button decreaseButton;
    private AmountEditListener listener;

    /**
     * Last committed count; it is written back into the field whenever an edit is abandoned or
     * rejected.
     */
    private int amount = 1;
    private int maxAmount = 10000;
    /**
     * Plus is allowed only while this is false.
     */
    private boolean increaseLocked = false;
    /**
     * Set by the Done action so that the next focus loss commits the typed text instead of
     * reverting it. It is cleared only once the text has been handled while a listener is present.
     */
    boolean editPending = false;

    public KisoAmountView(Context context) {
        super(context);
        initView(context);
    }

    public KisoAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.kiso_amount_view, this);

        amountEdit = (KisoEditView) rootView.findViewById(R.id.etAmount);
        decreaseButton = (Button) rootView.findViewById(R.id.btnDecrease);
        increaseButton = (Button) rootView.findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);

        amountEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LogUtil.log("actionId....6");
                    editPending = true;
                    // The context is cast to Activity, so this view must be created with an
                    // Activity context.
                    KeyboardUtil.hideKeyboard((Activity) getContext());
                    // Clearing focus triggers the commit in the focus listener below, so
                    // editPending must already be set at this point.
                    amountEdit.clearFocus();
                }
                // Returning false lets the default Done handling run as well.
                return false;
            }
        });

        amountEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // Puts the cursor at the end of the text when the field gains focus.
                    amountEdit.setSelection(amountEdit.getText().length());
                    LogUtil.log("获取焦点...." + hasFocus);
                } else {
                    LogUtil.log("失去焦点...." + hasFocus);
                    // Commit path: empty or non-positive text is reverted to amount without
                    // notifying, so "0" shows the old amount again, while "12" sets amount to 12
                    // and reports 12. With no listener set, neither branch runs and editPending
                    // stays set.
                    if (editPending) {
                        if (listener != null) {
                            String s = amountEdit.getText().toString();
                            if (TextUtils.isEmpty(s) || Integer.valueOf(s) <= 0) {
                                amountEdit.setText(amount + "");
                            } else {
                                amount = Integer.valueOf(s);
                                listener.onAmountChanged(Integer.valueOf(s));
                            }
                            editPending = false;
                        }

                    } else {
                        // Focus was lost without Done, so any typed text is discarded and the
                        // committed amount is shown again.
                        amountEdit.setText(amount + "");
                        if (listener != null) {
                            listener.onAmountUnchanged(amount);
                        }
                    }
                }
            }
        });

        amountEdit.setOnFinishComposingListener(new KisoEditView.FinishComposingListener() {
            @Override
            public void onComposingFinished() {
                // The input method has finished composing; clearing focus sends the edit into the
                // focus handler, which commits or reverts depending on editPending.
                if (amountEdit != null)
                    amountEdit.clearFocus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btnDecrease: {
                // Minus stops at 1. The listener is called here without a null check, so it must
                // be set before the buttons are used.
                if (amount > 1) {
                    amount--;
                    amountEdit.setText(String.valueOf(amount));
                    listener.onAmountChanged(amount);
                }
            }
            break;
            case R.id.btnIncrease: {
                // Plus is limited only by increaseLocked.
                if (!increaseLocked) {
                    amount++;
                    amountEdit.setText(String.valueOf(amount));
                    listener.onAmountChanged(amount);
                }
            }
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Sets the committed amount and the field text without notifying the listener.
     */
    public void setValue(int value) {
        if (amountEdit != null) {
            this.amount = value;
            amountEdit.setText(String.valueOf(value));
        }
    }

    public void setOnEditActionListen(AmountEditListener listen) {
        this.listener = listen;
    }

    public interface AmountEditListener {
        void onAmountChanged(int value);
        void onAmountUnchanged(int value);
    }
}
