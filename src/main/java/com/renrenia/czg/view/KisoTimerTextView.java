/*
 * Counts a days/hours/minutes/seconds value down by one second per tick and shows it as
 * hours:minutes:seconds text. start() runs the first tick at once. run() then re-posts itself on
 * the view's handler every 1000 ms until tick() reports the end, and then calls
 * OnTimeListener.onTimeUp.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时控件
 *
 */
public class KisoTimerTextView extends TextView implements Runnable{

    private long days,hours,minutes,seconds;
    private OnTimeListener listener;

    private boolean running = false;

    public KisoTimerTextView(Context context) {
        super(context);
    }

    public KisoTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KisoTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置时间
     * @param times 0 days 1 hours 2 minutes 3 seconds
     */
    public void setTimes(long... times) {
        // Needs at least four values, in the order days, hours, minutes, seconds; fewer throws
        // ArrayIndexOutOfBoundsException.
        days = times[0];
        hours = times[1];
        minutes = times[2];
        seconds = times[3];
    }

    private boolean pending = false;
    /**
     * Borrows like a clock, so 0,0,1,0 becomes 0,0,0,59. Only when days would drop below zero, as
     * from 0,0,0,0, are all fields reset to zero and true returned.
     */
    private boolean tick() {
        boolean ticked = false;
        seconds--;
        if(seconds < 0) {
            minutes--;
            seconds = 59;
            if(minutes < 0) {
                minutes = 59;
                hours--;
                if(hours < 0) {
                    hours = 23;
                    days--;
                    if(days < 0) {
                        setTimes(0,0,0,0);
                        ticked = true;
                    }
                }
            }
        }
        pending = false;
        return ticked;
    }

    public void start() {
        running = true;
        // a tick still pending from an earlier start would count down alongside this one
        removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        // Days are never shown and fields are not zero-padded, so 1 day 2:05:09 displays as
        // "2:5:9".
        if(!running || tick()) {
            setText(hours + ":" + minutes + ":" + seconds);
            //清除
            removeCallbacks(this);
            if(listener != null) {
                listener.onTimeUp();
            }
        } else {
            setText(hours + ":" + minutes + ":" + seconds);
            postDelayed(this,1000);
        }
    }

    public void setOnTimeListen(OnTimeListener listener) {
        this.listener = listener;
    }

    public interface OnTimeListener{
        void onTimeUp();
    }
}
