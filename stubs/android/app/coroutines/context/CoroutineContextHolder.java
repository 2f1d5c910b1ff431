// Stand-in for kotlin.coroutines.CoroutineContext under an obfuscated name, the type of
// eventloop.AppDispatchers.defaultContext: holds that context.
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextHolder {
    public final CoroutineContext context;

    public CoroutineContextHolder(CoroutineContext context) {
        this.context = context;
    }
}
