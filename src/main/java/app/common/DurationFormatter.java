package app.common;

import android.content.Context;

import net.lorvabex.professionals.R;

public final class DurationFormatter {
    /** An age of years and months, in the same form as formatDuration. */
    public static String formatAge(Context context, int years, int months) {
        return formatDuration(context, years, months);
    }

    public static String formatDuration(Context context, int years, int months) {
        // A value of one or less takes the singular label.
        String yearsTXT = years > 1 ? context.getString(R.string.label_yrs) : context.getString(R.string.label_yr);
        String monthsTXT = months > 1 ? context.getString(R.string.label_mos) : context.getString(R.string.label_mo);

        String expStr;
        if (years > 0) {
            if (months > 0) {
                expStr = years + " " + yearsTXT + " " + months + " " + monthsTXT;
            } else {
                // A space between the number and the label here, as in the other branches.
                expStr = "" + years + " " + yearsTXT;
            }
        } else if (months > 0) {
            expStr = "" + months + " " + monthsTXT;
        } else {
            // Zero years and zero months yield an empty string.
            expStr = "";
        }

        return expStr;
    }
}
