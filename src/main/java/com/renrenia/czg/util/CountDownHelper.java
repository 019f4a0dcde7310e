/*
 * Shows a countdown in hour, minute and second text views, plus a day view in the five-view form,
 * and refreshes once a second on the constructing thread's Handler. start stores a mode and runs
 * the ticker at once. The ticker picks one of three refresh methods by mode; each writes the
 * current value and then decrements remainingSeconds. The ticker reposts itself only if that
 * decrement happened.
 */
package com.renrenia.czg.util;

import android.os.Handler;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownHelper {

    /**
     * Created without a looper argument, so it binds to the constructing thread's looper;
     * construct on a thread that has one.
     */
    Handler handler;

    Runnable ticker;

    /**
     * Views are held weakly so a pending tick does not keep a closed screen alive; once any is
     * collected, refreshes return early and the ticking stops.
     */
    private WeakReference<TextView> hourView;
    private WeakReference<TextView> minuteView;
    private WeakReference<TextView> secondView;
    private WeakReference<TextView> dayView;
    private long remainingSeconds;
    /**
     * Set by start and read by the ticker on every tick. "day" selects refreshWithDays, "dayAct"
     * selects refreshWithDaysActive, and any other value selects refreshWithoutDays. A null mode
     * throws.
     */
    private String mode;

    public CountDownHelper(
            long remainingSeconds,
            TextView hourView,
            TextView minuteView,
            TextView secondView) {

        handler = new Handler();
        ticker = new Runnable() {
            @Override
            public void run() {
                // Snapshot taken so the ticker can tell afterwards whether the refresh got as far
                // as its decrement.
                long before = CountDownHelper.this.remainingSeconds;
                if (mode.equals("day")) {
                    refreshWithDays();

                } else if (mode.equals("dayAct")) {
                    refreshWithDaysActive();

                } else {
                    refreshWithoutDays();
                }

                // Ticking continues until remainingSeconds goes below zero, after the 0 value has
                // been shown, or until a refresh returned early because its views are gone.
                if (CountDownHelper.this.remainingSeconds >= 0 && CountDownHelper.this.remainingSeconds < before) {
                    // Reposts the same Runnable, so each start call begins one chain of ticks.
                    // Calling start again while ticking adds a second chain.
                    handler.postDelayed(this, 1000);
                }
            }
        };

        this.remainingSeconds = remainingSeconds;
        this.hourView = new WeakReference<>(hourView);
        this.minuteView = new WeakReference<>(minuteView);
        this.secondView = new WeakReference<>(secondView);
    }

    public CountDownHelper(
            long remainingSeconds,
            TextView dayView,
            TextView hourView,
            TextView minuteView,
            TextView secondView) {

        this(remainingSeconds, hourView, minuteView, secondView);
        // dayView is set only here, after the chained constructor. With the four-view form it
        // stays null, so the day modes return at their null check and never tick.
        this.dayView = new WeakReference<>(dayView);
    }

    public void start(String mode) {

        this.mode = mode;
        ticker.run();
    }

    /**
     * 重新计算并且输出时间
     */
    public void refreshWithDays() {

        // Example: remainingSeconds 90061 gives day 1, hour 1, minute 1. The next step divides a
        // value below 60 by 1000, giving 0, so millisecond holds the leftover seconds, 1.
        long day = remainingSeconds / (24 * 60 * 60);
        long hour = (remainingSeconds - day * 24 * 60 * 60) / 3600;
        long minute = (remainingSeconds - day * 24 * 60 * 60 - hour * 3600) / 60;
        long second = (remainingSeconds - day * 24 * 60 * 60 - hour * 3600 - minute * 60) / 1000;
        long millisecond = remainingSeconds - day * 24 * 60 * 60 - hour * 3600 - minute * 60 - second * 1000;

        // Catches a helper built with the four-view constructor, where dayView was never set.
        if (hourView == null || minuteView == null || secondView == null || dayView == null) {
            return;
        }

        TextView hourView = this.hourView.get();
        TextView dayView = this.dayView.get();
        TextView minuteView = this.minuteView.get();
        TextView secondView = this.secondView.get();

        if (dayView == null || hourView == null || minuteView == null || secondView == null) {
            return;
        }

        if (day > 0) {
            dayView.setText(day + "天");
        } else {
            dayView.setText("0天");
        }

        if (hour < 10) {
            hourView.setText("0" + hour);
        } else {
            hourView.setText("" + hour);
        }

        if (minute < 10) {
            minuteView.setText("0" + minute);
        } else {
            minuteView.setText("" + minute);
        }

        // millisecond is the seconds remainder, 0 to 59, padded to two digits; for 90061 the view
        // shows "01".
        if (millisecond < 10) {
            secondView.setText("0" + millisecond);
        } else {
            secondView.setText("" + millisecond);
        }

        // Decremented only after the views were updated; an early return above leaves the count
        // unchanged, which ends the ticking.
        remainingSeconds--;
    }

    /**
     * 重新计算并且输出时间,带天数
     */
    public void refreshWithDaysActive() {

        // Same split as refreshWithDays; only the formatting of the day count differs.
        long day = remainingSeconds / (24 * 60 * 60);
        long hour = (remainingSeconds - day * 24 * 60 * 60) / 3600;
        long minute = (remainingSeconds - day * 24 * 60 * 60 - hour * 3600) / 60;
        long second = (remainingSeconds - day * 24 * 60 * 60 - hour * 3600 - minute * 60) / 1000;
        long millisecond = remainingSeconds - day * 24 * 60 * 60 - hour * 3600 - minute * 60 - second * 1000;

        if (hourView == null || minuteView == null || secondView == null || dayView == null) {
            return;
        }

        TextView dayView = this.dayView.get();
        TextView hourView = this.hourView.get();
        TextView minuteView = this.minuteView.get();
        TextView secondView = this.secondView.get();

        if (dayView == null || hourView == null || minuteView == null || secondView == null) {
            return;
        }

        // Days are padded to two digits: 3 shows "03", 12 shows "12", and 0 shows "00".
        if (day > 0) {
            if(day >= 10){
                dayView.setText("" + day);
            }else{
                dayView.setText("0" + day);
            }
        } else {
            dayView.setText("00");
        }

        if (hour < 10) {
            hourView.setText("0" + hour);
        } else {
            hourView.setText("" + hour);
        }

        if (minute < 10) {
            minuteView.setText("0" + minute);
        } else {
            minuteView.setText("" + minute);
        }

        if (millisecond < 10) {
            secondView.setText("0" + millisecond);
        } else {
            secondView.setText("" + millisecond);
        }

        remainingSeconds--;
    }

    /**
     * 重新计算并且输出时间(秒)
     */
    public void refreshWithoutDays() {

        // There is no day split, so hours can exceed 23: 90061 gives hour 25, minute 1,
        // millisecond 1, shown as "25", "01", "01".
        long hour = remainingSeconds / 3600;
        long minute = (remainingSeconds - hour * 3600) / 60;
        long second = (remainingSeconds - hour * 3600 - minute * 60) / 1000;
        long millisecond = remainingSeconds - hour * 3600 - minute * 60 - second * 1000;

        if (hourView == null || minuteView == null || secondView == null) {
            return;
        }

        TextView hourView = this.hourView.get();
        TextView minuteView = this.minuteView.get();
        TextView secondView = this.secondView.get();

        if (hourView == null || minuteView == null || secondView == null) {
            return;
        }

        if (hour < 10) {
            hourView.setText("0" + hour);
        } else {
            hourView.setText("" + hour);
        }

        if (minute < 10) {
            minuteView.setText("0" + minute);
        } else {
            minuteView.setText("" + minute);
        }

        if (millisecond < 10) {
            secondView.setText("0" + millisecond);
        } else {
            secondView.setText("" + millisecond);
        }

        // When 0 has been shown, the count drops to -1 and the ticker stops reposting.
        remainingSeconds--;
    }
}
