/*
 * Checks DateTimeUtil's text output for fixed inputs; the methods that take a Context get the
 * Robolectric application, whose resources supply their words.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Dates, times and durations as the profile, queue and schedule screens show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateFormattingTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void timesOfDayInTwelveHourAndBengaliForms() {
        // Hours 14 and 00 become 02 PM and 12 AM, so the midnight hour shows as 12, and hour and
        // minute keep two digits.
        assertEquals("02:30 PM", DateTimeUtil.formatTimeOfDay("14:30", false));
        assertEquals("12:15 AM", DateTimeUtil.formatTimeOfDay("00:15", false));
        assertEquals("09:05 AM", DateTimeUtil.formatTimeOfDay("09:05", false));
        // With the flag set, input written in Bengali digits comes back in Bengali digits and
        // words.
        assertEquals("দুপুর ২:৩০", DateTimeUtil.formatTimeOfDay("১৪:৩০", true));
    }

    @Test
    public void datesAreBuiltAndShownInTheirFixedPatterns() {
        // The day and month strings are zero-padded and placed after the year.
        assertEquals("2020-03-05", DateTimeUtil.makeDate("5", "3", "2020"));
        assertEquals("2021-11-09", DateTimeUtil.formatDate(9, 11, 2021));
        assertEquals("Mar 05, 2024", DateTimeUtil.formatFullDate("2024-03-05", context));
    }

    @Test
    public void durationsInWeeksMonthsAndYears() {
        // 14 months splits into one year and two months.
        assertEquals("1 Year 2 Months", DateTimeUtil.formatYearsMonths(14, context));
        assertEquals("3 weeks", DateTimeUtil.formatElapsed(21));
        assertEquals("2 months", DateTimeUtil.formatElapsed(60));
        assertEquals("2 years", DateTimeUtil.formatElapsed(730));
        assertEquals("2+ years", DateTimeUtil.formatExperience(30, context));
        assertEquals("8 years +", DateTimeUtil.formatExperienceYears(8));
        // Zero years yields a phrase instead of a count.
        assertEquals("Less than a year", DateTimeUtil.formatExperienceYears(0));
    }

    @Test
    public void aTimeExpiresOneMinuteAfterItPasses() {
        // The test's strings are written in the default time zone, so the 30 s and 120 s offsets
        // hold only if isExpired reads them in that zone too.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        assertTrue(DateTimeUtil.isExpired("2000-01-01 00:00:00"));
        // 30 seconds ago is inside the one-minute margin; 120 seconds ago is outside it.
        assertFalse(DateTimeUtil.isExpired(format.format(new Date(System.currentTimeMillis() - 30_000))));
        assertTrue(DateTimeUtil.isExpired(format.format(new Date(System.currentTimeMillis() - 120_000))));
    }
}
