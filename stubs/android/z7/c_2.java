// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy under an obfuscated name (the library keeps its
// field private): b holds the native component once its Deferred provider has it.
package z7;

import java.util.concurrent.atomic.AtomicReference;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;

public class c_2 {
    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>(null);
}
