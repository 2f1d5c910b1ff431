package app.api;

import android.util.Log;

import api2.BaseApiClient;

import util.Preconditions2;

/**
 * Like the other checking wrappers, but also writes a debug log line on every failure.
 */
public final class ErrorLoggingCallback implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback delegate;
    public ErrorLoggingCallback(BaseApiClient.ApiCallback delegate) { this.delegate = delegate; }
    @Override
    public void onSuccess2(String message, String data) {
        Preconditions2.checkNotNullParameter(message, "message");
        Preconditions2.checkNotNullParameter(data, "data");
        delegate.onSuccess2(message, data);
    }
    @Override
    public void onFailure(String message, String error) {
        Preconditions2.checkNotNullParameter(message, "message");
        Preconditions2.checkNotNullParameter(error, "error");
        // Logged after the null checks, so a null argument throws before anything is logged.
        Log.d("checkLog", "onError");
        delegate.onFailure(message, error);
    }
}
