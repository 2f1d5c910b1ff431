/*
 * An API callback for PostConsultationFragment. On success it swaps the screen for a new patient
 * queue fragment; on failure it shows the failure message as a toast.
 */
package app.doctor.callbacks;

import api2.BaseApiClient;
import patientqueue.PatientQueueFragment;
import app.util.ToastUtils;
public final class ServiceCallback implements BaseApiClient.ApiCallback {
    public final PostConsultationFragment fragment;

    public ServiceCallback(PostConsultationFragment postConsultationFragment) {
        this.fragment = postConsultationFragment;
    }

    @Override
    public final void onSuccess(String message, String data) {
        this.fragment.replaceFragment(PatientQueueFragment.factory.get(), "X");
    }

    @Override
    public final void onFailure(String message, String error) {
        // An empty failure message shows nothing.
        if (message.length() == 0) {
            return;
        }
        ToastUtils.showToast(this.fragment.context, message);
    }
}
