/*
 * Sends EventBus log output to Android's logcat under the tag "EventBus" by turning
 * java.util.logging levels into logcat priorities. A static block records whether android.util.Log
 * can be loaded in the current runtime.
 */
package app.logging.eventbus;

import android.util.Log;
import java.util.logging.Level;
import org.greenrobot.eventbus.Logger;

public final class AndroidEventBusLogger implements Logger {
    public static final boolean androidLogAvailable;

    // Checks whether android.util.Log can be loaded in this runtime
    static {
        boolean z;
        try {
            Class.forName("android.util.Log");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        androidLogAvailable = z;
    }

    /**
     * Maps by numeric level into Android's priority constants from 2 (VERBOSE) to 6 (ERROR). For
     * example FINER 400 gives 2, FINE 500 gives 3, CONFIG 700 gives 3, INFO 800 gives 4, WARNING
     * 900 gives 5 and SEVERE 1000 gives 6.
     */
    public final int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        } else if (intValue < 900) {
            return 4;
        } else {
            return intValue < 1000 ? 5 : 6;
        }
    }

    @Override // org.greenrobot.eventbus.Logger
    public final void log(Level level, String msg) {
        // OFF is skipped; its value is Integer.MAX_VALUE, which the mapping would otherwise turn
        // into ERROR.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg);
        }
    }

    @Override // org.greenrobot.eventbus.Logger
    public final void log(Level level, String msg, Throwable throwable) {
        if (level != Level.OFF) {
            // The throwable's full stack trace is added after a newline, so message and trace
            // share one log entry.
            Log.println(toAndroidPriority(level), "EventBus", msg + '\n' + Log.getStackTraceString(throwable));
        }
    }
}
