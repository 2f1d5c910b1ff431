// Stand-in for Kotlin's kotlin.collections.CollectionsKt (collectionSizeOrDefault) under the name CallbackRouter uses.
package app.collections;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
