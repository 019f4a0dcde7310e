/*
 * Status header for an order detail screen, with a state line, a description line and an optional
 * countdown line. setInfo fills state and description and hides whichever is empty. setOverTime
 * runs a per-second CountDownTimer that updates the countdown line; when it ends, the line is
 * hidden and the description text is replaced with descOverTime. The timer is the only state kept
 * between calls. Hosts call cancelTimer when the screen goes away, otherwise ticks keep updating
 * this view until time runs out.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.TimeFormatter;

public class KisoOrderDetailStateView extends LinearLayout {

    private Context context;
    private View rootView;
    private TextView tv_state, tv_state_overtime, tv_state_desc;

    private CountDownTimer timer;

    public KisoOrderDetailStateView(Context context) {
        super(context);
        initView(context);
    }

    public KisoOrderDetailStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoOrderDetailStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(this.context, R.layout.kiso_order_detail_state_view, this);

        tv_state = (TextView) rootView.findViewById(R.id.tv_state);
        tv_state_overtime = (TextView) rootView.findViewById(R.id.tv_state_overtime);
        tv_state_desc = (TextView) rootView.findViewById(R.id.tv_state_desc);
    }

    /**
     * null and "" both count as empty, and an empty value hides its line without clearing its old
     * text.
     */
    public void setInfo(String state, String desc) {
        if (!TextUtils.isEmpty(state)) {
            tv_state.setText(state);
            tv_state.setVisibility(VISIBLE);
        } else {
            tv_state.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(desc)) {
            tv_state_desc.setText(desc);
            tv_state_desc.setVisibility(VISIBLE);
        } else {
            tv_state_desc.setVisibility(GONE);
        }
    }

    /**
     * Passing null hides the countdown line, which is how both the finish path and the no-time
     * path remove it.
     */
    private void setOverTimeInfo(String overTime) {
        if (!TextUtils.isEmpty(overTime)) {
            tv_state_overtime.setText(overTime);
            tv_state_overtime.setVisibility(VISIBLE);
        } else {
            tv_state_overtime.setVisibility(GONE);
        }
    }

    /**
     * overTime is the remaining time in milliseconds and ticks once per second. When it is zero or
     * negative, the countdown is skipped and descOverTime is shown right away. Each call cancels
     * the timer started earlier.
     */
    public void setOverTime(long overTime, final String descOverTime) {
        cancelTimer();
        if (overTime > 0) {
            timer = new CountDownTimer(overTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks arrive about once a second, counting down: for overTime 5000 the
                    // remaining values are near 5000, 4000, 3000 and so on, and onFinish follows.
                    // Each value is formatted by TimeFormatter.formatDuration.
                    setOverTimeInfo(TimeFormatter.formatDuration(Math.abs(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    setOverTimeInfo(null);
                    // Only the text changes here; if setInfo hid the description line because desc
                    // was empty, descOverTime stays hidden.
                    tv_state_desc.setText(descOverTime);
                }
            }.start();
        } else {
            setOverTimeInfo(null);
            tv_state_desc.setText(descOverTime);
        }
    }

    /**
     * The timer field is not cleared after cancel, so calling this again just cancels the same
     * timer again.
     */
    public void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }
}
