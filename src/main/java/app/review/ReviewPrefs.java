package app.review;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The review counters' preference file ("android_rate_pref_file"): an editor for it, and the
 * record of the last time the review prompt was shown, which the remind interval is counted from.
 */
public final class ReviewPrefs {
    public static final String PREF_FILE = "android_rate_pref_file";
    public static final String KEY_REMIND_INTERVAL = "android_rate_remind_interval";

    private ReviewPrefs() {
    }

    public static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences(PREF_FILE, 0).edit();
    }

    public static void markShown(Context context) {
        SharedPreferences.Editor editor = edit(context);
        editor.putLong(KEY_REMIND_INTERVAL, new Date().getTime());
        editor.apply();
    }
}
