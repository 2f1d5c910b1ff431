/*
 * Receives the generic-details response for the add-medicine screen. It keeps the raw body in
 * fragment.genericInfoCache and shows it in the generic details dialog, while a failure only shows
 * a warning toast.
 */
package app.patient.dialog;

import android.util.Log;

import api2.BaseApiClient;
import app.util.ToastUtils;
import dialogs.Dialogs;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;

public final class GenericDetailsCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionAddMedicineFragment fragment;

    public GenericDetailsCallback(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        // An empty body neither overwrites the cache nor opens the dialog.
        if (!data.isEmpty()) {
            fragment.genericInfoCache = data;
            Log.e("Q#_", "generic details showing from remote response");
            Dialogs.showGenericDetailsDialog(fragment.context, data);
        }
    }

    @Override
    public void onFailure(String message, String data) {
        ToastUtils.showWarning(fragment.context, message);
    }
}
