// Stand-in for kotlinx.coroutines.CoroutineScopeKt under the name the decompiled code uses: c(context) is CoroutineScope(context).
package c8;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class l0_2 {
    private l0_2() {
    }

    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
