// Stand-in for kotlin.comparisons.ComparisonsKt (compareValues) under the name the decompiled code uses; it hands on to it.
package eventloop;

import kotlin.comparisons.ComparisonsKt;

public final class Comparisons {
    private Comparisons() {
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
