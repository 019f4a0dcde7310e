/*
 * Renders two widgets with Robolectric's native graphics. A progress bar is drawn to a bitmap so
 * its ring colour can be read after it was disabled and enabled again. A spinner's label and id
 * are read after its selection is set.
 */
package com.renrenia.kisoframe.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.renrenia.kisoframe.AppContentFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContentFrame.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KisoWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void progressBarDrawsItsOwnColourAgainAfterBeingDisabled() {
        KisoProgressBar bar = new KisoProgressBar(activity, Robolectric.buildAttributeSet().build());
        bar.setBackgroundColor(Color.RED);
        bar.setEnabled(false);
        bar.setEnabled(true);

        // layout gives the bar its 100 by 100 bounds directly, with no measure pass, to match the
        // bitmap.
        bar.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The pixel (97, 56) lies 47 px right of and 6 px below the centre (50, 50), about 7
        // degrees round, inside the arc.
        bar.draw(new Canvas(bitmap));
        // the first frame's arc runs from 4 to 11 degrees on the 4 px ring
        assertEquals(Color.RED, bitmap.getPixel(97, 56));
    }

    @Test
    public void spinnerLabelIsTheChosenOne() {
        KisoSpinner spinner = new KisoSpinner(activity);
        activity.setContentView(spinner);
        spinner.setOptions(Arrays.asList("a", "b", "c"), Arrays.asList("苹果", "香蕉", "樱桃"));
        spinner.setSelectedIndex(2);
        // Every looper Robolectric knows is idled, then the main one again, so work posted to any
        // of them, and anything posted back to the main one, has run before the selection is read.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("樱桃", spinner.getSelectLabel());
        assertEquals("c", spinner.getSelectOptionId());
    }
}
