package app.review;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Invoked when the {@link ReviewInfo} request completes; launches the review dialog.
 */
public final class ShowDialogListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;
    public final com.google.android.play.core.review.ReviewManager playManager;
    public final ReviewCallback callback;

    public ShowDialogListener(ReviewManager manager, Activity activity, com.google.android.play.core.review.ReviewManager playManager, ReviewCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.playManager = playManager;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // On failure the prompt is still marked shown and the callback fires. To the caller, a
        // failure ends the same way as a completed flow.
        if (task.isSuccessful()) {
            System.out.println("sam ::: DTReviewManager-> showDialog -> task isSuccessful");
            ReviewInfo realInfo = task.getResult();
            Task<Void> flowTask;
            // When no dialog is needed, the review manager hands back an already-completed task,
            // so StartReviewListener runs exactly as after a dialog.
            // Otherwise it opens the Play review dialog and completes the task when it closes.
            flowTask = playManager.launchReviewFlow(activity, realInfo);
            flowTask.addOnCompleteListener(new StartReviewListener(manager, callback));
        } else {
            System.out.println("sam ::: DTReviewManager-> showDialog -> task isFail");
            ReviewPrefs.markShown(manager.appContext);
            // callback is optional and may be null.
            if (callback != null) {
                callback.onFlowComplete();
            }
        }
    }
}
