/*
 * Reacts to the online switch on the patient queue screen. Turning it on sends a request to the
 * doctors/online endpoint, with the result going to SetOnlineCallback, but only when the host's
 * toggleAllowed flag is already set. If the flag is not set, turning it on only sets the flag.
 * Turning it off sends no request and instead shows a confirmation dialog with the host as its
 * listener.
 */
package patientqueue;

import android.content.Context;
import android.widget.CompoundButton;

import api2.BaseApiClient;

import app.api.DoctorApi;
import app.api.ForwardingCallback9;

import dialogs.Dialogs;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import net.lorvabex.professionals.R;

public final class OnlineToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PatientQueueFragment host;

    public OnlineToggleListener(PatientQueueFragment patientQueueFragment) {
        this.host = patientQueueFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PatientQueueFragment patientQueueFragment = this.host;
        Intrinsics.checkNotNullParameter(patientQueueFragment, "this$0");
        // Example: with toggleAllowed false, turning the switch on makes no request and sets the
        // flag to true. The next turn-on then does send the request.
        if (z && patientQueueFragment.toggleAllowed) {
            BaseApiClient doctorApi = DoctorApi.getInstance(patientQueueFragment.context);
            SetOnlineCallback setOnlineCallback = new SetOnlineCallback(patientQueueFragment);
            // SetOnlineCallback is wrapped in ForwardingCallback9 before it is handed to
            // sendRequest.
            doctorApi.sendRequest(doctorApi.buildUrl("doctors/online"), 2, "AO", null, doctorApi.buildHeaders(doctorApi.getContext()), false, new ForwardingCallback9(setOnlineCallback));
        } else if (z) {
            patientQueueFragment.toggleAllowed = true;
        } else {
            HashMap hashMap = new HashMap();
            Integer valueOf = Integer.valueOf(R.id.tv_title);
            Context context = patientQueueFragment.context;
            // Each text is looked up only when context is non-null; otherwise null is stored for
            // that view id.
            hashMap.put(valueOf, context != null ? context.getString(R.string.dialog_become_offline) : null);
            Integer valueOf2 = Integer.valueOf(R.id.tv_description);
            Context context2 = patientQueueFragment.context;
            hashMap.put(valueOf2, context2 != null ? context2.getString(R.string.message_if_you_become_offline_you) : null);
            Integer valueOf3 = Integer.valueOf(R.id.btn_back_to_dashboard);
            Context context3 = patientQueueFragment.context;
            hashMap.put(valueOf3, context3 != null ? context3.getString(R.string.btn_confirm) : null);
            // The map pairs view ids in the dialog layout with their texts. The confirm and cancel
            // button ids are passed separately so the dialog can route their clicks to the host.
            Dialogs.showCustomLayoutDialog(patientQueueFragment.context, R.layout.dialog_visit_initialize_failed, patientQueueFragment, R.id.btn_back_to_dashboard, R.id.btn_cancel, hashMap);
        }
    }
}
