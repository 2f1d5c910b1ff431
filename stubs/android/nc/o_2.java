// Stand-in for Kotlin's CollectionsKt under an obfuscated name: T(iterable, default) is collectionSizeOrDefault.
package nc;

import java.util.Collection;

public final class o_2 {
    private o_2() {
    }

    public static int T(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
