/*
 * An order action bar whose buttons come from ActionModel.actionResIds, with a KisoTimerTextView
 * found by its own id for showing time. There are two timing paths. setActionTime splits a
 * duration into hours, minutes and seconds and starts the timer view itself. setOverTime runs a
 * CountDownTimer that writes the formatted remaining time into the same view every second. Click
 * listeners are attached only by setOrderInfoToAction, which also stores the item passed to the
 * listener.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.order_list.adapter.OrderActionListener;
import com.renrenia.czg.ui.order_list.model.ActionModel;
import com.renrenia.czg.ui.order_list.model.OrderManageBean;
import com.renrenia.czg.ui.order_list.model.OrderStatusHelper;
import com.renrenia.kisoframe.util.DensityUtil;
import com.renrenia.kisoframe.util.TimeFormatter;

import java.util.List;

/**
 * 订单操作视图
 */
public class KisoOrderActionView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View rootView;

    private int themeRedColor = AppContent.getAppResources().getColor(R.color.bg_theme_red);
    private int commonColor = AppContent.getAppResources().getColor(R.color.common_h0);
    private KisoTimerTextView timerText;
    private OrderActionListener actionListener;
    private CountDownTimer countDownTimer;
    private OrderManageBean.OrderActionItem actionItem;

    public KisoOrderActionView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TextView[] actionButtons = null;

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_action_view, this);

        setBackgroundColor(AppContent.getAppContent().getResources().getColor(R.color.bg_white));
        actionButtons = new TextView[ActionModel.actionResIds.length];
        // The timer view is looked up by its own id, separately from the action button array.
        timerText = (KisoTimerTextView) findViewById(R.id.tv_action_0);
        // No click listeners are set here, so the buttons do nothing until setOrderInfoToAction
        // attaches them.
        for (int i = 0; i < ActionModel.actionResIds.length; i++) {
            actionButtons[i] = (TextView) rootView.findViewById(ActionModel.actionResIds[i]);
        }

    }

    /**
     * 设置订单操作剩余时间
     */
    public void setActionTime(Long times) {
        // A null duration hides the timer with INVISIBLE, so it keeps its space.
        if (times != null) {
            // A value of 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds.
            long hour = DensityUtil.divide(times.longValue(), 3600000);
            // Taking the value modulo 60 keeps minutes and seconds in the range 0–59, because the
            // larger units already hold the rest.
            long minute = DensityUtil.divide(times.longValue(), 60000) % 60L;
            long seconds = DensityUtil.divide(times.longValue(), 1000) % 60L;
            timerText.setTimes(0L, hour, minute, seconds);
            timerText.start();
            timerText.setVisibility(View.VISIBLE);
        } else {
            timerText.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 设置 订单 对应的操作
     */
    public void setActions(List<String> actions) {

        if (actions != null) {
            // actions must not hold more entries than actionButtons, or indexing actionButtons
            // throws.
            for (int i = 0; i < actions.size(); i++) {
                String action = actions.get(i);
                if (!TextUtils.isEmpty(action)) {
                    actionButtons[i].setVisibility(View.VISIBLE);
                    actionButtons[i].setText(OrderStatusHelper.getOrderBottomActionLabel(action));
                    actionButtons[i].setTag(action);
                    // Only the last button has its text color changed: the key "1" gets theme red
                    // and any other key gets the common color.
                    if (i == actionButtons.length - 1) {
                        if (TextUtils.equals("1", action)) {
                            actionButtons[i].setTextColor(themeRedColor);
                        } else {
                            actionButtons[i].setTextColor(commonColor);
                        }
                    }
                } else {
                    actionButtons[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Registering the same listener again on a later call just replaces it.
     */
    public void setOrderInfoToAction(OrderManageBean.OrderActionItem actionItem) {
        this.actionItem = actionItem;
        for (int i = 0; i < ActionModel.actionResIds.length; i++) {
            actionButtons[i].setOnClickListener(this);
        }
    }


    public void setOverTime(long overTime, String overTimeStr) {
        if (overTime > 0) {
            // Any running timer is cancelled first, so only one countdown writes to timerText at a
            // time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // overTime is the remaining time in milliseconds, and the timer ticks every 1000 ms.
            countDownTimer = new CountDownTimer(overTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timerText.setText(TimeFormatter.formatDuration(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the text shows zeros, as it does on the
                    // non-positive path.
                    timerText.setText("00:00:00");

                }
            };
            countDownTimer.start();
        } else {
            // A zero or negative overTime stops and drops any timer, then shows zeros at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            timerText.setText("00:00:00");
        }
    }

    /**
     * Cancels the countdown but keeps the field and the last text shown. A later setOverTime still
     * cancels this timer before starting a new one.
     */
    public void cancelCountDown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        // Index 0 is skipped, so only buttons from index 1 on are reported. actionListener must be
        // set before a click reaches this loop.
        for (int i = 1; i < ActionModel.actionResIds.length; i++) {
            if (v.getId() == ActionModel.actionResIds[i]) {
                actionListener.onActionClicked((String) v.getTag(), actionItem, i);
                return;
            }
        }
    }

    public void setOnOrderActionClickListen(OrderActionListener actionListen) {
        this.actionListener = actionListen;
    }
}
