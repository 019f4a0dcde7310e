package com.renrenia.czg.ui.test;

import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TesOkHttptActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The button asks the stand-in for the app version once; its answer shows in the text view as it came. */
    @Test
    public void theButtonShowsTheAnswer() {
        TesOkHttptActivity activity = Robolectric.setupActivity(TesOkHttptActivity.class);
        activity.findViewById(R.id.btn).performClick();
        StandIn.idleUntil(() -> activity.testTv.length() > 0);
        String version = StandIn.start().seed.getAsJsonObject("appVersion").get("version").getAsString();
        String answer = activity.testTv.getText().toString();
        // The answer is also the failure message, so a mismatch shows what came back.
        assertTrue(answer, answer.contains("\"code\":\"0000\"") && answer.contains(version));
    }
}
