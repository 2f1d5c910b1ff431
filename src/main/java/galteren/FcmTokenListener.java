package galteren;

import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;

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
public final class FcmTokenListener implements OnCompleteListener {
    public final LoginActivity activity;

    @Override
    public final void onComplete(Task task) {
        LoginActivity loginActivity = this.activity;
        LoginActivity.Companion companion = LoginActivity.companion;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // On failure the method logs and returns early, so Crashlytics, analytics, review,
        // dynamic-link and referrer setup are all skipped.
        if (!task.isSuccessful()) {
            Log.e("Q#_FIREBASE", "Fetching FCM registration token failed", task.getException());
            return;
        }
        StringBuilder tokenLog = android.support.v4.media.b_2.a("[Login] FCM token: Before ");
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
        y7.f_2 crashlytics = y7.f_2.a();
        // Crash collection is enabled only in the LIVE environment; every other environment
        // disables it.
        boolean isLive = AppConfig.getInstance().environment == AppConfig.Environment2.LIVE;
        c8.w_2 crashlyticsCore = crashlytics.a;
        Boolean collectionEnabled = Boolean.valueOf(isLive);
        c8.b0_2 dataCollection = crashlyticsCore.b;
        synchronized (dataCollection) {
            // collectionEnabled comes from Boolean.valueOf and is never null, so only the non-null
            // branches run and the stored flag is always written.
            if (collectionEnabled != null) {
                dataCollection.f = false;
            }
            Boolean enabled;
            if (collectionEnabled != null) {
                enabled = collectionEnabled;
            } else {
                n7.e_2 firebaseApp = dataCollection.b;
                firebaseApp.a();
                enabled = dataCollection.a(firebaseApp.a);
            }
            dataCollection.g = enabled;
            SharedPreferences.Editor edit = dataCollection.a.edit();
            if (collectionEnabled != null) {
                edit.putBoolean("firebase_crashlytics_collection_enabled", collectionEnabled.booleanValue());
            } else {
                edit.remove("firebase_crashlytics_collection_enabled");
            }
            edit.apply();
            // Completes the pending task once when collection turns on, and replaces it with a
            // fresh one when collection turns off, so waiters block again.
            synchronized (dataCollection.c) {
                if (dataCollection.b()) {
                    if (!dataCollection.e) {
                        dataCollection.d.trySetResult(null);
                        dataCollection.e = true;
                    }
                } else if (dataCollection.e) {
                    dataCollection.d = new TaskCompletionSource();
                    dataCollection.e = false;
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(loginActivity);
        // Analytics collection follows the same LIVE-only rule as Crashlytics.
        firebaseAnalytics.a.zzL(AppConfig.getInstance().environment == AppConfig.Environment2.LIVE);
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
        Class<l8.a_2> dynamicLinksClass = l8.a_2.class;
        l8.a_2 dynamicLinks;
        // Looks up the dynamic-links component of the default Firebase app while holding the class
        // lock.
        synchronized (dynamicLinksClass) {
            n7.e_2 defaultApp = n7.e_2.e();
            synchronized (dynamicLinksClass) {
                dynamicLinks = defaultApp.c(dynamicLinksClass);
            }
        }
        dynamicLinks.a(loginActivity.getIntent()).addOnSuccessListener(loginActivity, new ListenerAdapter(loginActivity, 13)).addOnFailureListener(loginActivity, SuccessListener.FAILURE_LISTENER);
        Boolean referrerPending = PreferenceStore.getValue(loginActivity, Boolean.class, "R", "r");
        // A missing flag counts as pending, so the install referrer is queried on first run.
        if (referrerPending != null ? referrerPending.booleanValue() : true) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(loginActivity).build();
            // The referrer query runs on the activity executor, not on this callback's thread.
            loginActivity.executor.execute(new DispatchRunnable(loginActivity, referrerClient, 8));
        }
        StringBuilder storedTokenLog = android.support.v4.media.b_2.a("[Login] FCM token: ");
        storedTokenLog.append(PreferenceStore.getFirebaseKey(loginActivity.getApplicationContext()));
        Log.e("Q#_FIREBASE", storedTokenLog.toString());
    }

    public FcmTokenListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
