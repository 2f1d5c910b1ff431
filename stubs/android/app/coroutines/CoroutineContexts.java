// Stand-in for kotlinx.coroutines.CoroutineScopeKt.CoroutineScope under an obfuscated name: scopeOf(context)
// makes a scope that runs in the given context.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
