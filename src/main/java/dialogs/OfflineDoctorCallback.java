/*
 * Handles the reply to a notify request made from OfflineDoctorDialog. A success shows the server
 * text and flips the dialog's notify flag, while a failure only shows the error.
 */
package dialogs;

import api2.BaseApiClient;
import app.util.ToastUtils;
import net.lorvabex.professionals.ui.dialogs.OfflineDoctorDialog;

public final class OfflineDoctorCallback implements BaseApiClient.ApiCallback {
    public final OfflineDoctorDialog dialog;

    /* Constructor
     * */
    public OfflineDoctorCallback(OfflineDoctorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(String response, String button) {
        // Alert
        if (response != null && !response.isEmpty()) {
            ToastUtils.showSuccess(this.dialog.context, response);
        }

        // update state
        this.dialog.notifyEnabled = !dialog.notifyEnabled;

        // Runs after notifyEnabled is flipped on every success, including one with an empty
        // response, so the button reflects the new state.
        dialog.updateNotifyButton();
    }

    @Override
    public final void onFailure(String statusCode, String message) {
        // On failure notifyEnabled is left as it was.
        if (message != null && !message.isEmpty()) {
            ToastUtils.showError(this.dialog.context, message);
        }
    }
}
