// Stand-in for DataTransport's SQLiteEventStore under the name CallbackRouter uses: records dropped events through the served
// store; Function is the store's cursor function (package-private in the library).
package app.callbacks2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class ApiCallbackListener {
    public final SQLiteEventStore store;

    public ApiCallbackListener(SQLiteEventStore store) {
        this.store = store;
    }

    public void recordDroppedEvent(long count, LogEventDropped.Reason reason, String logSource) {
        store.recordLogEventDropped(count, reason, logSource);
    }

    public interface Function<T, U> {
        U apply(T input);
    }
}
