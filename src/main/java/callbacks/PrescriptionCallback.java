package callbacks;

/**
 * Told the outcome of creating a prescription: the new prescription_ref, or a message to show.
 */
public interface PrescriptionCallback {
    void onPrescriptionInitialized(String prescriptionRef);

    void showToast(String message);
}
