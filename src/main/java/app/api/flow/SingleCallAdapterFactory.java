package app.api.flow;

import java.lang.reflect.Type;

/**
 * Adapts a call into a single-result wrapper around a body-coroutine adapter; the declared
 * response type is returned unchanged by a().
 */
public final class SingleCallAdapterFactory<T> implements sk.c_2 {
    public final Type responseType;

    public SingleCallAdapterFactory(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public final Object b(sk.b_2 call) {
        BodyCallAdapterCoroutine adapter = new BodyCallAdapterCoroutine(call, null);
        return new qf.b_2<>(adapter);
    }

    @Override
    public final Type a() {
        return responseType;
    }
}
