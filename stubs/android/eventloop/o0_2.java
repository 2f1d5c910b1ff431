// Stand-in for kotlinx.coroutines.Dispatchers under the name the decompiled code uses: c is IO.
package eventloop;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class o0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private o0_2() {
    }
}
