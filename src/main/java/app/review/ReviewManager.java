/*
 * Keeps one process-wide instance that holds the application context and the review prompt
 * settings. recordLaunch stores the first launch time as the install date in
 * android_rate_pref_file and increments the stored launch count. isDaysElapsed checks whether at
 * least a given number of days have passed since an install time.
 */
package app.review;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class ReviewManager {

    public static ReviewManager instance = null;
    public int daysUntilPrompt = 10;
    public int launchesUntilPrompt = 10;
    public int remindInterval = 1;
    public boolean dontShowAgain = false;
    /** Makes the prompt due whatever the counters say. */
    public boolean forceShow = false;

    public final Context appContext;

    public ReviewManager(Context context) {
        // Holds the application context so the singleton does not keep an Activity alive.
        appContext = context.getApplicationContext();
    }

    public static ReviewManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReviewManager.class) {
                if (instance == null) {
                    instance = new ReviewManager(context);
                }
            }
        }
        return instance;
    }

    public void recordLaunch() {
        long install_date = appContext
                .getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_install_date", 0);
        // Zero means no date has been stored yet, so only the first recorded launch sets the
        // install date.
        if (install_date == 0) {
            SharedPreferences.Editor editor = ReviewPrefs.edit(appContext);
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        int launch_times = appContext
                .getSharedPreferences("android_rate_pref_file", 0)
                .getInt("android_rate_launch_times", 0);
        launch_times++;
        SharedPreferences.Editor editor = ReviewPrefs.edit(appContext);
        editor.putInt("android_rate_launch_times", launch_times);
        editor.apply();
    }

    public static boolean isDaysElapsed(long installDate, int days) {
        // The 24L makes the product a long, so large day counts do not overflow int; for example,
        // 10 days is 864,000,000 ms.
        return (new Date().getTime() - installDate) >= (days * 24L * 60 * 60 * 1000);
    }

}
