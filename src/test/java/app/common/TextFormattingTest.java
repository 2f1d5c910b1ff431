/*
 * Runs under Robolectric so that the formatters can read string resources from a real Context. It
 * covers filling "{}" placeholders, year and month experience labels, and the "within n days"
 * suffix with and without Bengali digits.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Server texts with placeholders and the experience and "within n days" labels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextFormattingTest {
    private Context context;

    @Before
    public void setUp() {
        // The Robolectric application context supplies the resources that DurationFormatter and
        // withinDaysLabel read their words from.
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void placeholdersAreFilledInOrder() {
        assertEquals("Code sent to 01712", LocaleUtils.formatPlaceholders("Code sent to {}", new Object[]{"01712"}));
        // Each "{}" takes the next array element from left to right: the first becomes "Dr. A",
        // the second "10:30".
        assertEquals("Dr. A at 10:30", LocaleUtils.formatPlaceholders("{} at {}", new Object[]{"Dr. A", "10:30"}));
    }

    @Test
    public void experienceDurationsUseShortLabels() {
        assertEquals("2 yrs 3 mos", DurationFormatter.formatDuration(context, 2, 3));
        // A count of 1 takes the singular label ("yr", "mo"), and any other count takes the
        // plural.
        assertEquals("1 yr 1 mo", DurationFormatter.formatDuration(context, 1, 1));
        // A zero part is left out completely, so 0 years and 5 months gives "5 mos" with no "0
        // yrs".
        assertEquals("5 mos", DurationFormatter.formatDuration(context, 0, 5));
        // With both parts at zero there is nothing to print, so the result is an empty string
        // rather than "0 mos".
        assertEquals("", DurationFormatter.formatDuration(context, 0, 0));
    }

    @Test
    public void withinDaysLabelPerLanguage() {
        assertEquals(" (within 3 days)", TextFormatter.withinDaysLabel(context, false, 3));
        assertEquals(" (within 1 day)", TextFormatter.withinDaysLabel(context, false, 1));
        // With the Bengali flag the count is written in Bengali digits and comes before the words,
        // but under this test's resources the words stay English.
        assertEquals(" (৩ days within)", TextFormatter.withinDaysLabel(context, true, 3));
    }
}
