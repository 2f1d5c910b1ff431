// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's continuation) under the name the decompiled code uses.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
