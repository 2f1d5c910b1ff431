// Stand-in for kotlin.coroutines.Continuation under the name the decompiled code uses.
package app.continuation;

import kotlin.coroutines.Continuation;

public interface Continuation2<T> extends Continuation<T> {
}
