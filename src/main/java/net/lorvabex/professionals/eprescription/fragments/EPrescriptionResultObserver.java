/*
 * One listener class serves several e-prescription screens, and each use decides which fragment
 * type it holds. onFragmentResult expects a NewEPrescriptionFragment and onError an
 * EPrescriptionPreviewFragment. onChanged picks by kind: 2 for NewEPrescriptionPatientInfo, 3 for
 * PatientAddBottomSheet, and any other value for ReferToFragment. The stored fragment is cast on
 * each call, so a callback used with the wrong fragment throws ClassCastException. onChanged maps
 * each ApiResource status, by its ordinal, to loading, success or error handling on that fragment.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import helpers.ArrayUtils;

import java.io.IOException;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelPatientResponse;

import app.network.api.NetworkHelper;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.patient.dialog.PatientAddBottomSheet;

import data.PatientInfoRepository;

import resource.ApiResource;

import models.ApiResponse;

import app.util.ToastUtils;

public final class EPrescriptionResultObserver implements NetworkHelper.ErrorCallback, FragmentResultListener, Observer {
    /**
     * Only onChanged reads this value; the constructor's tag parameter fills it.
     */
    public final int kind;
    public final Fragment fragment;

    public EPrescriptionResultObserver(Fragment fragment, int tag) {
        this.kind = tag;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment fragment = (net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment) this.fragment;
        // A missing key_patient still reaches bindPatient as null; only a non-null patient is
        // republished and refreshed.
        fragment.patient2 = (ModelPatient) result.getSerializable("key_patient");
        fragment.bindPatient(fragment.patient2);
        if (fragment.patient2 != null) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("key_patient", fragment.patient2);
            // The chosen patient is republished to the parent fragment manager under the 'Patient
            // From EPrescription' key before the refresh.
            fragment.getParentFragmentManager().setFragmentResult("Patient From EPrescription", bundle);
            fragment.patientPersonId = fragment.patient2.id;
            fragment.refreshPatient();
        }
    }

    @Override
    public final void onError(ResponseBody e, String message) {
        EPrescriptionPreviewFragment fragment = (EPrescriptionPreviewFragment) this.fragment;
        Log.e("Q#_e_pres_preview", "response error");
        // The loading indicator is dismissed before the error body is read.
        fragment.dismissLoadingSafely();
        try {
            // A 'message' field in the body wins over the passed message, and the passed one is
            // kept only if non-empty. For example, body {"message":"Invalid dose"} shows that
            // text, while body {} with an empty message shows the something-went-wrong string.
            JSONObject jObjError = new JSONObject(e.string());
            if (jObjError.has("message")) {
                message = jObjError.getString("message");
            } else if (null == message || message.isEmpty()) {
                message = fragment.context.getString(R.string
                .message_something_went_wrong_try_again_later);
            }
            ToastUtils.showError(fragment.context, message);
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
            Log.e("Q#_e_pres_preview", "response error try catch");
            ToastUtils.showError(fragment.context,
            fragment.context.getString(R.string.message_something_went_wrong_try_again_later));
        }
        // submitted is cleared after either toast path.
        fragment.submitted = false;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 2:
                net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionPatientInfo f = (net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionPatientInfo) this.fragment;
                ApiResource resource = (ApiResource) object;
                // Ordinal 0 binds the patient only when both the response and its patient are
                // non-null, and 1 and 3 toast the resource message. Ordinal 2 calls dismissLoading
                // rather than dismissLoadingSafely. Each matched ordinal ends the loading
                // indicator, and unmatched ones do nothing.
                switch (ArrayUtils.ordinal(resource.status)) {
                    case 0:
                        ModelPatientResponse patientResponse = (ModelPatientResponse) resource.data;
                        if (patientResponse != null) {
                            ModelPatient patient = patientResponse.getPatient();
                            if (patient != null) {
                                f.bindPatient(patient);
                            }
                        }
                        f.dismissLoadingSafely();
                        break;
                    case 1:
                    case 3:
                        Log.v("", String.valueOf(object));
                        ToastUtils.showError(f.requireContext(), resource.message);
                        f.dismissLoadingSafely();
                        break;
                    case 2:
                        f.dismissLoading();
                        break;
                    case 4:
                        f.dismissLoadingSafely();
                        break;
                }
                break;
            case 3:
                PatientAddBottomSheet fragment2 = (PatientAddBottomSheet) this.fragment;
                resource = (ApiResource) object;
                // For the bottom sheet, ordinal 2 shows loading, while 1, 3 and 4 hide it and
                // dismiss the dialog without notifying the listener.
                switch (ArrayUtils.ordinal(resource.status)) {
                    case 2:
                        fragment2.showLoading();
                        break;
                    case 1:
                    case 3:
                    case 4: {
                        fragment2.hideLoading();
                        Dialog dialog = fragment2.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        break;
                    }
                    case 0:
                        ApiResponse apiResponse = (ApiResponse) resource.data;
                        // With no ApiResponse, or no data inside it, nothing happens, not even
                        // hideLoading.
                        if (null != (apiResponse != null ? apiResponse.getData() : null)) {
                            fragment2.hideLoading();
                            Boolean b = ((ApiResponse) resource.data).getData().getSuccess();
                            // Success TRUE has two exits, and both return before the dismiss
                            // below. A set unusedFlag is consumed once, cancels the listener and
                            // dismisses the dialog; otherwise the patient update is queued.
                            if (Boolean.TRUE.equals(b)) {

                                if (fragment2.unusedFlag) {
                                    fragment2.unusedFlag = false;
                                    if (null != fragment2.listener) {
                                        fragment2.listener.onCancel();
                                    }
                                    Dialog dialog = fragment2.getDialog();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    return;
                                }
                                // The update needs the static selectedPatient and patientUserId;
                                // if either is null the method returns without dismissing.
                                // Integer.parseInt throws NumberFormatException when visitId is
                                // null or not a plain integer, such as 'V12'.
                                if (PatientAddBottomSheet.selectedPatient != null) {
                                    Number patientUserId = fragment2.patientUserId;
                                    if (patientUserId != null) {
                                        int intValue = patientUserId.intValue();
                                        ModelPatient selectedPatient = PatientAddBottomSheet.selectedPatient;
                                        int id = selectedPatient.id;
                                        int parseInt = Integer.parseInt(fragment2.visitId);
                                        PatientInfoRepository repository = fragment2.viewModel.repository;
                                        // The arguments are ordered user id, patient id, visit id.
                                        // For example, patientUserId 7, patient id 42 and visitId
                                        // '15' give updatePatient(7, 42, 15), which is passed to
                                        // the repository's executor.
                                        repository.executor.execute(repository.api.updatePatient(intValue, id, parseInt));
                                    }
                                }
                                return;
                            }

                            // A success flag of FALSE or null lands here: the listener receives
                            // resource.message and the dialog closes.
                            if (null != fragment2.listener) {
                                fragment2.listener.onSelect(resource.message);
                            }
                            Dialog dialog = fragment2.getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        }
                        break;
                }
                break;
            default:
                net.lorvabex.professionals.eprescription.fragments.ReferToFragment fragment = (net.lorvabex
                .professionals.eprescription.fragments.ReferToFragment) this.fragment;
                resource = ((ApiResource) object);
                switch (ArrayUtils.ordinal(resource.status)) {
                    // For referrals, every failure ordinal (1, 3 and 4) dismisses loading and
                    // toasts the resource message.
                    case 1:
                    case 3:
                    case 4:
                        fragment.dismissLoadingSafely();
                        ToastUtils.showError(fragment.context, ((ApiResource) object).message);
                        break;
                    case 0:
                        fragment.dismissLoadingSafely();
                        // A positive removeRequestState marks a pending removal. The referral
                        // fields are cleared, onCloseClicked is called, and the state is set to -1
                        // so a later success doesn't repeat this. A success with state 0 or -1
                        // only dismisses loading.
                        if (fragment.removeRequestState > 0) {
                            fragment.referRequest = null;
                            fragment.specialFee = null;
                            fragment.doctor = null;
                            fragment.specialty = null;
                            fragment.onCloseClicked();

                            fragment.removeRequestState = -1;
                        }
                        break;
                    case 2:
                        fragment.dismissLoading();
                        break;
                }
                break;
        }
    }
}
