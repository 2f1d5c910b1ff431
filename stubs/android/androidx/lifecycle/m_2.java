// Stand-in for androidx.lifecycle.LifecycleCoroutineScope under an obfuscated name: the lifecycle scope that
// com.bumptech.glide.e_2.k (LifecycleOwnerKt.getLifecycleScope) gives, whose context is the wrapped scope's.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class m_2 implements CoroutineScope {
    private final LifecycleCoroutineScope scope;

    public m_2(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
