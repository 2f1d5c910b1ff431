// Stand-in for firebase-messaging's internal pending-requests holder (RequestDeduplicator), which the library keeps private: in-flight tasks by key, guarded by this object.
package messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class PendingRequests {
    public final Map<String, Task> requests = new HashMap<>();
}
