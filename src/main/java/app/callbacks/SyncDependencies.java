/*
 * Holds the executor, api service, listener and client that sync work needs. All four are set once
 * in the constructor and exposed as final fields.
 */
package app.callbacks;

import java.util.concurrent.Executor;

import app.callbacks2.ApiService;
import sync.Client;

public final class SyncDependencies {

    public final Executor executor;
    public final ApiService api;
    public final SyncListener listener;
    public final Client client;

    public SyncDependencies(Executor a, ApiService b, SyncListener c, Client d)
    {
        executor = a;
        api = b;
        listener = c;
        client = d;
    }
}
