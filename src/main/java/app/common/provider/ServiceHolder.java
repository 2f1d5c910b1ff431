package app.common.provider;

import app.services.ServiceSource;

/**
 * Wraps a single ServiceSource so it can be shared and read later by suppliers.
 */
public final class ServiceHolder {
    public final ServiceSource source;

    public ServiceHolder(ServiceSource source) {
        this.source = source;
    }
}
