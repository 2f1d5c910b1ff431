/*
 * Creates a new SyncDependencies on each get call by taking one value from each of four providers.
 * Values are taken in executor, api, listener, client order, which is the constructor's parameter
 * order. The factory keeps no cached instance.
 */
package app.callbacks;

import java.util.concurrent.Executor;

import inject.Provider;

import app.callbacks2.ApiService;
import sync.Client;

public final class SyncDependenciesFactory implements Provider {

    public final Provider<Executor> executorProvider;
    public final Provider<ApiService> apiProvider;
    public final Provider<SyncListener> listenerProvider;
    public final Provider<Client> clientProvider;

    public SyncDependenciesFactory(
            Provider<Executor> a1,
            Provider<ApiService> b,
            Provider<SyncListener> c,
            Provider<Client> d)
    {
        executorProvider = a1;
        apiProvider = b;
        listenerProvider = c;
        clientProvider = d;
    }

    @Override
    public final Object get() {
        return new SyncDependencies(
                executorProvider.get(),
                apiProvider.get(),
                listenerProvider.get(),
                clientProvider.get()
        );
    }
}
