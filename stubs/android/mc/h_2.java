// Stand-in for Kotlin's kotlin.Pair under an obfuscated name (Pair is final, so this holds the two values and gives the
// Pair with toPair()).
package mc;

import kotlin.Pair;

public final class h_2<A, B> {
    public final A first;
    public final B second;

    public h_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public Pair<A, B> toPair() {
        return new Pair<>(first, second);
    }
}
