/*
 * Delivers both callbacks to the wrapped one untouched, with no null checks; the failure strings
 * named error and code keep their positions.
 */
package app.api;

import api2.BaseApiClient;

public final class ForwardingCallbackH implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback delegate;
    public ForwardingCallbackH(BaseApiClient.ApiCallback delegate) { this.delegate = delegate; }
    @Override public void onSuccess2(String message, String data) { delegate.onSuccess2(message, data); }
    @Override public void onFailure(String error, String code) { delegate.onFailure(error, code); }
}
