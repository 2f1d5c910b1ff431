/*
 * Immutable month and year pair with value equality, so two instances holding the same numbers
 * compare equal and hash alike.
 */
package app.earnings;


public final class MonthYearData {
    public final int month;
    public final int year;

    public MonthYearData(int month, int year) {
        this.month = month;
        this.year = year;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthYearData)) {
            return false;
        }
        MonthYearData monthYearData = (MonthYearData) other;
        return this.month == monthYearData.month && this.year == monthYearData.year;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, month 3 and year 2024 give 3 * 31 + 2024 = 2117; equal pairs always produce
        // the same hash, as equals requires.
        return (this.month * 31) + this.year;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("MonthYearData(month=");
        builder.append(this.month);
        builder.append(", year=");
        return builder.append(this.year).append(')').toString();
    }
}
