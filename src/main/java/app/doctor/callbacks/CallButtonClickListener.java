/*
 * One click listener class serves several PostConsultationFragment buttons; the action code given
 * at construction picks the handler. The handlers ask the server for pending prescriptions, start
 * an audio call or request call permissions, report a missed call, or submit the e-prescription.
 * Each reads its visit and call ids from the fragment at click time.
 */
package app.doctor.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.karumi.dexter.Dexter;

import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel;

import org.json.JSONObject;

import api2.BaseApiClient;

import app.api.DoctorApi;
import app.api.ForwardingCallback3;
import app.api.ValidatingCallback4;
import app.api.VisitCallApi;

import app.core.PreferenceStore;

import sip.SipConnectionRepository;

import patientqueue.AudioConnectionApi;

public final class CallButtonClickListener implements View.OnClickListener {
    public final int action;
    public final PostConsultationFragment owner;

    public CallButtonClickListener(PostConsultationFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 is pending prescriptions, 1 is call, 2 is missed call; any other code falls through to
        // submit.
        switch (action) {
            case 0:
                onPendingPrescriptionClick(owner, view);
                break;
            case 1:
                onCallClick(owner, view);
                break;
            case 2:
                onMissedCallClick(owner, view);
                break;
            default:
                onSubmitClick(owner, view);
                break;
        }
    }

    private static final void onPendingPrescriptionClick(PostConsultationFragment fragment, View view) {
        String prescriptionRef = PreferenceStore.getCachedPr(fragment.context);
        BaseApiClient client = DoctorApi.getInstance(fragment.context);
        int visitId = fragment.visitId;
        OtpVerifyCallback callback = new OtpVerifyCallback(fragment);
        // For visitId 42 the URL is the base built from "doctors/visits/" followed by
        // "42/prescriptions/pending".
        String url = client.buildUrl("doctors/visits/") + visitId + "/prescriptions/pending";
        JSONObject object;
        // A JSON body with prescription_ref is sent only when a cached reference exists; otherwise
        // the request goes out with a null body.
        if (prescriptionRef != null) {
            object = new JSONObject();
            try {
                object.put("prescription_ref", prescriptionRef);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            object = null;
        }
        client.sendRequest(url, 1, "CU", object, client.buildHeaders(client.getAccessToken()), true, new ForwardingCallback3(callback));
    }

    private static final void onCallClick(PostConsultationFragment fragment, View view) {
        Log.d(fragment.TAG, "initListeners: call click " + fragment.fromAudioCall);
        // Inside an audio call the call is started through the view model's repository, and the
        // return skips the permission check below.
        if (fragment.fromAudioCall) {
            fragment.hideLoading();
            Log.d(fragment.TAG, "initListeners: from audio call");
            PatientQueueViewModel viewModel = (PatientQueueViewModel) fragment.viewModelDelegate.getValue();
            int visitId = fragment.visitId;
            SipConnectionRepository repository = viewModel.repository;
            ((NetworkRequestHelper) repository.requestHelper).execute(((AudioConnectionApi) repository.api).initiateAudioCall(visitId));
            return;
        }
        // A detached fragment has no activity, so the click then does nothing.
        if (fragment.getActivity() != null) {
            // Camera, microphone and audio-setting permissions are checked together, and
            // PermissionsListener gets the outcome.
            Dexter.withActivity(fragment.getActivity()).withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS").withListener(new PermissionsListener(fragment)).check();
        }
    }

    private static final void onMissedCallClick(PostConsultationFragment fragment, View view) {
        Context context = fragment.context;
        // lazily creates the shared client
        if (VisitCallApi.instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each creating a VisitCallApi.
            synchronized (VisitCallApi.class) {
                if (VisitCallApi.instance == null) {
                    VisitCallApi.instance = new VisitCallApi(context);
                }
            }
        }
        BaseApiClient api = VisitCallApi.instance;
        // The shared client is handed this fragment's context on every click, since it may have
        // been created with another one.
        api.setContext(context);
        BaseApiClient client = VisitCallApi.instance;
        if (client != null) {
            String visitId = String.valueOf(fragment.visitId);
            String consultationId = String.valueOf(fragment.consultationId);
            ServiceCallback callback = new ServiceCallback(fragment);
            // With visitId 42 and consultationId 7 the path ends in
            // "visits/42/calls/7/missed/visit"; ServiceCallback handles the reply through
            // ValidatingCallback4.
            client.sendRequest(client.buildUrl("visits/") + visitId + "/calls/" + consultationId + "/missed/visit",
                    1, "CN", null, client.buildHeaders(client.getAccessToken()), true, new ValidatingCallback4(callback));
        }
    }

    private static final void onSubmitClick(PostConsultationFragment fragment, View view) {
        fragment.submitEPrescription();
    }
}
