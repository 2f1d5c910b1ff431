/*
 * Passes both outcomes of the degree request made by DoctorApi2.fetchDegree to the wrapped
 * callback unchanged, adding no behavior of its own.
 */
package app.api;

import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

final class DegreesCallback implements ApiCallback {

    private final ApiCallback callback;

    public DegreesCallback(ApiCallback callback) {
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
