// Stand-in for kotlin.coroutines.Continuation under the name the decompiled code uses; of() hands a library-made continuation on as one.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface Continuation2<T> extends Continuation<T> {

    /** The continuation as this type: one that is already is kept, any other is wrapped and resumed through. */
    @SuppressWarnings("unchecked")
    static <T> Continuation2<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof Continuation2) {
            return (Continuation2<T>) continuation;
        }
        return new Continuation2<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
