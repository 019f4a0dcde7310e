/*
 * Checks that ForegroundManager reports foreground when the first activity starts and stays quiet
 * while a second starts and the first stops. It must report background when the last started one
 * stops, and foreground when one starts again. Listener calls are recorded in order and compared
 * at the end.
 */
package com.renrenia.kisoframe.manager;

import android.app.Activity;

import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.manager.foreground.ForegroundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContentFrame.class)
public class ForegroundManagerTest {

    @Test
    public void switchingScreensStaysInForegroundUntilTheLastOneStops() {
        final List<String> events = new ArrayList<>();
        ForegroundManager.init(RuntimeEnvironment.getApplication());
        ForegroundManager.getInstance().addListener(new ForegroundManager.Listener() {
            @Override
            public void onForeground() {
                events.add("foreground");
            }

            @Override
            public void onBackground() {
                events.add("background");
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // While second is still started, stopping first must add no event; the stop of second is
        // the one that leaves none started.
        first.pause().stop();
        second.pause().stop();
        first.start();

        assertEquals(asList("foreground", "background", "foreground"), events);
    }
}
