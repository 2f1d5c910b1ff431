// Stand-in for firebase-messaging's internal direct executor (FcmExecutors), which the library keeps private: runs each task on the calling thread.
package messaging;

import java.util.concurrent.Executor;

public final class Continuations {
    private Continuations() {
    }

    public static final Executor executor = Runnable::run;
}
