/*
 * Wraps the caller's callback for the data-version request, logging each outcome under one tag
 * before passing it through.
 */
package app.api;

import android.util.Log;

import api2.BaseApiClient;

/**
 * Callback of the splash's request_api_version GET: logs the reply and hands it on unchanged.
 */
public final class DataVersionResponseHandler implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback callback;

    public DataVersionResponseHandler(BaseApiClient.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess2(String message, String data) {
        // Only the data payload is logged on success, not the message; both then reach the wrapped
        // callback as they arrived.
        Log.d("Q#_DATA_VERSION", data);
        callback.onSuccess2(message, data);
    }

    @Override
    public final void onFailure(String message, String error) {
        // A failure logs message and error joined by a colon before the wrapped callback receives
        // both.
        Log.e("Q#_DATA_VERSION", message + ": " + error);
        callback.onFailure(message, error);
    }
}
