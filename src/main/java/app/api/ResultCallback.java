/*
 * Lets a request take the screen's callback through an extra layer without changing either
 * outcome.
 */
package app.api;

import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

/** Hands a request's result on to the screen's own callback unchanged. */
public final class ResultCallback implements ApiCallback {

    /**
     * Receives every success and failure exactly as they arrive; it must not be null.
     */
    private final ApiCallback callback;

    public ResultCallback(@NonNull ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess2(@NonNull String message, @NonNull String data) {
        callback.onSuccess2(message, data);
    }

    @Override
    public void onFailure(@NonNull String message, @NonNull String error) {
        callback.onFailure(message, error);
    }
}
