/*
 * Static helpers for app-wide checks: whether this app's process is in the foreground, and numeric
 * comparisons of dotted major.minor.patch version strings, either against a fixed current version
 * or against each other.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class AppUtils {

    /**
     * Scans the running processes for one whose name equals the package name and whose importance
     * is foreground; a null process list counts as not in the foreground.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

        if (processInfos == null) return false;

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {

            if (processInfo.processName.equals(context.getPackageName())
                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * The first three dot-separated parts are each compared as integers, so "0.01.26" matches and
     * any later parts are ignored; fewer than three parts, or a non-numeric part, throws.
     */
    public static boolean isVersionCurrent(String versionName) {
        String[] oldVersionNumbers = versionName.split("\\.");

        String[] currentVersionNumbers = "0.1.26".split("\\.");

        return Integer.parseInt(oldVersionNumbers[0]) == Integer.parseInt(currentVersionNumbers[0])
                && Integer.parseInt(oldVersionNumbers[1]) == Integer.parseInt(currentVersionNumbers[1])
                && Integer.parseInt(oldVersionNumbers[2]) == Integer.parseInt(currentVersionNumbers[2]);
    }

    /**
     * Parts compare as numbers, so "1.2.9" is older than "1.10.0" because 2 < 10 at the minor
     * part.
     */
    public static boolean isVersionOlder(String currentVersion, String newerVersion) {
        String[] currentVersionNumbers = currentVersion.split("\\.");
        String[] newVersionNumbers = newerVersion.split("\\.");

        // Major, minor and patch are compared in order; the first part that differs decides, and
        // equal versions are not older.
        for (int i = 0; i < 3; i++) {
            int current = Integer.parseInt(currentVersionNumbers[i]);
            int newer = Integer.parseInt(newVersionNumbers[i]);
            if (current != newer) {
                return current < newer;
            }
        }
        return false;
    }
}
