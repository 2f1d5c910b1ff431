/*
 * Wraps the caller's callback for the locale request, logging each outcome under one tag and then
 * passing it through.
 */
package app.api;

import android.util.Log;

import api2.BaseApiClient;

/**
 * Callback of the splash's locale/ GET: logs the reply and hands it on unchanged.
 */
public final class LocalisationResponseHandler implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback callback;

    public LocalisationResponseHandler(BaseApiClient.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess2(String message, String data) {
        // On success only the message is logged; the data goes to the wrapped callback without
        // being logged.
        Log.d("Q#_LOCALISATION", message);
        callback.onSuccess2(message, data);
    }

    @Override
    public final void onFailure(String message, String error) {
        // On failure the message and error are logged together, then forwarded unchanged.
        Log.e("Q#_LOCALISATION", message + ": " + error);
        callback.onFailure(message, error);
    }
}
