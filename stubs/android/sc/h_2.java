// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the decompiled code uses: B is invokeSuspend, a is create.
package sc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements qc.d_2<Object> {

    @SuppressWarnings("unchecked")
    public h_2(int arity, qc.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object B(Object result);

    public abstract qc.d_2<?> a(Object value, qc.d_2<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return B(result);
    }

    /**
     * Kotlin's base create throws unless a subclass overrides it; this stub always builds through
     * a, passing the completion as a qc.d_2.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) a(value, qc.d_2.of(completion));
    }
}
