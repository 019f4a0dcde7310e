// Stand-in for iwgang CountdownView: counts down from start(millis) and shows the time left as hh:mm:ss.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Unlike the library's CountdownView, which extends View and draws its own time, this stub is a
 * TextView that sets its text.
 */
public class CountdownView extends TextView {
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millis;
        update();
    }

    private void update() {
        long left = Math.max(0, endTime - SystemClock.elapsedRealtime());
        long seconds = (left + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        if (left > 0) {
            // again at the next whole second
            postDelayed(tick, left % 1000 == 0 ? 1000 : left % 1000);
        }
    }
}
