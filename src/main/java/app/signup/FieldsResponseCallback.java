package app.signup;

import api2.BaseApiClient;

import api.ApiType;

import checks.Preconditions2;

public final class FieldsResponseCallback implements BaseApiClient.ApiCallback {
    public final WelcomeFragment owner;

    public FieldsResponseCallback(WelcomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Preconditions2.checkParameter(message, "message");
        Preconditions2.checkParameter(data, "data");
        WelcomeFragment fragment = owner;
        fragment.subscribeServerUpdates();
    }

    @Override
    public void onFailure(String message, String error) {
        Preconditions2.checkParameter(message, "message");
        Preconditions2.checkParameter(error, "error");
        WelcomeFragment.runOnUi(owner, ApiType.FIELDS, message);
    }
}
