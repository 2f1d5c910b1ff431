/*
 * Builds a ClinicFragment from injected providers. Each get call fetches a new value from every
 * provider and passes them to the constructor in a fixed order. Seven providers come from the
 * caller. The retry and backoff policy providers are fixed to the default holders and cannot be
 * replaced through the constructor.
 */
package app.callbacks;

import android.content.Context;

import java.util.concurrent.Executor;

import inject.Provider;

import config.EnvironmentConfig;

import app.callbacks2.ApiService;
import app.callbacks2.CacheStore;

import sync.Client;

import policy.RetryPolicy;
import policy.DefaultRetryPolicy;
import policy.DefaultBackoffPolicy;

public final class ManagerFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<EnvironmentConfig> configProvider;
    public final Provider<ApiService> apiProvider;
    public final Provider<SyncListener> listenerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Client> clientProvider;
    public final Provider<RetryPolicy> retryPolicyProvider;
    public final Provider<RetryPolicy> backoffProvider;
    public final Provider<CacheStore> cacheProvider;

    public ManagerFactory(
            Provider contextProvider,
            Provider configProvider,
            Provider apiProvider,
            Provider listenerProvider,
            Provider executorProvider,
            Provider clientProvider,
            Provider cacheProvider)
    {

        // Both policy providers have the RetryPolicy type. backoffProvider gets the default
        // backoff holder and retryPolicyProvider gets the default retry holder.
        this.backoffProvider = DefaultBackoffPolicy.Holder.INSTANCE;
        this.retryPolicyProvider = DefaultRetryPolicy.Holder.INSTANCE;

        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;

        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;

        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // The retry policy is passed before the backoff policy. Because both fields have the same
        // type, swapping them here would still compile, so keep this order in step with the
        // constructor's parameters.
        return  new ClinicFragment(
                contextProvider.get(),
                configProvider.get(),
                apiProvider.get(),
                listenerProvider.get(),
                executorProvider.get(),
                clientProvider.get(),
                retryPolicyProvider.get(),
                backoffProvider.get(),
                cacheProvider.get()
        );
    }
}
