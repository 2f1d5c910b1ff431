// Stand-in for kotlinx.coroutines.Dispatchers.IO under an obfuscated name: dispatcher is that dispatcher.
package app.buffers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
