// Stand-in for Kotlin's kotlin.Pair (final there) under the name CallbackRouter uses: the two values, handed on as a kotlin.Pair.
package app.tuples;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public kotlin.Pair<A, B> toKotlinPair() {
        return new kotlin.Pair<>(first, second);
    }
}
