package net.lorvabex.professionals.networking.retrofit_latest;

import kc.a_2;

/**
 * Callers cannot obtain an interceptor through this factory.
 */
public final class MyServiceInterceptor_Factory implements a_2 {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
