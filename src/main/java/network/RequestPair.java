package network;

/**
 * Two values kept together: the request source (first) and the helper that runs it (second).
 */
public final class RequestPair<A, B> {
    public final A first;
    public final B second;

    public RequestPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
