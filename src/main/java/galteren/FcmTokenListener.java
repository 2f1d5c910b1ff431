package galteren;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.callbacks.ListenerAdapter;
import app.callbacks2.SuccessListener;
import app.core.AppConfig;
import app.core.PreferenceStore;
import app.review.ReviewManager;
import app.tasks.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import net.lorvabex.professionals.ui.activities.LoginActivity;

/**
 * Handles the FCM token fetch at login and then runs the rest of the login-time setup, all of it
 * only when the fetch succeeds.
 */
public final class FcmTokenListener implements OnCompleteListener<String> {
    public final LoginActivity activity;

    @Override
    public final void onComplete(Task<String> task) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure the method logs and returns early, so Crashlytics, analytics, review,
        // dynamic-link and referrer setup are all skipped.
        if (!task.isSuccessful()) {
            Log.e("Q#_FIREBASE", "Fetching FCM registration token failed", task.getException());
            return;
        }
        StringBuilder tokenLog = new StringBuilder("[Login] FCM token: Before ");
        tokenLog.append((String) task.getResult());
        Log.e("Q#_FIREBASE", tokenLog.toString());
        // The token is stored before anything else reads it; the final log reads it back through
        // getFirebaseKey.
        PreferenceStore.putValue(loginActivity.getApplicationContext(), (String) task.getResult(), "F", "k");
        try {
            // Exceptions from the Adjust SDK are swallowed so the rest of the setup still runs.
            Adjust.setPushToken((String) task.getResult(), loginActivity);
        } catch (Exception ignored) {
        }
        // Crash collection is enabled only in the LIVE environment; every other environment
        // disables it.
        boolean isLive = AppConfig.getInstance().environment == AppConfig.Environment.LIVE;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(Boolean.valueOf(isLive));
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(loginActivity);
        // Analytics collection follows the same LIVE-only rule as Crashlytics.
        firebaseAnalytics.setAnalyticsCollectionEnabled(AppConfig.getInstance().environment == AppConfig.Environment.LIVE);
        if (PreferenceStore.isLoginRemembered(loginActivity)) {
            ReviewManager reviewManager = ReviewManager.getInstance(loginActivity);
            // With zero days and one launch, recording this launch makes the review prompt
            // eligible right away for remembered logins.
            reviewManager.daysUntilPrompt = 0;
            reviewManager.launchesUntilPrompt = 1;
            reviewManager.remindInterval = 10;
            reviewManager.dontShowAgain = false;
            reviewManager.recordLaunch();
        }
        // Dynamic links component of the default Firebase app
        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
        dynamicLinks.getDynamicLink(loginActivity.getIntent()).addOnSuccessListener(loginActivity, new ListenerAdapter(loginActivity, 13)).addOnFailureListener(loginActivity, SuccessListener.FAILURE_LISTENER);
        Boolean referrerPending = PreferenceStore.getValue(loginActivity, Boolean.class, "R", "r");
        // A missing flag counts as pending, so the install referrer is queried on first run.
        if (referrerPending != null ? referrerPending.booleanValue() : true) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(loginActivity).build();
            // The referrer query runs on the activity executor, not on this callback's thread.
            loginActivity.executor.execute(new DispatchRunnable(loginActivity, referrerClient, 8));
        }
        StringBuilder storedTokenLog = new StringBuilder("[Login] FCM token: ");
        storedTokenLog.append(PreferenceStore.getFirebaseKey(loginActivity.getApplicationContext()));
        Log.e("Q#_FIREBASE", storedTokenLog.toString());
    }

    public FcmTokenListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
