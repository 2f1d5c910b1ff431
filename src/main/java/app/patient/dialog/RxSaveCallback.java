/*
 * Handles the result of saving a prescription line from the add-medicine screen. The saved Rx is
 * parsed from the body and posted on the default EventBus inside an RxWrapper. The screen is then
 * popped off the back stack.
 */
package app.patient.dialog;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import api2.BaseApiClient;
import app.core.PreferenceStore;
import app.util.ToastUtils;
import holders.RxWrapper;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.models.Rx;

import org.json.JSONObject;

public final class RxSaveCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionAddMedicineFragment fragment;

    public RxSaveCallback(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        if (data.isEmpty()) {
            ToastUtils.showWarning(fragment.context, message);
            return;
        }
        try {
            JSONObject j = new JSONObject(data);
            Rx rx = PreferenceStore.getJsonMapper().fromJson(j.toString(), Rx.class);
            // Posting comes before popping. If parsing fails, neither happens and the screen stays
            // open.
            EventBus.getDefault().post(new RxWrapper(rx));
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
            // The error toast shows the exception's localized message.
            ToastUtils.showError(fragment.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(String message, String data) {
        Log.d("Q#_", message + " >|< " + data);
        ToastUtils.showError(fragment.context, message);
    }
}
