// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's continuation) under the name the decompiled code uses: B is invokeSuspend.
package sc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements qc.d_2<Object> {

    @SuppressWarnings("unchecked")
    public c_2(qc.d_2 completion) {
        super(completion);
    }

    public abstract Object B(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return B(result);
    }
}
