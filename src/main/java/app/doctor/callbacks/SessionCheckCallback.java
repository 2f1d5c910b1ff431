/*
 * Handles success for PostConsultationFragment by clearing stored preferences and then, depending
 * on a saved flag, either opening the dashboard or first requesting the bank account status
 * through MembershipCheckCallback. Failures toast the message only when it is non-empty.
 */
package app.doctor.callbacks;

import api2.BaseApiClient;

import app.api.DoctorApi;
import app.core.PreferenceStore;
import app.util.ToastUtils;
public final class SessionCheckCallback implements BaseApiClient.ApiCallback{


    @Override
    public void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data,"data");
        PreferenceStore.clearPr(owner.context);
        // The flag "j" in the private preferences file "A" defaults to false, so when it was never
        // stored the bank account status request is made instead of opening the dashboard.
        if (!owner.context.getSharedPreferences("A", 0).getBoolean("j", false)) {
            DoctorApi.getInstance(owner.context).getBankAccountStatus(new MembershipCheckCallback(owner));
        } else {
            owner.openDashboard();
        }

    }

    @Override
    public void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message,"message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error,"error");
        if (!message.isEmpty()) {
            ToastUtils.showError(owner.context, message);
        }
    }

    public final PostConsultationFragment owner;

    public SessionCheckCallback(PostConsultationFragment conversationFragment) {
        owner =conversationFragment;
    }
}
