package com.renrenia.czg.ui_biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenia.czg.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the merchant and message screens: following started screens, reading and tapping rows. */
public class Screens {

    /** Builds the screen that the last start asked for (from an activity, else from the application). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // With no activity the start came from the application, as from a static start method;
        // either way the intent is taken off the queue.
        Intent intent = from != null ? shadowOf(from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in an intent but not found fails the test.
            throw new AssertionError(e);
        }
    }

    /** The texts shown under a view (shown or not itself, such as a ticker's page), in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean root) {
        // The root is read even when hidden, but hidden children are skipped with everything under
        // them.
        if (!root && view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, false);
            }
        }
    }

    /** Waits until a screen shows a text. */
    public static void waitFor(final Activity activity, final String text) {
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Waits for the stand-in's answers, letting the screens' delayed tasks (such as a list's refresh) run too. */
    public static void waitUntil(BooleanSupplier done) {
        // Gives up after 300 rounds: at least 300 × 20 ms = 6 s of real sleep and 30 s of looper
        // time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 300) {
                throw new AssertionError("no answer from the stand-in in time");
            }
            // Moves the looper's clock so delayed tasks, such as a list's refresh, come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StandIn.idleUntil(() -> true);
            try {
                // Real time for the network threads to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A list row's view, laid out. */
    public static View row(RecyclerView list, int position) {
        // Rows exist only once laid out; findViewHolderForAdapterPosition gives null for a row not
        // laid out, which fails here.
        shadowOf(Looper.getMainLooper()).idle();
        // A 4000 px tall list lays out many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
