/*
 * Sends every success and failure straight to the delegate given at construction, with the same
 * message, data and error strings and nothing added.
 */
package app.api;

import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

public final class DelegatingCallback implements ApiCallback {

    private final ApiCallback delegate;

    public DelegatingCallback(@NonNull ApiCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess2(@NonNull String message, @NonNull String data) {
        delegate.onSuccess2(message, data);
    }

    @Override
    public void onFailure(@NonNull String message, @NonNull String error) {
        delegate.onFailure(message, error);
    }
}
