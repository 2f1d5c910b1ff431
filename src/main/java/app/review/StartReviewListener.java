/*
 * Ends the review flow: when the Play review task completes, it records the prompt as shown
 * through ReviewPrefs and then notifies the callback, if there is one.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class StartReviewListener implements OnCompleteListener<Void> {
    public final ReviewManager manager;
    public final ReviewCallback callback;

    public StartReviewListener(ReviewManager manager, ReviewCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Runs whether the review flow succeeded or not.
        System.out.println("sam ::: DTReviewManager-> startReview -> flow Complete");
        ReviewPrefs.markShown(manager.appContext);
        // The callback is optional, and a null one is skipped.
        if (callback != null) {
            callback.onFlowComplete();
        }
    }
}
