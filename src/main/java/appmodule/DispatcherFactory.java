package appmodule;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Factory of the app module's @Provides dispatcher: repositories and use cases run their network
 * and disk work on the IO dispatcher.
 */
public final class DispatcherFactory {
    private DispatcherFactory() {
    }

    public static CoroutineDispatcher provideDispatcher() {
        return Dispatchers.getIO();
    }
}
