// Stand-in under an obfuscated name for kotlin.ResultKt.throwOnFailure (O) and kotlin.collections.CollectionsKt.listOf (e); each hands on to it.
package md;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    public static void O(Object result) {
        ResultKt.throwOnFailure(result);
    }

    @SafeVarargs
    public static <T> List<T> e(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
