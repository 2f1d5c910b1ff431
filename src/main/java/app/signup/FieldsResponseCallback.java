/*
 * Callback for the FIELDS request made by the welcome screen: on success the fragment subscribes
 * to server updates, and on failure the message is handed to WelcomeFragment.runOnUi tagged with
 * ApiType.FIELDS.
 */
package app.signup;

import api2.BaseApiClient;

import api.ApiType;

import kotlin.jvm.internal.Intrinsics;

public final class FieldsResponseCallback implements BaseApiClient.ApiCallback {
    public final WelcomeFragment owner;

    public FieldsResponseCallback(WelcomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        WelcomeFragment fragment = owner;
        // The success payload is not read; a non-null message and data only trigger the
        // subscription.
        fragment.subscribeServerUpdates();
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // Failure handling lives in the fragment; the error text is checked for null but not
        // passed on.
        WelcomeFragment.runOnUi(owner, ApiType.FIELDS, message);
    }
}
