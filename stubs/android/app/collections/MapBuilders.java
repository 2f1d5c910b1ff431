// Stand-in for Kotlin's kotlin.collections.MapsKt (hashMapOf) under the name CallbackRouter uses, handed on to it with its pairs.
package app.collections;

import java.util.HashMap;

import app.tuples.Pair;
import kotlin.collections.MapsKt;

public final class MapBuilders {
    private MapBuilders() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashMap hashMapOf(Pair... pairs) {
        kotlin.Pair[] kotlinPairs = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = pairs[i].toKotlinPair();
        }
        return MapsKt.hashMapOf(kotlinPairs);
    }
}
