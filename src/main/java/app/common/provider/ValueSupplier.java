/*
 * A zero-argument Kotlin function that, on each invoke, builds a new KeyedValue pairing the stored
 * key with the holder's source.
 */
package app.common.provider;

import app.adapters2.KeyedValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda<Object> implements Function0<Object> {
    public final String key;
    public final ServiceHolder holder;

    public ValueSupplier(String key, ServiceHolder holder) {
        // Arity zero matches Function0.
        super(0);
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return new KeyedValue(this.key, this.holder.source);
    }
}
