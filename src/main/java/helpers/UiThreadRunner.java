package helpers;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread, for callers on timer or background threads. */
public final class UiThreadRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadRunner() {
    }

    /** Queues the runnable to run on the main thread. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
