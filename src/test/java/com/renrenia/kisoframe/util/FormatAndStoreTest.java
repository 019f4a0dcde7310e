/*
 * Checks MoneyUtils' rounding, formatting and integer parsing, TimeFormatter's hour-minute-second
 * text and a KeyValueStore round trip.
 */
package com.renrenia.kisoframe.util;

import android.content.Context;

import com.renrenia.kisoframe.AppContentFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContentFrame.class)
public class FormatAndStoreTest {

    @Test
    public void moneyIsShownWithTwoDecimalsAndCountsDefaultToOne() {
        assertEquals("1.50", MoneyUtils.formatTwoDecimals(1.5));
        assertEquals("3.46", MoneyUtils.formatTwoDecimals(3.456));
        // In double, 0.1 + 0.2 is 0.30000000000000004; rounding must give exactly 0.3, as the zero
        // tolerance demands.
        assertEquals(0.3, MoneyUtils.roundTwoDecimals(0.1 + 0.2), 0);
        assertEquals(3, MoneyUtils.parseIntOrDefault("3"));
        // An empty string and a non-number both fall back to 1.
        assertEquals(1, MoneyUtils.parseIntOrDefault(""));
        assertEquals(1, MoneyUtils.parseIntOrDefault("x"));
    }

    @Test
    public void roundedMoneyReadsBackUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        // Under the German locale a default-locale number format writes 2,46, which
        // Double.parseDouble rejects; these calls must still return numbers.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(2.46, MoneyUtils.roundTwoDecimalsFormatted(2.456), 0);
            assertEquals(2.5, MoneyUtils.roundOneDecimal(2.46), 0);
        } finally {
            // The default locale is global to the JVM, so it is restored even when an assertion
            // fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void countdownsAreShownAsHoursMinutesSeconds() {
        assertEquals("01:02:03", TimeFormatter.formatDuration(3723000L));
        // 360059999 ms is 100 h 0 min 59.999 s: the hours go past two digits and the part second
        // is dropped.
        assertEquals("100:00:59", TimeFormatter.formatDuration(360059999L));
        assertEquals("00:00:00", TimeFormatter.formatDuration(-5000L));
    }

    @Test
    public void keyValueStoreGivesBackWhatWasPut() {
        KeyValueStore.init(RuntimeEnvironment.getApplication(), "kiso_test", Context.MODE_PRIVATE);
        KeyValueStore.getInstance().put("history", new ArrayList<>(Arrays.asList("shoes", "tea")));

        // List.equals compares elements, so the stored ArrayList matches the Arrays.asList list;
        // an absent key gives null.
        assertEquals(Arrays.asList("shoes", "tea"), KeyValueStore.getInstance().get("history", ArrayList.class));
        assertNull(KeyValueStore.getInstance().get("absent", ArrayList.class));
    }
}
