// Stand-in for Kotlin's kotlin.collections.EmptyList under an obfuscated name: f is the empty list.
package nc;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class u_2 {
    private u_2() {
    }

    public static final List f = CollectionsKt.emptyList();
}
