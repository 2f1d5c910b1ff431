package app.auth;

import androidx.fragment.app.Fragment;

import api2.BaseApiClient;
import checks.Preconditions2;
import network.ApiType;

/**
 * Handles the login result. Success starts observing the user session, and failure is reported on
 * the UI thread.
 */
public final class AuthenticationLoginCallback implements BaseApiClient.ApiCallback {

    public final AuthenticationFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        Preconditions2.checkNotNullParameter(message, "message");
        Preconditions2.checkNotNullParameter(data, "data");

        this.fragment.observeUserSession();
    }

    @Override
    public final void onFailure(String message, String error) {
        Preconditions2.checkNotNullParameter(message, "message");
        Preconditions2.checkNotNullParameter(error, "error");

        Fragment fragment = this.fragment;
        ApiType type = ApiType.FIELDS;

        // Posts to the UI thread because this callback may arrive off it. requireActivity throws
        // if the fragment is detached.
        fragment.requireActivity().runOnUiThread(new androidx.emoji2.text.f_2(fragment, message, type, 4));

    }

    public AuthenticationLoginCallback(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }
}
