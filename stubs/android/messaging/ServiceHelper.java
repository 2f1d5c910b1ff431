// Stand-in for firebase-messaging's internal service binding (WithinAppServiceConnection/ServiceStarter), which the library keeps private: hands the intent to the messaging service and gives the result code (-1 started, 404 no service).
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static Task<Integer> bindToService(Context context, Intent intent) {
        ComponentName started = context.startService(intent);
        return Tasks.forResult(started != null ? -1 : 404);
    }
}
