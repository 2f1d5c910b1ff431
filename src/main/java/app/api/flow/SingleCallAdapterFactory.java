package app.api.flow;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Adapts a call into the single-body flow of bodyCallFlow; the declared
 * response type is returned unchanged by responseType().
 */
public final class SingleCallAdapterFactory<T> implements CallAdapter<T, Object> {
    public final Type responseType;

    public SingleCallAdapterFactory(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public final Object adapt(Call call) {
        return BodyCallAdapterCoroutineKt.bodyCallFlow(call);
    }

    @Override
    public final Type responseType() {
        return responseType;
    }
}
