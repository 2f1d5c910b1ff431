package app.review;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import j7.PlayReviewManager;
import j7.ReviewInfo;
import j7.ReviewResultReceiver;

/**
 * Invoked when the {@link ReviewInfo} request completes; launches the review dialog.
 */
public final class ShowDialogListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;
    public final PlayReviewManager playManager;
    public final ReviewCallback callback;

    public ShowDialogListener(ReviewManager manager, Activity activity, PlayReviewManager playManager, ReviewCallback callback) {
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
            // When no dialog is needed, an already-completed task lets StartReviewListener run
            // exactly as after a dialog.
            if (realInfo.skipsDialog()) {
                flowTask = Tasks.forResult(null);
            } else {
                // Opens the Play review dialog; the receiver completes the task when it closes
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", realInfo.getConfirmationIntent());
                // Passes the activity's current system UI flags so the dialog window can match
                // them.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource<Void> source = new TaskCompletionSource<>();
                intent.putExtra("result_receiver", new ReviewResultReceiver(playManager.handler, source));
                activity.startActivity(intent);
                flowTask = source.getTask();
            }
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
