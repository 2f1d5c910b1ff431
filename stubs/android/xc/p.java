// Stand-in for kotlin.jvm.functions.Function2 under the name the decompiled code uses: E is invoke (a continuation argument is handed on as a qc.d_2).
package xc;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface p extends Function2<Object, Object, Object> {
    Object E(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return E(first, second instanceof Continuation ? qc.d_2.of((Continuation<?>) second) : second);
    }
}
