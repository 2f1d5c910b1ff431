/*
 * Implements Dagger's raw Factory type, so get() is declared to return Object rather than an
 * interceptor.
 */
package net.lorvabex.professionals.networking.retrofit_latest;

import dagger.internal.Factory;

public final class MyServiceInterceptor_Factory implements Factory {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
