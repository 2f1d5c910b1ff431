/*
 * Runs when the Play update manager reports the update info. It compares the fixed installed
 * version with the server's minimum and latest versions and starts at most one update flow. Each
 * flow's result comes back to the splash fragment through startForResult with its request code.
 * When no flow starts, the fragment's update step is marked finished and the fragment is asked to
 * move on. The flexible path also registers a listener, kept on the fragment, with the manager
 * before starting.
 */
package app.update;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.core.PreferenceStore;
import app.signup.FlexibleUpdateListener;
import app.signup.SplashFragment;
import net.lorvabex.professionals.models.AppVersions;

/**
 * Splash update check: below the server's minimum doctor version the immediate update (request
 * 5050) is started, below its latest version (not yet declined, "A"/"au") the flexible one (5051);
 * otherwise, or when no update is offered, the update step is done.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashFragment fragment;
    public final AppVersions appVersions;
    public final AppUpdateManager manager;

    public AppUpdateSuccessListener(SplashFragment fragment, AppVersions appVersions, AppUpdateManager manager) {
        this.fragment = fragment;
        this.appVersions = appVersions;
        this.manager = manager;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // The running version is a literal here, and it is the left side of every comparison
        // below.
        String installed = "0.1.26";
        // Without server versions, or without an offered update, no flow starts and the method
        // falls through to finish the update step.
        if (appVersions != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                // For example, "0.1.26" against a minimum of "0.2.0" differs at the second part (1
                // < 2), so compare returns -1 and the immediate update starts, if Play allows that
                // type.
                if (compare(installed, appVersions.getAndroidMinDocVersion()) < 0
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // The method reference adapts the fragment's startIntentSenderForResult, so
                    // the flow's result reaches the fragment under 5050.
                    manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this::startForResult, 5050);
                    return;
                }
                // A latest version equal to this stored value does not start the flexible flow
                // again.
                String declined = PreferenceStore.getValue(fragment.requireContext(), String.class, "A", "au");
                if (compare(installed, appVersions.getAndroidLatestVersion()) < 0
                        && !appVersions.getAndroidLatestVersion().equals(declined)
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // The listener is registered before the flow starts, so it is in place for the
                    // flow's install state updates.
                    fragment.appUpdateListener = new FlexibleUpdateListener(0, fragment);
                    manager.registerListener(fragment.appUpdateListener);
                    manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this::startForResult, 5051);
                    return;
                }
            } catch (IntentSender.SendIntentException e) {
                // A flow that fails to launch is only logged, and the method then finishes the
                // update step so the splash still continues.
                Log.e("Q#_SplashFragment", "update flow", e);
            }
        }
        // Reached when no flow was started or starting one threw.
        fragment.updateFinished = true;
        fragment.checkBeforeLoadNextScreen();
    }

    private void startForResult(IntentSender intent, int requestCode, android.content.Intent fillInIntent,
                                int flagsMask, int flagsValues, int extraFlags, android.os.Bundle options)
            throws IntentSender.SendIntentException {
        fragment.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    /** Compares dotted versions part by part as numbers ("1.10" is above "1.9"). */
    private static int compare(String a, String b) {
        // Missing trailing parts count as 0, so "1.2" equals "1.2.0". For "0.1.26" against
        // "0.1.3", the third parts 26 and 3 decide, giving 1. A part that is not a number throws
        // NumberFormatException, and nothing catches it here.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
