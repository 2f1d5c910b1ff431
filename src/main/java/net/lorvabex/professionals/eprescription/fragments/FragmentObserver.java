/*
 * Routes network and LiveData results back into the e-prescription screens. Each FragmentObserver
 * holds one fragment and an integer id. onResult handles a followup-removal response and
 * onSuccess3 handles a prescription submission. onChanged picks a branch by observerId and casts
 * the held fragment to the type that branch expects, and the emitted value to EndCall or
 * ApiResource. Each branch writes results straight into the fragment's fields and views and
 * toggles loaders and toasts, so the id given at construction must match the fragment type or the
 * cast fails.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.imageview.ShapeableImageView;

import app.adapters3.DepartmentAdapter;

import app.api.VisitCallApi;

import app.network.api.NetworkHelper;

import app.call.model.EndCall;

import api2.BaseApiClient;

import app.core.PreferenceStore;

import galteren.DashboardViewModel;

import enums.EnumUtils;


import okhttp3.ResponseBody;

import app.common.GlideImageLoader;

import retrofit2.Response;

import app.patient.dialog.EPrescriptionTabFragment;
import app.patient.dialog.PatientAddBottomSheet;
import app.patient.dialog.PrescriptionActionCallback;
import app.patient.dialog.SpecialistByDepartmentFragment;

import app.refer.flow.PrescriptionViewModel;

import resource.ApiResource;

import com.google.gson.internal.LinkedTreeMap;



import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.ModelDoctorPermissions;
import net.lorvabex.professionals.eprescription.models.ModelDoctorPermissionsResponse;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientResponse;
import net.lorvabex.professionals.eprescription.models.ModelSpecialtiesResponse;
import net.lorvabex.professionals.eprescription.models.StatusMessage;
import net.lorvabex.professionals.models.Icon;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelInvestigationNoteResponse;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelSpecialFee;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Implements three callback interfaces so one object can be passed to NetworkHelper calls and to
 * LiveData alike. Which interface method fires decides which fragment type is assumed.
 */
public final class FragmentObserver implements NetworkHelper.ResponseCallback, NetworkHelper.SuccessCallback, Observer {
    /**
     * Selects the onChanged branch: 2 to 6 pick specific fragments, and any other value falls
     * through to the specialist list branch. onResult and onSuccess3 never read it.
     */
    public final int observerId;
    /**
     * The screen whose fields and views the callbacks write to. It is cast to a concrete fragment
     * type per callback or branch, so it must be the type that path expects.
     */
    public final Fragment fragment;

    /**
     * Handles the reply to a followup removal and assumes the held fragment is a
     * NewEPrescriptionFollowup. Only status 200 counts as success, so any other code, including
     * other 2xx codes, takes the failure path. A null response takes a third path with the same
     * effect but no server message. Every path clears isSaving so another save can start.
     */
    @Override
    public final void onResult(Response<ResponseBody> httpResponse) {
        NewEPrescriptionFollowup newEPrescriptionFollowup = (NewEPrescriptionFollowup) this.fragment;
        if (httpResponse != null && httpResponse.code() == 200) {
            Log.e("Q#_epres", "remove followup success on NewEPrescriptionFollowup.removeFollowupFromPrescription => "
                    + httpResponse.message());
            // Success drops the stored followup reference, so the fragment no longer holds a
            // followup to remove.
            newEPrescriptionFollowup.followupRef = null;
            String string;
            // The body is read once and parsed as a StatusMessage. A missing body or unparsable
            // JSON throws into the catch, which falls back to the generic success text, so the
            // toast always gets a message.
            try {
                string = PreferenceStore.getJsonMapper().fromJson(httpResponse.body().string(), StatusMessage.class).getMessage();
            } catch (Exception e2) {
                e2.printStackTrace();
                string = newEPrescriptionFollowup.context.getString(R.string.message_successfully_removed);
            }
            ToastUtils.showSuccess(newEPrescriptionFollowup.context, string);
            // Hiding the days group and blanking followupDuration return the followup input to its
            // empty state.
            newEPrescriptionFollowup.followupDaysGroup.setVisibility(View.GONE);
            newEPrescriptionFollowup.followupDuration = "";
            newEPrescriptionFollowup.isSaving = false;
        } else if (httpResponse != null) {
            // On failure the Yes button is checked again, putting the toggle back in line with the
            // followup that still exists.
            newEPrescriptionFollowup.btnYes.setChecked(true);
            Context context = newEPrescriptionFollowup.context;
            ToastUtils.showError(context, context.getString(R.string.message_failed_to_remove));
            Log.e("Q#_epres", new StringBuilder()
                    .append("NewEPrescriptionFollowup.removeFollowupFromPrescription failed to remove => ").append(httpResponse.message())
                    .toString());
            newEPrescriptionFollowup.isSaving = false;
        } else {
            newEPrescriptionFollowup.btnYes.setChecked(true);
            Context context = newEPrescriptionFollowup.context;
            ToastUtils.showError(context, context.getString(R.string.message_failed_to_remove));
            Log.e("Q#_epres", "NewEPrescriptionFollowup.removeFollowupFromPrescription failed to remove");
            newEPrescriptionFollowup.isSaving = false;
        }
    }

    @Override
    public final void onSuccess3(LinkedTreeMap result) {
        // Success callback for submitting a prescription; assumes the held fragment is an
        // EPrescriptionPreviewFragment. A null result (the request failed after its retry) only
        // hides the loading dialog.
        EPrescriptionPreviewFragment ePrescriptionPreviewFragment = (EPrescriptionPreviewFragment) this.fragment;
        if (result == null) {
            ePrescriptionPreviewFragment.hideLoading();
        } else {
            // The store is cleared through PreferenceStore.clearPr and submitted is reset before
            // the host activity is told anything.
            PreferenceStore.clearPr(ePrescriptionPreviewFragment.context);
            ePrescriptionPreviewFragment.submitted = false;
            ePrescriptionPreviewFragment.hideLoading();
            // getActivity is null once the fragment is detached, and then the callback stops after
            // hiding the loader. Otherwise the host is cast to DashboardActivity, told the
            // prescription was submitted, and asked to start DashboardActivity with the arguments
            // given here.
            if (ePrescriptionPreviewFragment.getActivity() != null) {
                ((DashboardActivity) ePrescriptionPreviewFragment.getActivity()).onPrescriptionSubmitted();

                ((DashboardActivity) ePrescriptionPreviewFragment.getActivity()).startActivityWithDashboardScreen(DashboardActivity.class, 1, "dashboard_activity_initial_screen", "X");
            }
        }
    }

    /**
     * Dispatches a LiveData emission by observerId. Each branch casts both the fragment and the
     * emitted value, so the id, the fragment type and the LiveData value type must agree.
     * ApiResource branches switch on the status ordinal read through EnumUtils.ordinal; each
     * ordinal maps to showing or hiding a loader plus branch-specific work.
     */
    @Override
    public final void onChanged(Object obj) {
        int i2 = this.observerId;
        Fragment fragment = this.fragment;
        switch (i2) {
            case 2: {
                // Id 2 reacts to the call-end state of the e-prescription tab.
                EPrescriptionTabFragment ePrescriptionTabFragment = (EPrescriptionTabFragment) fragment;
                EndCall endCallState = (EndCall) obj;
                // Objects.equals against Boolean.TRUE treats a null flag as not ended. Both flags
                // true closes the call on the server, and only the patient flag true submits the
                // prescription instead. Only the doctor flag true, or neither flag, does nothing.
                if (Objects.equals(endCallState.getDoctorEnd(), Boolean.TRUE) && Objects.equals(endCallState.getPatientEnd(), Boolean.TRUE)) {
                    Log.d("EPrescriptionTab", "initObserversend: Doctor cancel");
                    DashboardViewModel callViewModel = ePrescriptionTabFragment.callViewModel;
                    if (callViewModel != null) {
                        // Both acting branches clear the registration state before sending their
                        // request, and skip that step when the view model is null.
                        callViewModel.clearRegistrationState();
                    }
                    // The visit id is passed to finishCall as text.
                    String visitIdValue = String.valueOf(ePrescriptionTabFragment.visitId);
                    String callIdValue = ePrescriptionTabFragment.callId;
                    Context context = ePrescriptionTabFragment.context;
                    // lazily create the shared API instance
                    if (VisitCallApi.instance == null) {
                        synchronized (VisitCallApi.class) {
                            if (VisitCallApi.instance == null) {
                                VisitCallApi.instance = new VisitCallApi(context);
                            }
                        }
                    }
                    BaseApiClient apiClient = VisitCallApi.instance;
                    // The shared instance may have been built with an earlier context, so the
                    // current fragment's context is set on every call.
                    apiClient.updateContext(context);
                    VisitCallApi visitCallApi = VisitCallApi.instance;
                    if (visitCallApi != null) {
                        // PrescriptionActionCallback receives the finishCall result together with
                        // a reference to this tab fragment.
                        visitCallApi.finishCall(visitIdValue, callIdValue, new PrescriptionActionCallback(ePrescriptionTabFragment));
                    }
                } else if (Objects.equals(endCallState.getPatientEnd(), Boolean.TRUE)) {
                    Log.d("EPrescriptionTab", "initObserversend: patient end cancel");
                    DashboardViewModel callViewModel2 = ePrescriptionTabFragment.callViewModel;
                    if (callViewModel2 != null) {
                        callViewModel2.clearRegistrationState();
                    }
                    // Passes false to submitPrescriptionRequest when only the patient has ended
                    // the call.
                    ePrescriptionTabFragment.submitPrescriptionRequest(false);
                }
                return;
            }
            case 3: {
                // Id 3 turns the doctor's permission sections into visible prescription
                // containers.
                NewEPrescriptionFragment newEPrescriptionFragment = (NewEPrescriptionFragment) fragment;
                ApiResource apiResource = (ApiResource) obj;
                switch (EnumUtils.ordinal(apiResource.status)) {
                    case 0:
                        if (apiResource.data != null) {
                            Log.d("Q#_NEPF",
                                    new StringBuilder("initObserver: success:")
                                    .append(((ModelDoctorPermissionsResponse) apiResource.data).getPermissions().size()).toString());
                            // Each section named in the permissions list makes one container
                            // visible, and unknown names are skipped. No container is hidden here,
                            // so visibility only grows across emissions. For example, a list
                            // holding diagnosis and advice shows containerDiagnosis and
                            // containerAdvice and leaves the rest as they were.
                            for (ModelDoctorPermissions permissions : ((ModelDoctorPermissionsResponse) apiResource.data)
                                    .getPermissions()) {
                                String section = permissions.getSection();
                                Log.d("Q#_NEPF", "initView: section:" + section + "   visibility:0");
                                switch (section) {
                                    case "raw_content":
                                        newEPrescriptionFragment.containerManagementPlan.setVisibility(View.VISIBLE);
                                        break;
                                    case "advice":
                                        newEPrescriptionFragment.containerAdvice.setVisibility(View.VISIBLE);
                                        break;
                                    case "referring":
                                        newEPrescriptionFragment.containerReferTo.setVisibility(View.VISIBLE);
                                        break;
                                    case "indication":
                                        newEPrescriptionFragment.containerChiefComplaint.setVisibility(View.VISIBLE);
                                        break;
                                    case "rx_allopathy":
                                        newEPrescriptionFragment.containerRx.setVisibility(View.VISIBLE);
                                        break;
                                    case "investigation":
                                        newEPrescriptionFragment.containerInvestigation.setVisibility(View.VISIBLE);
                                        break;
                                    case "diagnosis":
                                        newEPrescriptionFragment.containerDiagnosis.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // The loader is hidden after ordinal 0 even when data is null, so a result
                        // without a body still ends loading.
                        newEPrescriptionFragment.hideLoading();
                        return;
                    case 1:
                        newEPrescriptionFragment.hideLoading();
                        // Ordinal 1 only logs the message and hides the loader; no toast is shown
                        // to the user.
                        Log.d("ePrescription: ", "error:$ " + apiResource.message);
                        return;
                    case 2:
                        Log.d("ePrescription", "loading...");
                        newEPrescriptionFragment.showLoading();
                        return;
                    // Ordinals 3 and 4 only hide the loader, with no message.
                    case 3:
                    case 4:
                        newEPrescriptionFragment.hideLoading();
                        return;
                    default:
                        return;
                }
            }
            case 4: {
                // Id 4 receives the investigation note for the fragment.
                NewEPrescriptionInvestigation newEPrescriptionInvestigation = (NewEPrescriptionInvestigation) fragment;
                ApiResource apiResource = (ApiResource) obj;
                switch (EnumUtils.ordinal(apiResource.status)) {
                    case 0:
                        // Content and ref are stored before showInvestigationNote runs, so it sees
                        // the new values. This ordinal reads the note from data without a null
                        // check, so it expects data with a note present.
                        newEPrescriptionInvestigation.noteText = ((ModelInvestigationNoteResponse) apiResource.data).getNote().getContent();
                        newEPrescriptionInvestigation.noteRef = ((ModelInvestigationNoteResponse) apiResource.data).getNote().getRef();
                        newEPrescriptionInvestigation.showInvestigationNote();
                        newEPrescriptionInvestigation.hideLoading();
                        return;
                    case 1:
                    case 3:
                    case 4:
                        newEPrescriptionInvestigation.hideLoading();
                        return;
                    case 2:
                        newEPrescriptionInvestigation.showLoading();
                        return;
                    default:
                        return;
                }
            }
            case 5: {
                // Id 5 finishes adding a patient from the bottom sheet.
                PatientAddBottomSheet patientAddBottomSheet = (PatientAddBottomSheet) fragment;
                ApiResource apiResource = (ApiResource) obj;
                // log the status line by line, in chunks of at most 10000 characters
                String statusName = String.valueOf(apiResource.status);
                int length = statusName.length();
                int start = 0;
                // Each pass finds the next newline, logs that line in slices of up to 10000
                // characters, then steps past the newline. For a 25000-character status with no
                // newline, the slices cover 0 to 10000, 10000 to 20000 and 20000 to 25000, then
                // start becomes 25001 and the loop ends. For LOAD, newline, X it logs LOAD and
                // then X, and never the newline itself.
                while (start < length) {
                    int lineEnd = statusName.indexOf('\n', start);
                    if (lineEnd == -1) {
                        lineEnd = length;
                    }
                    while (true) {
                        int min = Math.min(lineEnd, start + 10000);
                        String substring = statusName.substring(start, min);
                        Log.d("PatientAdd", substring);
                        // When a slice reaches the line end, start moves one past it to skip the
                        // newline; otherwise the next slice begins where this one stopped.
                        if (min >= lineEnd) {
                            start = min + 1;
                            break;
                        }
                        start = min;
                    }
                }
                switch (EnumUtils.ordinal(apiResource.status)) {
                    case 0:
                        // selectedPatient is a static field on PatientAddBottomSheet, so it is
                        // shared across instances. It gets the visit id before it is published.
                        ModelPatient selectedPatient = PatientAddBottomSheet.selectedPatient;
                        if (selectedPatient != null) {
                            // Integer.parseInt requires visitId to hold a decimal integer;
                            // anything else throws NumberFormatException.
                            selectedPatient.visitId = Integer.parseInt(patientAddBottomSheet.visitId);
                        }
                        ((PrescriptionViewModel) patientAddBottomSheet.viewModelLazy.getValue()).patient.setValue(PatientAddBottomSheet.selectedPatient);
                        // The same patient goes to the shared view model and, as a Serializable
                        // under key_patient, to the parent fragment manager's observePatient
                        // result. Both happen before the static field is cleared, so listeners
                        // receive the patient rather than null.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("key_patient", PatientAddBottomSheet.selectedPatient);
                        patientAddBottomSheet.getParentFragmentManager().setFragmentResult("observePatient", bundle);
                        PatientAddBottomSheet.selectedPatient = null;
                        patientAddBottomSheet.hideProgress();
                        // DialogFragment.getDialog can return null, so the sheet is dismissed only
                        // when a dialog exists.
                        Dialog dialog = patientAddBottomSheet.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return;
                    // Ordinals 1 and 4 toast the resource message and ordinal 3 closes quietly;
                    // all three hide progress and dismiss the sheet.
                    case 1:
                        ToastUtils.showError(patientAddBottomSheet.requireContext(), apiResource.message);
                        patientAddBottomSheet.hideProgress();
                        Dialog dialog2 = patientAddBottomSheet.getDialog();
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        return;
                    case 2:
                        patientAddBottomSheet.showProgress();
                        return;
                    case 3:
                        patientAddBottomSheet.hideProgress();
                        Dialog dialog3 = patientAddBottomSheet.getDialog();
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        return;
                    case 4:
                        ToastUtils.showError(patientAddBottomSheet.requireContext(), apiResource.message);
                        patientAddBottomSheet.hideProgress();
                        Dialog dialog4 = patientAddBottomSheet.getDialog();
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        return;
                    default:
                        return;
                }
            }
            case 6: {
                // Id 6 shows the outcome of a referral request on the refer screen.
                ReferToFragment referToFragment = (ReferToFragment) fragment;
                ApiResource apiResource2 = (ApiResource) obj;
                switch (EnumUtils.ordinal(apiResource2.status)) {
                    case 0:
                        referToFragment.hideLoading();
                        ModelReferPatientResponse modelReferPatientResponse2 = (ModelReferPatientResponse) apiResource2.data;
                        // The card is built only when the response carries a refer result. Null
                        // data or a null inner result skips straight to return, with the loader
                        // already hidden.
                        if ((modelReferPatientResponse2 != null ? modelReferPatientResponse2.getReferPatientResponse() : null) != null) {
                            referToFragment.referRequest = ((ModelReferPatientResponse) apiResource2.data).getReferPatientResponse();
                            // The referral card is chosen by referType ordinal: 0 shows the
                            // special-fee campaign, 1 the specialty, 2 the doctor and 3 an
                            // external referral.
                            switch (EnumUtils.ordinal(referToFragment.referType)) {
                                case 0: {
                                    ModelSpecialFee referredCampaign = referToFragment.specialFee;
                                    referToFragment.referType = ReferToFragment.ReferType.CAMPAIGN;
                                    // The campaign card reuses the doctor card views. The
                                    // refer-now controls and close button are hidden; the
                                    // referred-to label, card group and image are shown. The card
                                    // carries the campaign image, its title, and a fixed string in
                                    // place of a specialty.
                                    Group group = referToFragment.groupReferNow;
                                    group.setVisibility(View.GONE);
                                    Context context = referToFragment.context;
                                    ShapeableImageView shapeableImageView = referToFragment.ivDoctor;
                                    GlideImageLoader.loadImage(context, shapeableImageView, referredCampaign.imagePath);
                                    TextView textView = referToFragment.tvDoctorName;
                                    textView.setText(referredCampaign.title);
                                    TextView textView2 = referToFragment.tvDocSpecialty;
                                    textView2.setText(referToFragment.context.getString(R.string.label_doctime));
                                    View view = referToFragment.tvLabelThisPatientIsBeingReferredTo;
                                    view.setVisibility(View.VISIBLE);
                                    ImageView imageView = referToFragment.ivClose;
                                    imageView.setVisibility(View.GONE);
                                    Group group2 = referToFragment.groupReferToDoctimeDoc;
                                    group2.setVisibility(View.VISIBLE);
                                    View view2 = referToFragment.ivDoctor;
                                    view2.setVisibility(View.VISIBLE);
                                    ModelReferPatientRequestBody modelReferPatientRequestBody = referToFragment.referRequest;
                                    String referredNote = modelReferPatientRequestBody != null ? modelReferPatientRequestBody.getReferredNote() : null;
                                    // An empty or missing note shows the note group and labels the
                                    // button as add note. Otherwise the note text shows, for
                                    // example Note: Check BP for a note of Check BP, and the
                                    // button reads as refer.
                                    if (referredNote == null || referredNote.length() == 0) {
                                        Group group3 = referToFragment.groupNote;
                                        group3.setVisibility(View.VISIBLE);
                                        TextView textView3 = referToFragment.btnAddRefer;
                                        textView3.setText(referToFragment.getString(R.string.label_add_note));
                                        View view3 = referToFragment.tvNote;
                                        view3.setVisibility(View.GONE);
                                    } else {
                                        Group group4 = referToFragment.groupNote;
                                        group4.setVisibility(View.GONE);
                                        View view4 = referToFragment.tvNote;
                                        view4.setVisibility(View.VISIBLE);
                                        TextView textView4 = referToFragment.tvNote;
                                        StringBuilder builder = new StringBuilder().append("Note: ");
                                        ModelReferPatientRequestBody modelReferPatientRequestBody2 = referToFragment.referRequest;
                                        textView4.setText((builder.append(modelReferPatientRequestBody2 != null ? modelReferPatientRequestBody2.getReferredNote() : null)
                                                .toString()));
                                        TextView textView5 = referToFragment.btnAddRefer;
                                        textView5.setText(referToFragment.getString(R.string.btn_refer));
                                    }
                                    break;
                                }
                                case 1: {
                                    ModelSpecialty modelSpecialty = referToFragment.specialty;
                                    String str2 = modelSpecialty.name;
                                    Icon image = modelSpecialty.getImage();
                                    // showReferredSpecialty draws the specialty card from the name
                                    // and the image src, which is null when the specialty has no
                                    // image.
                                    referToFragment.showReferredSpecialty(str2, image != null ? image.getSrc() : null);
                                    break;
                                }
                                case 2: {
                                    ModelDoctor modelDoctor = referToFragment.doctor;
                                    // The doctor card fills the same views as the campaign card,
                                    // using the doctor's photo and name. Specialty names are
                                    // joined by a comma and a space, so Cardiology and Medicine
                                    // show as Cardiology, Medicine.
                                    referToFragment.referType = ReferToFragment.ReferType.DOCTOR;
                                    Group group = referToFragment.groupReferNow;
                                    group.setVisibility(View.GONE);
                                    Context context = referToFragment.context;
                                    ShapeableImageView shapeableImageView = referToFragment.ivDoctor;
                                    GlideImageLoader.loadImage(context, shapeableImageView, modelDoctor.user.photo);
                                    TextView textView = referToFragment.tvDoctorName;
                                    textView.setText(modelDoctor.user.name);
                                    TextView textView2 = referToFragment.tvDocSpecialty;
                                    textView2.setText(TextUtils.join(", ", modelDoctor.specialityNames));
                                    View view = referToFragment.tvLabelThisPatientIsBeingReferredTo;
                                    view.setVisibility(View.VISIBLE);
                                    ImageView imageView = referToFragment.ivClose;
                                    imageView.setVisibility(View.GONE);
                                    Group group2 = referToFragment.groupReferToDoctimeDoc;
                                    group2.setVisibility(View.VISIBLE);
                                    View view2 = referToFragment.ivDoctor;
                                    view2.setVisibility(View.VISIBLE);
                                    ModelReferPatientRequestBody modelReferPatientRequestBody = referToFragment.referRequest;
                                    String str = modelReferPatientRequestBody != null ? modelReferPatientRequestBody.getReferredNote() : null;
                                    // Follows the same note rule as the campaign card, toggling
                                    // the note group, note text and button label.
                                    if (str == null || str.length() == 0) {
                                        Group group3 = referToFragment.groupNote;
                                        group3.setVisibility(View.VISIBLE);
                                        View view3 = referToFragment.tvNote;
                                        view3.setVisibility(View.GONE);
                                        TextView textView3 = referToFragment.btnAddRefer;
                                        textView3.setText(referToFragment.getString(R.string.label_add_note));
                                    } else {
                                        Group group4 = referToFragment.groupNote;
                                        group4.setVisibility(View.GONE);
                                        View view4 = referToFragment.tvNote;
                                        view4.setVisibility(View.VISIBLE);
                                        TextView textView4 = referToFragment.tvNote;
                                        StringBuilder builder = new StringBuilder().append("Note: ");
                                        ModelReferPatientRequestBody modelReferPatientRequestBody2 = referToFragment.referRequest;
                                        textView4.setText((builder.append(modelReferPatientRequestBody2 != null ? modelReferPatientRequestBody2.getReferredNote() : null)
                                                .toString()));
                                        TextView textView5 = referToFragment.btnAddRefer;
                                        textView5.setText(referToFragment.getString(R.string.btn_refer));
                                    }
                                    break;
                                }
                                case 3:
                                    referToFragment.showExternalReferral();
                                    break;
                                default:
                                    break;
                            }
                            ((ModelReferPatientResponse) apiResource2.data).setReferPatientResponse(null);
                            // The hospital name and note inputs are emptied once the referral is
                            // shown, so the form starts blank for the next one.
                            TextView textView6 = referToFragment.etDoctorHospitalName;
                            textView6.setText("");
                            TextView textView7 = referToFragment.etReferNote;
                            textView7.setText("");
                        }
                        return;
                    case 1:
                        referToFragment.hideLoading();
                        ToastUtils.showError(referToFragment.context, apiResource2.message);
                        return;
                    case 2:
                        referToFragment.showLoading();
                        return;
                    case 3:
                        referToFragment.hideLoading();
                        return;
                    case 4:
                        referToFragment.hideLoading();
                        return;
                    default:
                        return;
                }
            }
            default: {
                // Any id other than 2 to 6 lands here, so ids such as 0 or 1 are treated as the
                // specialist-by-department observer.
                SpecialistByDepartmentFragment specialistByDepartmentFragment = (SpecialistByDepartmentFragment) fragment;
                ApiResource apiResource3 = (ApiResource) obj;
                switch (EnumUtils.ordinal(apiResource3.status)) {
                    case 0: {
                        specialistByDepartmentFragment.hideLoader();
                        ModelSpecialtiesResponse modelSpecialtiesResponse = (ModelSpecialtiesResponse) apiResource3.data;
                        List<ModelSpecialty> specialty = modelSpecialtiesResponse != null ? modelSpecialtiesResponse.getSpecialty() : null;
                        // A null or empty list leaves the adapter as it was, while the loader is
                        // hidden either way.
                        if (specialty != null && !specialty.isEmpty()) {
                            DepartmentAdapter adapter = specialistByDepartmentFragment.adapter;
                            if (adapter != null) {
                                ModelSpecialtiesResponse modelSpecialtiesResponse2 = (ModelSpecialtiesResponse) apiResource3.data;
                                List<ModelSpecialty> specialties = modelSpecialtiesResponse2 != null ? modelSpecialtiesResponse2.getSpecialty() : null;
                                // items is refilled in place with the new specialties, and
                                // notifyDataSetChanged redraws the whole list.
                                adapter.items.clear();
                                adapter.items.addAll(specialties);
                                adapter.notifyDataSetChanged();
                            }
                            DepartmentAdapter adapter2 = specialistByDepartmentFragment.adapter;
                            if (adapter2 != null) {
                                (adapter2.allSpecialties = new ArrayList<>()).clear();
                                ArrayList<ModelSpecialty> allSpecialties = adapter2.allSpecialties;
                                allSpecialties.addAll(adapter2.items);
                            }
                        }
                        return;
                    }
                    // Ordinals 1, 3 and 4 all hide the loader and toast the resource message.
                    case 1:
                    case 3:
                    case 4:
                        specialistByDepartmentFragment.hideLoader();
                        ToastUtils.showError(specialistByDepartmentFragment.context, apiResource3.message);
                        return;
                    case 2:
                        specialistByDepartmentFragment.showLoader();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Stores the fragment the callbacks write to and the id that picks the onChanged branch. Both
     * are final, so an instance always serves the same fragment and branch.
     */
    public FragmentObserver(Fragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }
}
