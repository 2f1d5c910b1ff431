package app.review;

/**
 * Notified when the review prompt flow has finished.
 */
public interface ReviewCallback {
    /**
     * Called once when the flow ends, whether it succeeded, failed or skipped.
     */
    void onFlowComplete();
}
