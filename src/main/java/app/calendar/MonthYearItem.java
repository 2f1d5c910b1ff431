/*
 * Immutable month, year and optional day value with a mutable selection flag, giving display
 * labels for the month and year. The month is a zero-based index from which getMonthName, and
 * through it shortMonthName, derive their text. Equality and hashing cover all four fields,
 * selection included.
 */
package app.calendar;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Month/year entry with an optional day and a selection flag.
 */
public final class MonthYearItem {
    /**
     * Optional day of month; null is allowed and hashes as 0.
     */
    public final Integer day;

    /**
     * Month (0-11, where 0 = January)
     */
    public final int month;

    /**
     * Year kept as text; formattedYear slices it rather than parsing it.
     */
    public final String year;

    /**
     * Only mutable field, and it takes part in equals and hashCode, so flipping it on an item held
     * in a hash-based collection changes its hash bucket.
     */
    public boolean selected;

    @Override
    public final int hashCode() {
        Integer dayValue = day;
        // Folds the fields with multiplier 31: for day 5, month 2 this gives (5*31+2)*31 = 4867,
        // then year's hash is added and the sum is multiplied by 31 again.
        int result = ((dayValue == null ? 0 : dayValue.hashCode()) * 31 + month) * 31;
        int combined = (result + year.hashCode()) * 31;
        int selectedFlag = this.selected ? 1 : 0;
        // Adds 1 when selected and 0 otherwise, so two items that differ only in selection get
        // hashes one apart.
        return combined + (selectedFlag != 0 ? 1 : selectedFlag);
    }

    @Override
    public final String toString() {
        return new StringBuilder("MonthYearItem(day=").append(day).append(", month=").append(month).append(", year=").append(year)
                .append(", isSelected=").append(selected).append(')').toString();
    }

    public MonthYearItem(Integer day, int month, String year, boolean selected) {
        // A null year is rejected here, so year is non-null in every built item and
        // year.hashCode() is never called on null.
        Intrinsics.checkNotNullParameter(year, "year");
        this.day = day;
        this.month = month;
        this.year = year;
        this.selected = selected;
    }

    /**
     * Month name for display
     */
    public final String getMonthName() {
        String name;
        switch (month) {
            case 0:
                name = "January";
                break;
            case 1:
                name = "February";
                break;
            case 2:
                name = "March";
                break;
            case 3:
                name = "April";
                break;
            case 4:
                name = "May";
                break;
            case 5:
                name = "June";
                break;
            case 6:
                name = "July";
                break;
            case 7:
                name = "August";
                break;
            case 8:
                name = "September";
                break;
            case 9:
                name = "October";
                break;
            case 10:
                name = "November";
                break;
            case 11:
                name = "December";
                break;
            // Any month outside 0..11 yields an empty name rather than an exception.
            default:
                name = "";
                break;
        }
        return name;
    }

    public final String shortMonthName() {
        // First three letters of the full name, e.g. "January" gives "Jan"; an out-of-range month
        // gives an empty string.
        return StringsKt.take(getMonthName(), 3);
    }

    public final String formattedYear() {
        // Last two characters of the year text, e.g. "2024" gives "24"; a year shorter than two
        // characters is returned whole.
        return StringsKt.takeLast(year, 2);
    }

    /**
     * Builds a new item with the same day, month and year and the given selection, leaving the
     * source item unchanged.
     */
    public static MonthYearItem copy(MonthYearItem item, boolean isSelected) {
        Integer day = item.day;
        int month = item.month;
        String year = item.year;
        Objects.requireNonNull(item);
        Intrinsics.checkNotNullParameter(year, "year");
        return new MonthYearItem(day, month, year, isSelected);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuit; otherwise day, month, year and selected must all match, with day
        // compared null-safely.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MonthYearItem)) {
            return false;
        }
        MonthYearItem other = (MonthYearItem) o;
        if (!Intrinsics.areEqual(day, other.day)) {
            return false;
        }
        if (month != other.month) {
            return false;
        }
        if (!Intrinsics.areEqual(year, other.year)) {
            return false;
        }
        return selected == other.selected;
    }
}
