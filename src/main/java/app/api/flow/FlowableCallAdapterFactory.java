package app.api.flow;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Adapts a call into the flow of flowCallFlow; the declared response type is
 * returned unchanged by responseType().
 */
public final class FlowableCallAdapterFactory<R> implements CallAdapter<R, Object> {
    public final Type responseType;

    public FlowableCallAdapterFactory(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public final Object adapt(Call call) {
        return FlowCallAdapterCoroutineKt.flowCallFlow(call);
    }

    @Override
    public final Type responseType() {
        return responseType;
    }
}
