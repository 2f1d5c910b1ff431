/*
 * Parses, converts and formats the date and time strings the app shows, mostly moving between the
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" forms and display text. All methods are static and keep
 * no state, and each call builds its own SimpleDateFormat or Calendar. Several methods catch parse
 * failures and return an empty string. Bengali output comes from passing digits through
 * TextFormatter.toBengaliDigits, while month and unit words come from string resources. getDay,
 * getMonthNumber and getYear all call reformatDate, and formatFullDate combines them with
 * getMonthAbbreviation.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.lorvabex.professionals.R;

public final class DateTimeUtil {

    // True once more than a minute has passed since the given time.
    public static boolean isExpired(String lastTime) {
        // The pattern has no Locale or zone, so the text is read in the device zone. An unparsable
        // time leaves thenTime at 0, so the method reports true. A time stamped 10:00:00 stays
        // fresh through 10:01:00 and expires one millisecond later.
        String myFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        long current = 0, thenTime = 0;
        try {
            Date currentTime = new Date();
            current = currentTime.getTime();
            Date then = sdf.parse(lastTime);
            thenTime = then != null ? then.getTime() : 0;
            thenTime = thenTime + 60 * 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return current > thenTime;
    }


    @NonNull
    public static String makeDate(String dateDay, String dateMonth, String dateYear) {
        String dob;
        Log.v("DateTimeUtil->makeDate", "day: " + dateDay + " month: " + dateMonth + " year:" + dateYear);
        // zeroPad pads only one-character parts, so "7" and "3" become "07" and "03", while the
        // year passes through unchanged into year-month-day order.
        dob = DateTimeUtil.buildDate(zeroPad(dateDay), zeroPad(dateMonth), dateYear);
        return dob;
    }

    public static String toTwoDigits(int value) {
        // Values from 0 to 9 gain a leading zero, so 5 becomes "05"; larger values are left as
        // they are.
        return value < 10 ? ("0" + value) : String.valueOf(value);
    }

    public static String zeroPad(String input) {
        return input.length() == 1 ? "0" + input : input;
    }

    public static String formatTimeOfDay(String inputTime, boolean isBangla) {

        Log.d("InputTime", "convertTimeInAmPm: " + inputTime + " isBengali:  " + isBangla);
        // Digits are first turned into ASCII so Integer.parseInt works on Bengali input. The first
        // two characters must be the hour, and index 3 onward is the rest, as in "14:30" or
        // "14:30:00".
        String input = LocaleUtils.toEnglishDigits(inputTime);
        int hour = Integer.parseInt(input.substring(0, 2));
        // Bengali output picks a separate label for each hour band (0–4, 5–6, 7–11, 12–15, 16–17,
        // 18–19, 20–23) and shows an unpadded 12-hour number. Hour 0 shows as 12, and 14:30 shows
        // the 12–15 label with 2:30 in Bengali digits.
        if (isBangla) {
            if (hour >= 0 && hour <= 4) {
                if (hour == 0) {
                    return "মধ্যরাত ১২:" + TextFormatter.toBengaliDigits(input.substring(3));
                } else {
                    return "মধ্যরাত " + TextFormatter.toBengaliDigits(String.valueOf(hour)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
                }
            } else if (hour >= 5 && hour <= 6) {
                return "ভোর " + TextFormatter.toBengaliDigits(String.valueOf(hour)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
            } else if (hour >= 7 && hour <= 11) {
                return "সকাল " + TextFormatter.toBengaliDigits(String.valueOf(hour)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
            } else if (hour >= 12 && hour <= 15) {
                if (hour == 12) {
                    return "দুপুর " + TextFormatter.toBengaliDigits(String.valueOf(hour)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
                } else {
                    return "দুপুর " + TextFormatter.toBengaliDigits(String.valueOf(hour - 12)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
                }
            } else if (hour >= 16 && hour <= 17) {
                return "বিকেল " + TextFormatter.toBengaliDigits(String.valueOf(hour - 12)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
            } else if (hour >= 18 && hour <= 19) {
                return "সন্ধ্যা " + TextFormatter.toBengaliDigits(String.valueOf(hour - 12)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
            } else if (hour >= 20 && hour <= 23) {
                return "রাত " + TextFormatter.toBengaliDigits(String.valueOf(hour - 12)) + ":" + TextFormatter.toBengaliDigits(input.substring(3));
            }
        } else {
            // English output keeps a two-digit hour: "00:05" gives "12:05 AM", "09:15" gives
            // "09:15 AM", "12:00" gives "12:00 PM", and "14:30" gives "02:30 PM".
            if (hour < 12) {
                if (hour == 0) {
                    return "12:" + input.substring(3) + " " + "AM";
                } else {
                    return toTwoDigits(hour) + ":" + input.substring(3) + " " + "AM";
                }
            } else {
                if (hour == 12) {
                    return toTwoDigits(hour) + ":" + input.substring(3) + " " + "PM";
                } else {
                    return toTwoDigits(hour - 12) + ":" + input.substring(3) + " " + "PM";
                }
            }
        }
        // Reached only when the Bengali branch gets an hour outside 0–23, such as "24:00".
        return "";
    }

    public static String convertUtcToLocalTime(String inputTime) {
        // One formatter parses the time in UTC, then its zone switches to the device default
        // before formatting, so "03:00" becomes "09:00" on a device at UTC+6. The parsed value
        // sits on the epoch day, so the offset applied is the one the device zone had on that day.
        SimpleDateFormat utcFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = utcFormat.parse(inputTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        utcFormat.setTimeZone(TimeZone.getDefault());
        return utcFormat.format(date);
    }

    public static String convertFromGmt6(String inputTime) {
        SimpleDateFormat sdf;
        Date date = null;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Uses the same parse-then-switch-zone steps, but from a fixed +06:00 offset. A time of
        // 12:00:00 becomes 06:00:00 on a UTC device, and 03:00:00 moves to 21:00:00 of the
        // previous day.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0600"));
        try {
            date = sdf.parse(inputTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }


    public static ArrayList<String> getYears(String lang) {
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from 1945 through the current year and are then reversed, so the list starts
        // with the current year; with lang "bn" each year gets Bengali digits.
        for (int i = 1945; i <= thisYear; i++) {
            String year = String.valueOf(i);
            if (lang.equals("bn")) {
                year = TextFormatter.toBengaliDigits(year);
            }
            years.add(year);
        }
        Collections.reverse(years);
        return years;
    }

    public static String getCurrentDate() {
        // Calendar.MONTH is zero-based, hence the +1; the result is "yyyy-MM-dd" with a two-digit
        // month and day.
        return Calendar.getInstance().get(Calendar.YEAR) + "-" + toTwoDigits(Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + toTwoDigits(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public static String[] getRelativeTimeParts(String inputString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String days = "";
        Date date;
        try {
            date = inputFormat.parse(inputString);
            // The first element is DateUtils' relative phrase, such as "2 days ago", and the
            // second is the clock time in "h:mm a", such as "3:05 PM". A parse failure returns two
            // empty strings instead.
            days = (String) DateUtils.getRelativeTimeSpanString(date.getTime());
            Log.d("Relative", "days" + days);
            String time = outputFormat.format(date);
            return new String[]{days, time};
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return new String[]{"", ""};
        }
    }

    public static String formatFullDate(String date, Context context) {
        // The input must be "yyyy-MM-dd"; a month of "03" and a day of "07" give the March label,
        // then " 07, ", then the year. If the date does not parse, getMonthNumber yields "" and
        // Integer.parseInt throws NumberFormatException.
        int month = Integer.parseInt(getMonthNumber(date));
        return getMonthAbbreviation(month, context) + " " + getDay(date) + ", " +
                "" + getYear(date);
    }

    /** formatFullDate under the name the queue rows call. */
    public static String getDateInDisplayFormat(String date, Context context) {
        return formatFullDate(date, context);
    }

    public static ArrayList<String> getDays(String lang) {
        ArrayList<String> days = new ArrayList<>();
        days.clear();
        // Always holds 31 entries, "01" to "31", whatever the month; the digits are Bengali when
        // lang is "bn".
        for (int i = 1; i <= 31; i++) {
            String day = toTwoDigits(i);
            if (lang.equals("bn")) {
                day = TextFormatter.toBengaliDigits(day);
            }
            days.add(day);
        }
        return days;
    }

    public static String formatElapsed(int days) {
        // Up to 21 days, whole weeks are counted by integer division: 6 gives "0 week", 14 gives
        // "2 weeks" and 21 gives "3 weeks".
        if (days <= 21) {
            int week = days / 7;
            if (week > 1)
                return week + " weeks";
            else
                return week + " week";
        } else if (days < 364) {
            // From 22 to 363 days, months are days / 30 but never below 1: 45 gives "1 month" and
            // 90 gives "3 months".
            int month = Math.max(1, days / 30);
            if (month > 1)
                return month + " months";
            else
                return month + " month";
        } else {
            // From 364 days on, years are days / 365 with the same floor of 1: 364 gives "1 year"
            // and 800 gives "2 years".
            int year = Math.max(1, days / 365);
            if (year > 1)
                return year + " years";
            else
                return year + " year";
        }
    }

    public static String formatYearsMonths(int overAll, Context context) {
        // The input is a count of months: 14 splits into 1 year and 2 months, and 24 into 2 years
        // and 0 months.
        int years = overAll / 12;
        int months = overAll % 12;
        String y;
        String m;
        String formatted;


        if (years == 1) {
            y = years + " " + context.getString(R.string.hint_year);
        } else {
            y = years + " " + context.getString(R.string.label_years);
        }

        if (months == 1) {
            m = months + " " + context.getString(R.string.month);
        } else {
            m = months + " " + context.getString(R.string.months);
        }

        // A part is shown alone only when the other is zero. 2 shows only months, 24 shows only
        // years and 14 shows both. 0 falls to the last branch and shows both zero parts.
        if (years == 0 && months != 0) {
            formatted = m;
        } else if (years != 0 && months == 0) {
            formatted = y;
        } else {
            formatted = y + " " + m;
        }
        return formatted;
    }

    public static String formatExperience(int experienceValue, Context context) {
        String years;
        // The input is in months, and from 12 up it is shown in years. 12 gives fmt_year with "1",
        // 24 gives fmt_years with "2", and 30 gives 2.5, which becomes fmt_years with "2+".
        if (experienceValue >= 12) {
            Double roundOff = ((double) experienceValue / 12);

            // Whole years are shown as is, partial years get a "+"
            if (roundOff % 1 == 0) {
                int value = roundOff.intValue();
                if (roundOff > 1) {
                    years = context.getString(R.string.fmt_years, (value + ""));
                } else {
                    years = context.getString(R.string.fmt_year, value + "");
                }
            } else {
                int value = roundOff.intValue();
                if (roundOff > 1) {
                    years = context.getString(R.string.fmt_years, (value + "+"));
                } else {
                    years = context.getString(R.string.fmt_year, value + "");
                }
            }
        } else {
            // Below a year, 2 to 11 months use fmt_months, while 0 or 1 month shows label_n_a.
            if (experienceValue > 1) {
                years = context.getString(R.string.fmt_months, experienceValue + "");
            } else {
                years = context.getString(R.string.label_n_a);
            }
        }
        return years;
    }

    public static String getRelativeDate(String date) {
        String agoString = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date parsedDate = simpleDateFormat.parse(date);
            // The input is "yyyy-MM-dd" read in the device zone, so the phrase is measured from
            // midnight of that day; an unparsable date returns "".
            agoString = DateUtils.getRelativeTimeSpanString(parsedDate.getTime()).toString();

        } catch (ParseException e) {
            Log.d("Testa", "getFormattedDate: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return agoString;
    }

    public static String getHourPart(String time) {
        // The hour must take the first two characters, as in "09:30"; shorter input throws
        // StringIndexOutOfBoundsException.
        return time.substring(0, 2);
    }

    public static String formatTimestamp(String inputTimestamp) {
        String outputTimestamp = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the input must be an ISO-8601 instant, and an unparsable one throws
            // DateTimeParseException because nothing here catches it. The "th" is a literal, so
            // day 2 shows as "02th".
            Instant instant = Instant.parse(inputTimestamp);
            OffsetDateTime offsetDateTime = instant.atOffset(ZoneOffset.UTC);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE dd'th' MMM, HH:mm", Locale.getDefault());
            outputTimestamp = offsetDateTime.format(formatter);
        } else {
            // The fallback accepts only the fractional-second 'Z' form. It formats in the device
            // zone, while the other branch formats in UTC.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE dd'th' MMM, HH:mm");
            try {
                // The regex keeps only the first three fraction digits, so ".123456Z" becomes
                // ".123Z" and fits the SSS pattern; a parse failure returns "".
                Date date = inputFormat.parse(inputTimestamp.replaceFirst("(\\.\\d{3})\\d+", "$1"));
                outputTimestamp = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return outputTimestamp;
    }

    /**
     * The name the chat screen uses for formatTimestamp: an ISO creation time as
     * "EEE dd'th' MMM, HH:mm", ending in the UTC time of day.
     */
    public static String formatDateTime(String inputTimestamp) {
        return formatTimestamp(inputTimestamp);
    }


    public static String getMonthAbbreviation(int month, Context context) {
        // Months outside 1 to 12 return "".
        switch (month) {
            case 1:
                return context.getString(R.string.label_jan);
            case 2:
                return context.getString(R.string.label_feb);
            case 3:
                return context.getString(R.string.label_mar);
            case 4:
                return context.getString(R.string.label_apr);
            case 5:
                return context.getString(R.string.label_may);
            case 6:
                return context.getString(R.string.label_jun);
            case 7:
                return context.getString(R.string.label_jul);
            case 8:
                return context.getString(R.string.label_aug);
            case 9:
                return context.getString(R.string.label_sep);
            case 10:
                return context.getString(R.string.label_oct);
            case 11:
                return context.getString(R.string.label_nov);
            case 12:
                return context.getString(R.string.label_dec);
        }
        return "";
    }

    public static ArrayList getMonthNames() {
        // Names come from the default locale, in the array order DateFormatSymbols gives, and the
        // returned list is raw-typed.
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] monthNames = symbols.getMonths();

        return new ArrayList(Arrays.asList(monthNames));
    }

    public static ArrayList<String> getYearList() {
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Uses the same range and newest-first order as getYears, but always with ASCII digits.
        for (int i = 1945; i <= thisYear; i++) {
            years.add(String.valueOf(i));
        }
        Collections.reverse(years);
        return years;
    }

    /**
     * The output pattern comes first and the source pattern second. Android's DateFormat.format
     * writes the result, and input that does not match the source pattern returns "".
     */
    public static String reformatDate(String dateTimeString, String outputPattern, String sourcePattern) {
        String input = dateTimeString;
        SimpleDateFormat inputFormat = new SimpleDateFormat(sourcePattern, Locale.getDefault());
        String output = "";
        try {
            Date date = inputFormat.parse(input);
            output = (String) android.text.format.DateFormat.format(outputPattern, date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    @NonNull
    public static String formatExperienceYears(int value) {
        String result;
        // 0 gives "Less than a year", 1 gives "1 year", 8 gives "8 years +", and any other value
        // above 1 gives the value plus " years".
        if (value <= 1) {
            if (value == 0) {
                result = "Less than a year";
            } else {
                result = value + " year";
            }
        } else {
            if (value == 8) {
                result = "8 years +";
            } else {
                result = value + " years";
            }
        }
        return result;
    }

    public static String getDay(String dateTimeString) {
        return reformatDate(dateTimeString, "dd", "yyyy-MM-dd");
    }

    public static String getMonthNumber(String dateTimeString) {
        return reformatDate(dateTimeString, "MM", "yyyy-MM-dd");
    }

    public static ArrayList<String> getBirthYears(String lang) {
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The last year is 18 years before the current one, so the list holds only years at least
        // 18 years back, newest first.
        for (int i = 1945; i <= thisYear - 18; i++) {
            String year = String.valueOf(i);
            if (lang.equals("bn")) {
                year = TextFormatter.toBengaliDigits(year);
            }
            years.add(year);
        }
        Collections.reverse(years);
        return years;

    }

    public static String formatDate(int dateDay, int dateMonth, int dateYear) {
        // Day and month are padded to two digits, so a day of 7 and month of 3 give "year-03-07".
        String dob = DateTimeUtil.buildDate(toTwoDigits(dateDay), toTwoDigits(dateMonth), String.valueOf(dateYear));
        return dob;
    }

    public static String buildDate(String day, String month, String year) {
        // Arguments arrive as day, month, year, but the output is year-month-day.
        return year + "-" + month + "-" + day;
    }

    public static String getMonthName(int month) {
        switch (month) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
        }
        return "";
    }

    public static String getYear(String dateTimeString) {
        return reformatDate(dateTimeString, "yyyy", "yyyy-MM-dd");
    }

    /**
     * Matches only the exact, case-sensitive English names that getMonthName returns, and any
     * other text gives -1. A null name throws NullPointerException, as Java's switch on a String
     * does.
     */
    public static int getMonthNumberFromName(String monthName) {
        switch (monthName) {
            case "January":
                return 1;
            case "February":
                return 2;
            case "March":
                return 3;
            case "April":
                return 4;
            case "May":
                return 5;
            case "June":
                return 6;
            case "July":
                return 7;
            case "August":
                return 8;
            case "September":
                return 9;
            case "October":
                return 10;
            case "November":
                return 11;
            case "December":
                return 12;
        }
        return -1;
    }

}
