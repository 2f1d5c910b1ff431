package app.api.flow;

import java.lang.reflect.Type;

/**
 * Adapts a call into a wrapper around a flow-coroutine adapter; the declared response type is
 * returned unchanged by a().
 */
public final class FlowableCallAdapterFactory<R> implements sk.c_2 {
    public final Type responseType;

    public FlowableCallAdapterFactory(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public final Object b(sk.b_2 call) {
        FlowCallAdapterCoroutine adapter = new FlowCallAdapterCoroutine(call, null);
        return new qf.b_2<>(adapter);
    }

    @Override
    public final Type a() {
        return responseType;
    }
}
