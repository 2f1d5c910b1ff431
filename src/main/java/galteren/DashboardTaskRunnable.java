/*
 * Runs one of four DashboardActivity tasks, picked by kind. Kind 0 shows a prescription alert
 * dialog, kind 1 clears the exitPending flag and kind 2 shows a delayed in-app review prompt. Any
 * other kind shows a queue alert banner with a sound. The tasks read their text and players from
 * fields the activity holds.
 */
package galteren;

import android.os.Handler;
import android.util.Log;

import java.util.Objects;

import app.core.AppConfig;

import dialogs.Dialogs;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import app.review.ReviewManager;
import app.review.ShowDialogListener;

import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Runnable for DashboardActivity tasks, selected by kind.
 */
public final class DashboardTaskRunnable implements Runnable {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardTaskRunnable(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // prescription will be uploaded later alert
                // A null or empty lastBody falls back to the label string.
                String title = (activity.lastBody == null || activity.lastBody.isEmpty())
                        ? activity.getString(R.string.label_prescription_will_be_uploaded_later)
                        : activity.lastBody;
                Dialogs.showBasicDialog(activity, title, activity.body, 104, 17, activity);
                break;
            }
            // Only the exitPending flag changes; nothing else is touched.
            case 1: // exitPendingReset
                activity.exitPending = false;
                break;
            case 2: { // review prompt
                ReviewManager reviewManager = ReviewManager.instance;
                // forceShow alone is enough; otherwise all three checks must hold, because &&
                // binds tighter than ||. The checks are a launch count of at least
                // launchesUntilPrompt, and both stored times being past their day limits. Example:
                // with launchesUntilPrompt 10, twelve recorded launches pass the first check.
                // Missing preference entries read as 0.
                boolean meetsConditions = reviewManager != null && (reviewManager.forceShow
                        || reviewManager.appContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getInt("android_rate_launch_times", 0) >= reviewManager.launchesUntilPrompt
                        && ReviewManager.isDaysElapsed(reviewManager.appContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_install_date", 0L), reviewManager.daysUntilPrompt)
                        && ReviewManager.isDaysElapsed(reviewManager.appContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_remind_interval", 0L), reviewManager.remindInterval));
                if (meetsConditions) {
                    System.out.println("nilo ::: DTReviewManager-> hasMeetConditions");
                    ReviewManager manager = ReviewManager.instance;
                    // Throws NullPointerException if the shared instance was cleared after the
                    // check above.
                    Objects.requireNonNull(manager);
                    // A finishing activity gets no prompt.
                    if (!activity.isFinishing()) {
                        // The review flow is requested five seconds later, on a Handler bound to
                        // the Looper of the calling thread.
                        new Handler().postDelayed(() -> {
                            // Asks Play for the review flow; ShowDialogListener launches it.
                            com.google.android.play.core.review.ReviewManager playManager = ReviewManagerFactory.create(activity);
                            playManager.requestReviewFlow().addOnCompleteListener(new ShowDialogListener(manager, activity, playManager, null));
                        }, 5000L);
                    }
                } else {
                    System.out.println("nilo ::: DTReviewManager-> hasNotMeetConditions");
                }
                break;
            }
            default: { // queue alert
                Log.e("Q#_pusher_data", "inside run");
                // The message is formatted with the name of the visit held in the activity's
                // queue.
                activity.txtAlertMessage.setText(activity.getString(net.lorvabex.professionals.R.string.fmt_new_patient_joins_the_queue, activity.queue.visit.name));
                activity.showAlertBanner();
                AppConfig.getInstance().isUploading = true;
                // With looping off, the alert sound plays once.
                activity.alertPlayer.setLooping(false);
                activity.alertPlayer.start();
                break;
            }
        }
    }
}
