/*
 * Reacts to the request that marks the user offline. Success clears the AppConfig initialized
 * flag, refreshes the fragment's view and labels it Offline. Failure resets the availability
 * switch to the stored flag and shows the message as a toast.
 */
package patientqueue;

import api2.BaseApiClient;

import app.core.AppConfig;

import app.util.ToastUtils;

public final class SetOfflineCallback implements BaseApiClient.ApiCallback {
    public final PatientQueueFragment owner;

    public SetOfflineCallback(PatientQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(String message, String response) {
        AppConfig.getInstance().setInitialized(false);
        owner.showAppropriateView();
        owner.getBinding().txtAvailable.setText("Offline");
    }

    @Override
    public void onFailure(String message, String response) {
        owner.getBinding().switchAvailable.setChecked(AppConfig.getInstance().isInitialized());
        ToastUtils.showToast(owner.context, message);
    }
}
