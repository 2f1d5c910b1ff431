// Stand-in for Firebase Functions' FirebaseContextProvider under an obfuscated name (firebase-functions is not served):
// c holds the App Check token provider once it is there; getContext gives the auth context a callable is sent with, and
// the callable stand-in sends none (no auth, instance-id or App Check token), so its task holds null.
package t8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<t7.a_2> c = new AtomicReference<>(null);

    public Task<Object> getContext() {
        return Tasks.forResult(null);
    }
}
