// Stand-in for firebase-messaging's internal continuation after a service bind, which the library keeps private: whatever the bind gave, the result is 403 (fall back to binding).
package app.callbacks2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class CallbackExecutors {
    private CallbackExecutors() {
    }

    public static final Continuation<Integer, Integer> resultContinuation = (Task<Integer> task) -> 403;
}
