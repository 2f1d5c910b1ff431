/*
 * Completes the splash screen's legals request. Success sets fieldsFinished and asks the splash
 * whether it can load the next screen, while failure reports the message against the LEGALS step.
 */
package app.signup;

import api2.BaseApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class LegalsCallback implements BaseApiClient.ApiCallback {

    public final SplashFragment owner;

    public LegalsCallback(SplashFragment splashFragment) {
        this.owner = splashFragment;
    }

    @Override
    public final void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        SplashFragment splash = this.owner;
        splash.fieldsFinished = true;
        splash.checkBeforeLoadNextScreen();
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        // Reporting against LEGALS makes a retry from the error dialog start again at the legals
        // fetch.
        this.owner.reportError(SplashFragment.Step.LEGALS, message);


    }
}
