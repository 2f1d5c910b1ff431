/*
 * Chains the splash screen's fields request to its legals request. Success starts the legals
 * fetch, and failure reports the message against the FIELDS step so a retry starts from there.
 */
package app.signup;

import api2.BaseApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSuccessCallback implements BaseApiClient.ApiCallback {


    public final SplashFragment owner;


    public AuthSuccessCallback(SplashFragment splashFragment) {
        this.owner = splashFragment;
    }


    @Override
    public final void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        SplashFragment splash = this.owner;
        splash.fetchLegals();

    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        this.owner.reportError(SplashFragment.Step.FIELDS, message);


    }
}
