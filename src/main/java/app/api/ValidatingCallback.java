/*
 * Wraps an ApiCallback so that a null message, data or error fails inside this wrapper rather than
 * in the delegate. Strings that pass the check reach the delegate unchanged.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

/**
 * Checks each argument with Intrinsics.checkNotNullParameter before forwarding, so the checks run before the delegate sees
 * anything.
 */
public final class ValidatingCallback implements ApiCallback {

    private final ApiCallback delegate;

    public ValidatingCallback(@NonNull ApiCallback delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onSuccess2(@NonNull String message, @NonNull String data) {
        // A null argument throws here with the parameter name in the message, and the delegate is
        // never called.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        delegate.onSuccess2(message, data);
    }

    @Override
    public void onFailure(@NonNull String message, @NonNull String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onFailure(message, error);
    }
}
