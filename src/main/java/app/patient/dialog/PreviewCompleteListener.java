package app.patient.dialog;

/**
 * Called when the preview has finished.
 */
public interface PreviewCompleteListener {
    void onDone2();
}
