// Stand-in for kotlinx.coroutines.Dispatchers under an obfuscated name: io is Dispatchers.IO and
// defaultContext holds Dispatchers.Default.
package eventloop;

import app.coroutines.context.CoroutineContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineContextHolder defaultContext = new CoroutineContextHolder(Dispatchers.getDefault());

    private AppDispatchers() {
    }
}
