/*
 * Counts the activities started in the process and tells registered listeners when that count
 * leaves zero (foreground) or returns to it (background). init creates the single instance and
 * registers it for lifecycle callbacks, and getInstance returns null until then. Only the start
 * and stop callbacks act.
 */
package com.renrenia.kisoframe.manager.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前后台切换监听：第一个 activity 可见时进入前台，最后一个不可见时进入后台
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    private static ForegroundManager instance;

    /**
     * Copy-on-write, so a listener added during a callback loop does not disturb the iteration in
     * progress.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    /** Once per Application (one per process; a test host makes one per test), each with its own listeners. */
    public static void init(Application application) {
        instance = new ForegroundManager();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static ForegroundManager getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value, so only the 0 to 1 step fires onForeground. Going
        // from A to B starts B before A stops, so the count runs 1, 2, 1 and no event fires.
        if (startedCount++ == 0) {
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 guard keeps a stop whose start came before init from pushing the count below
        // zero.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
