/*
 * Adapts the Dialogs callback interface for the patient queue screen. The primary button closes
 * the current dialog and logs the host out. The secondary button opens the app rating prompt.
 */
package patientqueue;

import dialogs.Dialogs;

import rating.AppRatingHelper;

public final class DialogCallbackListener implements Dialogs.DialogCallback {
    public final PatientQueueFragment host;

    public DialogCallbackListener(PatientQueueFragment patientQueueFragment) {
        this.host = patientQueueFragment;
    }

    /**
     * The position argument is ignored here and in onExtraAction.
     */
    public final void onDismissConfirmed(int i) {
        // The current dialog is dismissed before logout runs.
        Dialogs.dismissCurrent();
        PatientQueueFragment patientQueueFragment = this.host;
        patientQueueFragment.logout();
    }

    public final void onExtraAction(int i) {
        PatientQueueFragment patientQueueFragment = this.host;
        PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
        AppRatingHelper.show(patientQueueFragment.context);
    }

    /** The dialog's primary button confirms. */
    @Override
    public void onPrimaryClick(int position) {
        onDismissConfirmed(position);
    }

    /** Its secondary button is the extra action. */
    @Override
    public void onSecondaryClick(int position) {
        onExtraAction(position);
    }
}
