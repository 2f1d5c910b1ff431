/*
 * Fills every section of the prescription preview from a details response. The body's
 * "prescription" object supplies arrays for indications, diagnoses, advice, investigations, notes,
 * drugs and raw_contents, and each array is handed to a static binder on
 * EPrescriptionPreviewFragment. Follow-up and referral are optional objects. All sections are
 * bound in a fixed order inside one try block.
 */
package app.patient.dialog;

import android.util.Log;

import api2.BaseApiClient;
import app.util.ToastUtils;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionPreviewFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreviewDetailsCallback implements BaseApiClient.ApiCallback {
    public final EPrescriptionPreviewFragment fragment;

    public PreviewDetailsCallback(EPrescriptionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(String message, String data) {
        if (data.isEmpty()) {
            ToastUtils.showWarning(fragment.context, message);
            return;
        }
        // Any missing array key or parse error jumps to the catch and stops binding at that point.
        // For example, a body without "notes" leaves complaints, diagnoses, advice and
        // investigations bound, but notes, drugs, plan, follow-up and referral untouched.
        try {
            JSONObject response = new JSONObject(data);
            JSONObject json = response.getJSONObject("prescription");
            JSONArray complains = json.getJSONArray("indications");
            // The same binder serves four sections, and each call pairs an array with its own
            // adapter and root view.
            EPrescriptionPreviewFragment.bindIndications(fragment, complains, fragment.complainAdapter, fragment.clComplainRoot);

            JSONArray diagnoses = json.getJSONArray("diagnoses");
            EPrescriptionPreviewFragment.bindIndications(fragment, diagnoses, fragment.diagnosisAdapter, fragment.clDiagnosisRoot);

            // bind advice indications here
            JSONArray adviceIndication = json.getJSONArray("advice");
            EPrescriptionPreviewFragment.bindIndications(fragment, adviceIndication, fragment.adviceAdapter, fragment.clAdviceRoot);

            // bind investigation nodes here
            JSONArray investigationIndications = json.getJSONArray("investigations");
            EPrescriptionPreviewFragment.bindIndications(fragment, investigationIndications, fragment.investigationAdapter, fragment.clInvestigationRoot);

            // bind Notes here
            JSONArray investigationNotes = json.getJSONArray("notes");
            EPrescriptionPreviewFragment.bindInvestigationNotes(fragment, investigationNotes);

            JSONArray drugs = json.getJSONArray("drugs");
            EPrescriptionPreviewFragment.bindRx(fragment, drugs);
            JSONArray managementPlanObj = json.getJSONArray("raw_contents");
            EPrescriptionPreviewFragment.bindManagementPlan(fragment, managementPlanObj);
            // An absent key and an explicit JSON null both lead to bindFollowUp(null), so the
            // binder always runs. For example, "follow-up": null gives has true and isNull true.
            if (json.has("follow-up") && !json.isNull("follow-up")) {
                JSONObject followupObj = json.getJSONObject("follow-up");
                EPrescriptionPreviewFragment.bindFollowUp(fragment, followupObj);
            } else {
                EPrescriptionPreviewFragment.bindFollowUp(fragment, null);
            }
            // Logs the same test that picks the referral branch just below.
            Log.d("Q#_EPPF", "onSuccess: condition: " + (json.has("referring") && !json.isNull("referring")));
            if (json.has("referring") && !json.isNull("referring")) {
                JSONObject referring = json.getJSONObject("referring");
                EPrescriptionPreviewFragment.bindReferral(fragment, referring);
            } else {
                // As with follow-up, a missing or null referral still calls the binder, passing
                // null.
                EPrescriptionPreviewFragment.bindReferral(fragment, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message, String data) {
        Log.e("Q#_epres", data + " >|< " + message);
        ToastUtils.showError(fragment.context, message);
    }
}
