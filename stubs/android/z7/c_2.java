// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy under an obfuscated name (the library keeps its
// field private): b holds the native component once its Deferred provider has it.
package z7;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
