package com.renrenia.kisoframe.util;

import android.app.Activity;

import java.util.Stack;

public class AppHelper {
    private AppHelper() {
    }

    private static AppHelper instance = new AppHelper();

    public static AppHelper getInstance() {
        return instance;
    }

    private static Stack<Activity> activityStack = null;

    /**
     * push Activity
     *
     * @param activity
     *            the activity which will be pushed.
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * delete the Activity you given.
     *
     * @param activity
     *            the activity which will be deleted.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * finish and delete the Activity you given.
     *
     * @param activity
     *            the activity which will be finished and deleted.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public Activity currentActivity() {
        Activity activity = null;
        if (!activityStack.empty()) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * finish all activities except specified activity
     *
     * @param activityClass
     *            specified activity should stay alive
     */
    public void finishAllExcept(Class<? extends Activity> activityClass) {
        Activity item;
        while (!activityStack.empty()) {
            item = currentActivity();
            if (item.getClass().equals(activityClass)) {
                removeActivity(item);
            } else {
                finishActivity(item);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        while (!activityStack.empty()) {
            finishActivity(currentActivity());
        }
    }

}
