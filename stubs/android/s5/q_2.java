// Stand-in for DataTransport's WorkInitializer under an obfuscated name (the library keeps its fields private): b is the
// event store, c the work scheduler, whose a(context, attempt) is schedule.
package s5;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class q_2 {
    public final t5.d_2 b;
    public final Scheduler c;

    public q_2(t5.d_2 store, Scheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    public interface Scheduler extends WorkScheduler {
        default void a(TransportContext context, int attempt) {
            schedule(context, attempt);
        }
    }
}
