/*
 * Receives the result of an app update check for the splash screen. A failure, any other
 * availability value or a failure to launch the update flow each mark the splash's update step
 * finished. Each then asks the splash to check whether the next screen can load. When the update
 * flow is launched, it gets a callback router bound to the splash, and the step is not marked
 * finished here.
 */
package app.signup;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.callbacks2.CallbackRouter;

public final class AppUpdateListener implements OnFailureListener, OnSuccessListener {
    public final SplashFragment owner;


    public AppUpdateListener(SplashFragment splashFragment) {
        this.owner = splashFragment;
    }


    @Override
    public final void onFailure(Exception exc) {
        SplashFragment splashFragment = this.owner;

        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        Intrinsics.checkNotNullParameter(exc, "fail");
        // A failed update lookup does not hold up the splash: the step is marked finished and the
        // splash re-checks whether it may load the next screen.
        splashFragment.updateFinished = true;
        splashFragment.checkBeforeLoadNextScreen();

        Log.d("DashboardActivity", "onFailure: " + exc.getLocalizedMessage());
    }


    @Override
    public final void onSuccess(Object obj) {
        SplashFragment splashFragment = this.owner;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;


        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        // Starts an update only when the info's a field equals 2; otherwise the update step is
        // marked done so the splash can continue. The request code is 5050.
        if (appUpdateInfo.updateAvailability() == 2) {
            try {
                Context context = splashFragment.context;
                // The splash's context must be non-null here. A null context fails this check,
                // which is not the caught exception type, so the failure propagates.
                Intrinsics.checkNotNull(context);

                AppUpdateManagerFactory.create(context).startUpdateFlowForResult(appUpdateInfo, 1, new CallbackRouter(splashFragment, 13), 5050);

            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                splashFragment.updateFinished = true;
                splashFragment.checkBeforeLoadNextScreen();
            }
        } else {
            splashFragment.updateFinished = true;
            splashFragment.checkBeforeLoadNextScreen();
        }
    }

}
