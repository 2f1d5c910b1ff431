package app.patientinfo.dialog;

/**
 * PrescriptionFormBaseFragment under the name the duration listeners call it by, for Kotlin's
 * default-argument form of updateAddButtonState (the compiler's own is hidden from Java): bit 0 of
 * the mask means buy was left out, which then is true.
 */
public final class BaseDurationFragment {
    private BaseDurationFragment() {
    }

    public static void updateAddButtonState$default(PrescriptionFormBaseFragment fragment, Boolean buy, int mask, Object marker) {
        fragment.updateAddButtonState((mask & 1) != 0 ? Boolean.TRUE : buy);
    }
}
