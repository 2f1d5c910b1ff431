package app.api;

import api2.BaseApiClient;

import util.Preconditions2;

/**
 * Rejects null message or data before handing the call on to the delegate.
 */
public final class ValidatingCallbackH1 implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback delegate;
    public ValidatingCallbackH1(BaseApiClient.ApiCallback delegate) { this.delegate = delegate; }
    @Override
    public void onSuccess2(String message, String data) {
        // Both arguments are checked before the delegate runs, so the delegate never sees null.
        Preconditions2.checkNotNullParameter(message, "message");
        Preconditions2.checkNotNullParameter(data, "data");
        delegate.onSuccess2(message, data);
    }
    @Override
    public void onFailure(String message, String error) {
        Preconditions2.checkNotNullParameter(message, "message");
        Preconditions2.checkNotNullParameter(error, "error");
        delegate.onFailure(message, error);
    }
}
