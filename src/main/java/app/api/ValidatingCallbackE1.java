/*
 * Checks each argument for null and then forwards it unchanged; no other work is done on either
 * path.
 */
package app.api;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatingCallbackE1 implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback delegate;
    public ValidatingCallbackE1(BaseApiClient.ApiCallback delegate) { this.delegate = delegate; }
    @Override
    public void onSuccess2(String message, String data) {
        // A null message or data throws here, before the delegate sees anything.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        delegate.onSuccess2(message, data);
    }
    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onFailure(message, error);
    }
}
