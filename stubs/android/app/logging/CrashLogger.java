// Stand-in for Crashlytics' internal Logger under the name CallbackRouter uses: DEFAULT is its default logger, debug and warn its d and w.
package app.logging;

import com.google.firebase.crashlytics.internal.Logger;

public final class CrashLogger extends Logger {
    public static final CrashLogger DEFAULT = new CrashLogger(Logger.TAG);

    public CrashLogger(String tag) {
        super(tag);
    }

    public void debug(String text) {
        d(text);
    }

    public void warn(String text, Throwable throwable) {
        w(text, throwable);
    }
}
