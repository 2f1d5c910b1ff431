/*
 * Deletes the follow-up on the server when the compound button is checked, and does nothing when
 * it is unchecked. A check always sets previousNoChecked on the follow-up screen. It stops there
 * unless both followupRef and prescriptionRef are set. Otherwise it marks the screen as saving and
 * sends a JSON body with both refs to deleteFollowup, and FragmentObserver with kind 0 handles the
 * reply.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.widget.CompoundButton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.api.NetworkHelper;
import app.network.api.PrescriptionApi;

import org.json.JSONObject;

public final class FollowupCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    public final NewEPrescriptionFollowup followup;

    public FollowupCheckedListener(NewEPrescriptionFollowup newEPrescriptionFollowup) {
        this.followup = newEPrescriptionFollowup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        NewEPrescriptionFollowup newEPrescriptionFollowup = this.followup;
        if (bl) {
            // Set before the ref check, so it is recorded even when no request is sent.
            newEPrescriptionFollowup.previousNoChecked = true;
            if (newEPrescriptionFollowup.followupRef == null || newEPrescriptionFollowup.prescriptionRef == null) {
                return;
            }
            // isSaving is set here, before the request is queued.
            newEPrescriptionFollowup.isSaving = true;
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("ref", newEPrescriptionFollowup.followupRef);
                jSONObject.put("prescription_ref", newEPrescriptionFollowup.prescriptionRef);
            } catch (Exception exception) {
                // A failed put is only printed, so the request is still sent with whatever the
                // object holds.
                exception.printStackTrace();
            }
            MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
            String string2 = String.valueOf(jSONObject);
            RequestBody requestBody = RequestBody.Companion.create(string2, mediaType);
            NetworkHelper.enqueueNoBody(NetworkHelper.createClient(newEPrescriptionFollowup.context).create(PrescriptionApi.class).deleteFollowup(requestBody), new FragmentObserver(newEPrescriptionFollowup, 0));
        }
    }
}
