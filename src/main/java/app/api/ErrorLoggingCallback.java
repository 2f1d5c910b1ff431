/*
 * Forwards both results unchanged after null checks, and on failure writes a debug log line before
 * forwarding.
 */
package app.api;

import android.util.Log;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLoggingCallback implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback delegate;
    public ErrorLoggingCallback(BaseApiClient.ApiCallback delegate) { this.delegate = delegate; }
    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        delegate.onSuccess2(message, data);
    }
    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // The log line has a fixed tag and text; the message and error themselves are not logged.
        Log.d("checkLog", "onError");
        delegate.onFailure(message, error);
    }
}
