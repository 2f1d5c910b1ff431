// Stand-in for kotlin.ResultKt.throwOnFailure under the name the decompiled code uses; it hands on to it.
package utils;

import kotlin.ResultKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
