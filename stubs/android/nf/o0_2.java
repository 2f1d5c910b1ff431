// Stand-in for kotlinx.coroutines.Dispatchers under the name the decompiled code uses: a is Default, c is IO.
package nf;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class o0_2 {
    public static final wf.c_2 a = new wf.c_2();

    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private o0_2() {
    }
}
