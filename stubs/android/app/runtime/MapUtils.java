// Stand-in for kotlin.ResultKt.throwOnFailure (and kotlin.collections.CollectionsKt.throwIndexOverflow) under the name the decompiled code uses; it hands on to it.
package app.runtime;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
