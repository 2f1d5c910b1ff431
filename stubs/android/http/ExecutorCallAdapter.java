// Stand-in for retrofit2.DefaultCallAdapterFactory (+ .ExecutorCall = its package-private ExecutorCallbackCall, + .DelegatingCallback), which the library keeps private: a Call whose callbacks run on a given executor.
package http;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Unlike Retrofit's DefaultCallAdapterFactory, this holder is not a CallAdapter.Factory and cannot
 * be constructed, so only the nested call wrapper is usable.
 */
public final class ExecutorCallAdapter {
    private ExecutorCallAdapter() {
    }

    public static final class ExecutorCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            // Retrofit rejects a null callback here with a NullPointerException, but this stub
            // enqueues it and fails only when the result reaches the callback on the executor.
            delegate.enqueue(new DelegatingCallback<>(this, callback));
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new ExecutorCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }

        /** Hands the delegate's outcome to the caller's callback on the callback executor. */
        public static final class DelegatingCallback<T> implements retrofit2.Callback<T> {
            public final ExecutorCall<T> outer;
            public final retrofit2.Callback<T> callback;

            public DelegatingCallback(ExecutorCall<T> outer, retrofit2.Callback<T> callback) {
                this.outer = outer;
                this.callback = callback;
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                outer.callbackExecutor.execute(() -> {
                    if (outer.delegate.isCanceled()) {
                        callback.onFailure(outer, new IOException("Canceled"));
                    } else {
                        callback.onResponse(outer, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                outer.callbackExecutor.execute(() -> callback.onFailure(outer, t));
            }
        }
    }
}
