/*
 * Reacts to the request that marks the user online. Success sets the AppConfig initialized flag,
 * refreshes the fragment's view and labels it Online.
 */
package patientqueue;

import android.util.Log;

import api2.BaseApiClient;

import app.core.AppConfig;

import app.util.ToastUtils;

public final class SetOnlineCallback implements BaseApiClient.ApiCallback {
    public final PatientQueueFragment owner;

    public SetOnlineCallback(PatientQueueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(String message, String response) {
        AppConfig.getInstance().setInitialized(true);
        owner.showAppropriateView();
        Log.e("Q#_", "setUserOnline");
        owner.getBinding().txtAvailable.setText("Online");
    }

    @Override
    public void onFailure(String message, String response) {
        // The flag changes only on success, so resetting the switch to it undoes the user's
        // toggle; the message is then shown as a toast and logged.
        owner.getBinding().switchAvailable.setChecked(AppConfig.getInstance().isInitialized());
        ToastUtils.showToast(owner.context, message);
        Log.d("Q#_", "onError: " + message);
    }
}
