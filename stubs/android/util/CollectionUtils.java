// Stand-in for kotlin.collections.EmptyList under the name the decompiled code uses: EMPTY is Kotlin's empty list (emptyList()).
package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static final List EMPTY = CollectionsKt.emptyList();

    private CollectionUtils() {
    }
}
