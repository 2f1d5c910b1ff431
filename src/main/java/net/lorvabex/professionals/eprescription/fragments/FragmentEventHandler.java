/*
 * Routes three kinds of fragment callbacks into screens of the e-prescription and referral flows:
 * a refer-to choice arriving as a fragment result, rich-text edits of a management plan, and
 * LiveData updates carrying ApiResource values. One handler holds one fragment plus a kind number.
 * The text and LiveData callbacks use the kind to decide which screen type to cast that fragment
 * to, then read and write that screen's fields and views directly. For LiveData,
 * ArrayUtils.statusCode first reduces the resource status to an integer, and that integer chooses
 * between showing a loader, hiding it with a message, or consuming the returned data.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.richeditor.RichEditor;

import dialogs.LoadingDialog;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientResponse;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelPatientResponse;
import net.lorvabex.professionals.models.ModelSpecialFee;
import net.lorvabex.professionals.models.ModelSpecialFeeDoctorsResponse;

import app.databinding.SpecialFeeBinding;
import app.patient.dialog.SpecialistByDepartmentFragment;
import app.patient.dialog.DialogAddNewPatient;
import app.patient.dialog.ReferPatientFragment;
import app.refer.flow.PrescriptionViewModel;
import app.common.GlideImageLoader;
import app.call.VideoProvider;
import holders.TypedDataWrapper;
import app.util.ToastUtils;
import kotlin.collections.EmptyList;
import helpers.ArrayUtils;
import resource.ApiResource;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import agora.helper.AgoraHelper;

public final class FragmentEventHandler implements Observer, RichEditor.OnTextChangeListener, FragmentResultListener {
    // Selects which fragment callback this instance handles.
    public final int kind;
    /**
     * The screen the handler acts on; its concrete type must match the callback and kind used, or
     * the casts below throw ClassCastException.
     */
    public final Fragment fragment;

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        NewEPrescriptionFragment newEPrescriptionFragment = (NewEPrescriptionFragment) this.fragment;
        Parcelable.Creator<NewEPrescriptionFragment> creator = NewEPrescriptionFragment.CREATOR;
        Objects.requireNonNull(newEPrescriptionFragment);
        String string = bundle.getString("refer_to");
        if (!string.trim().isEmpty()) {
            if (string.trim().equals("other-doctor")) {
                // Records the choice first so later refer logic knows which form is active. The
                // visibility changes that follow hide the refer-now group, reveal the referred-to
                // label, the close icon, the other-doctor group and the note group, and relabel
                // the add button as the refer button.
                newEPrescriptionFragment.referType = ReferToFragment.ReferType.OTHER_DOCTOR;
                Group group = newEPrescriptionFragment.groupReferNow;
                Intrinsics.checkNotNull(group);
                group.setVisibility(View.GONE);
                View view = newEPrescriptionFragment.tvLabelThisPatientIsBeingReferredTo;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.VISIBLE);
                ImageView imageView = newEPrescriptionFragment.ivClose;
                Intrinsics.checkNotNull(imageView);
                imageView.setVisibility(View.VISIBLE);
                Group group2 = newEPrescriptionFragment.groupReferToOtherDoc;
                Intrinsics.checkNotNull(group2);
                group2.setVisibility(View.VISIBLE);
                Group group3 = newEPrescriptionFragment.groupNote;
                Intrinsics.checkNotNull(group3);
                group3.setVisibility(View.VISIBLE);
                TextView textView = newEPrescriptionFragment.btnAddRefer;
                Intrinsics.checkNotNull(textView);
                textView.setText(newEPrescriptionFragment.getString(R.string.btn_refer));
            } else if (string.trim().equals("doctime-doctor")) {
                // Logs whether the call provider and Agora helper are set, and the remote uid, to
                // trace what the specialist picker will receive.
                StringBuilder message = new StringBuilder("init: =>");
                message.append(newEPrescriptionFragment.videoCallMethod == null);
                message.append(" =>");
                message.append(newEPrescriptionFragment.agoraHelper == null);
                message.append(" =>");
                message.append(newEPrescriptionFragment.agoraRemoteUserUid);
                Log.d("Q#_NEPF", message.toString());
                VideoProvider videoProvider = newEPrescriptionFragment.videoCallMethod;
                AgoraHelper agoraHelper = newEPrescriptionFragment.agoraHelper;
                Integer num = newEPrescriptionFragment.agoraRemoteUserUid;
                SpecialistByDepartmentFragment callReferFragment = new SpecialistByDepartmentFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("videoCallMethod", videoProvider);
                bundle2.putParcelable("agoraHelper", agoraHelper);
                // A null remote uid is sent as -1 because Bundle.putInt takes a primitive, so the
                // receiver has to treat -1 as absent.
                bundle2.putInt("agora_remote_user_uid", num != null ? num.intValue() : -1);
                callReferFragment.setArguments(bundle2);
                // The picker is not shown here; it is posted on the default EventBus wrapped in
                // TypedDataWrapper, so a subscriber elsewhere must take it and display it.
                org.greenrobot.eventbus.EventBus.getDefault().post(new TypedDataWrapper(callReferFragment));
            }
        }
    }

    @Override
    public final void onTextChange(String str) {
        // Kind 1: the management-plan editor; its HTML becomes the plan's content, which Add and
        // Update then send.
        if (this.kind == 1) {
            ((EPrescriptionAddManagementPlanFragment) this.fragment).managementPlan.setContent(str);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 and 3 have their own cases and every other kind falls to the ReferToFragment
        // branch. In each case the observed value is cast to ApiResource and its status is reduced
        // to a code with ArrayUtils.statusCode.
        switch (this.kind) {
            case 0:
                // Kind 0 observes the add-patient request of DialogAddNewPatient. Code 2 shows the
                // loading dialog, and codes 3 and 4 only dismiss it. Code 1 dismisses it, toasts
                // the resource message and closes the dialog. Code 0 hands the new patient on, and
                // any other code is ignored.
                DialogAddNewPatient dialogAddNewPatient = (DialogAddNewPatient) this.fragment;
                ApiResource apiResource = (ApiResource) obj;
                Intrinsics.checkNotNullParameter(dialogAddNewPatient, "this$0");
                int statusCode = ArrayUtils.statusCode(apiResource.status);
                if (statusCode != 0) {
                    if (statusCode != 1) {
                        if (statusCode != 2) {
                            if (statusCode != 3) {
                                if (statusCode == 4) {
                                    LoadingDialog loadingDialog = dialogAddNewPatient.loadingDialog;
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                        return;
                                    } else {
                                        // Each branch throws if loadingDialog was never assigned,
                                        // so the dialog must create it before this observer
                                        // receives any value.
                                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            LoadingDialog loadingDialog2 = dialogAddNewPatient.loadingDialog;
                            if (loadingDialog2 != null) {
                                loadingDialog2.dismiss();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                throw null;
                            }
                        }
                        LoadingDialog loadingDialog3 = dialogAddNewPatient.loadingDialog;
                        if (loadingDialog3 != null) {
                            loadingDialog3.show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                    }
                    LoadingDialog loadingDialog4 = dialogAddNewPatient.loadingDialog;
                    if (loadingDialog4 != null) {
                        loadingDialog4.dismiss();
                        ToastUtils.showToast(dialogAddNewPatient.requireContext(), apiResource.message);
                        dialogAddNewPatient.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                LoadingDialog loadingDialog5 = dialogAddNewPatient.loadingDialog;
                if (loadingDialog5 != null) {
                    loadingDialog5.dismiss();
                    // The created patient, or null when the response has no data, is published as
                    // the "observePatient" result of the parent fragment manager under
                    // "key_patient", so a listener registered there for that key receives it.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_patient", apiResource.data != null ? ((ModelPatientResponse) apiResource.data).getPatient() : null);
                    dialogAddNewPatient.getParentFragmentManager().setFragmentResult("observePatient", bundle);
                    ModelPatient patient = apiResource.data != null ? ((ModelPatientResponse) apiResource.data).getPatient() : null;
                    if (patient != null) {
                        // Tags the patient with this dialog's visit id. parseInt throws
                        // NumberFormatException if the id string is not a plain integer: "42"
                        // gives 42, but "" fails.
                        patient.visitId = Integer.parseInt(dialogAddNewPatient.getVisitId());
                    }
                    // Also pushes the patient into the shared prescription view model's LiveData
                    // before the dialog closes, so observers of that model see the new patient.
                    dialogAddNewPatient.getPrescriptionViewModel().liveData.setValue(apiResource.data != null ? ((ModelPatientResponse) apiResource.data).getPatient() : null);
                    dialogAddNewPatient.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            case 3:
                // Kind 3 fills the special-fee section of ReferPatientFragment from the fee-doctor
                // list. Code 2 shows the progress bar and hides both fee layouts while loading.
                // Codes 1, 3 and 4 hide all three views. Code 0 hides the progress bar and fills
                // the layouts, and other codes do nothing.
                ReferPatientFragment referPatientFragment = (ReferPatientFragment) this.fragment;
                ApiResource apiResource3 = (ApiResource) obj;
                ReferPatientFragment.Companion companion = ReferPatientFragment.Companion;
                Intrinsics.checkNotNullParameter(referPatientFragment, "this$0");
                int statusCode3 = ArrayUtils.statusCode(apiResource3.status);
                if (statusCode3 != 0) {
                    if (statusCode3 != 1) {
                        if (statusCode3 == 2) {
                            ViewBinding binding = referPatientFragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((SpecialFeeBinding) binding).progressBar.setVisibility(View.VISIBLE);
                            ViewBinding binding2 = referPatientFragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            ((SpecialFeeBinding) binding2).layoutExperienced.setVisibility(View.GONE);
                            ViewBinding binding3 = referPatientFragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            ((SpecialFeeBinding) binding3).layoutSpecialist.setVisibility(View.GONE);
                            return;
                        }
                        if (statusCode3 != 3 && statusCode3 != 4) {
                            return;
                        }
                    }
                    ViewBinding binding4 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((SpecialFeeBinding) binding4).progressBar.setVisibility(View.GONE);
                    ViewBinding binding5 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((SpecialFeeBinding) binding5).layoutExperienced.setVisibility(View.GONE);
                    ViewBinding binding6 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((SpecialFeeBinding) binding6).layoutSpecialist.setVisibility(View.GONE);
                    return;
                }
                ViewBinding binding7 = referPatientFragment.binding;
                Intrinsics.checkNotNull(binding7);
                ((SpecialFeeBinding) binding7).progressBar.setVisibility(View.GONE);
                ModelSpecialFeeDoctorsResponse apiData = (ModelSpecialFeeDoctorsResponse) apiResource3.data;
                List<ModelSpecialFee> feeDoctors = apiData != null ? apiData.getSpecialFeeDoctors() : null;
                // With no fee doctors, both fee layouts stay hidden and ready2 is cleared; this is
                // the only place in this handler that writes ready2.
                if (feeDoctors == null || feeDoctors.isEmpty()) {
                    ViewBinding binding8 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((SpecialFeeBinding) binding8).layoutExperienced.setVisibility(View.GONE);
                    ViewBinding binding9 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    ((SpecialFeeBinding) binding9).layoutSpecialist.setVisibility(View.GONE);
                    referPatientFragment.ready2 = false;
                    return;
                }
                ModelSpecialFeeDoctorsResponse apiData2 = (ModelSpecialFeeDoctorsResponse) apiResource3.data;
                List list = apiData2 != null ? apiData2.getSpecialFeeDoctors() : null;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // findFee with false picks the entry for the experienced section, and with true
                // the entry for the specialist section. Each section is shown only if its match is
                // found, so a list with only one kind of match shows just one layout.
                ModelSpecialFee findFee = referPatientFragment.findFee(list, false);
                if (findFee == null) {
                    ViewBinding binding10 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    ((SpecialFeeBinding) binding10).layoutExperienced.setVisibility(View.GONE);
                } else {
                    referPatientFragment.experiencedFee = findFee;
                    ViewBinding binding11 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding11);
                    ((SpecialFeeBinding) binding11).tvExperiencedTitle.setText(findFee.title);
                    String imagePath = findFee.imagePath;
                    // The image is loaded only for a non-empty path; for a null or empty path the
                    // image view keeps what it had while the title still updates.
                    if (imagePath != null && imagePath.length() != 0) {
                        Context context2 = referPatientFragment.context;
                        Intrinsics.checkNotNull(context2);
                        ViewBinding binding12 = referPatientFragment.binding;
                        Intrinsics.checkNotNull(binding12);
                        ImageView imageView2 = ((SpecialFeeBinding) binding12).ivCampaignExperienced;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivCampaignExperienced");
                        GlideImageLoader.loadImage(context2, imageView2, findFee.imagePath);
                    }
                    ViewBinding binding13 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding13);
                    ((SpecialFeeBinding) binding13).layoutExperienced.setVisibility(View.VISIBLE);
                }
                ModelSpecialFeeDoctorsResponse apiData3 = (ModelSpecialFeeDoctorsResponse) apiResource3.data;
                List list2 = apiData3 != null ? apiData3.getSpecialFeeDoctors() : null;
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                ModelSpecialFee findFee2 = referPatientFragment.findFee(list2, true);
                if (findFee2 == null) {
                    ViewBinding binding14 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding14);
                    ((SpecialFeeBinding) binding14).layoutSpecialist.setVisibility(View.GONE);
                    return;
                }
                referPatientFragment.specialistFee = findFee2;
                ViewBinding binding15 = referPatientFragment.binding;
                Intrinsics.checkNotNull(binding15);
                ((SpecialFeeBinding) binding15).tvSpecialistTitle.setText(findFee2.title);
                String imagePath2 = findFee2.imagePath;
                if (imagePath2 != null && imagePath2.length() != 0) {
                    Context context3 = referPatientFragment.context;
                    Intrinsics.checkNotNull(context3);
                    ViewBinding binding16 = referPatientFragment.binding;
                    Intrinsics.checkNotNull(binding16);
                    ImageView imageView3 = ((SpecialFeeBinding) binding16).ivCampaignSpecialist;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivCampaignSpecialist");
                    GlideImageLoader.loadImage(context3, imageView3, findFee2.imagePath);
                }
                ViewBinding binding17 = referPatientFragment.binding;
                Intrinsics.checkNotNull(binding17);
                ((SpecialFeeBinding) binding17).layoutSpecialist.setVisibility(View.VISIBLE);
                return;
            default:
                // Every other kind serves ReferToFragment's refer request. Code 2 shows loading,
                // and codes 1, 3 and 4 dismiss it and toast the message. Code 0 dismisses it and,
                // when a refer response is present, applies it; other codes are ignored.
                ReferToFragment referToFragment = (ReferToFragment) this.fragment;
                ApiResource apiResource2 = (ApiResource) obj;
                Intrinsics.checkNotNullParameter(referToFragment, "this$0");
                int statusCode2 = ArrayUtils.statusCode(apiResource2.status);
                if (statusCode2 == 0) {
                    referToFragment.dismissLoadingSafely();
                    if ((apiResource2.data != null ? ((ModelReferPatientResponse) apiResource2.data).getReferPatientResponse() : null) != null) {
                        referToFragment.referRequest = ((ModelReferPatientResponse) apiResource2.data).getReferPatientResponse();
                        ModelReferPatientRequestBody referRequest = referToFragment.referRequest;
                        // Pick the refer type from the first positive id: doctor, special-fee speciality, speciality.
                        int referType;
                        if (referRequest != null && referRequest.getReferredDoctorId() != null
                                && referRequest.getReferredDoctorId().intValue() > 0) {
                            referType = 3;
                        } else if (referRequest != null && referRequest.getReferredSpecialFeeSpecialityId() != null
                                && referRequest.getReferredSpecialFeeSpecialityId().intValue() > 0) {
                            referType = 1;
                        } else if (referRequest != null && referRequest.getReferredSpecialityId() != null) {
                            referType = referRequest.getReferredSpecialityId().intValue() > 0 ? 2 : 4;
                        } else {
                            referType = 4;
                        }
                        // referType runs from 1 to 4 and is used as a 1-based index, so ReferType
                        // must declare at least four constants in this order. Referred doctor id 5
                        // gives 3 and the third constant. Doctor id null or 0, special-fee
                        // speciality id 0 and speciality id 7 give 2 and the second constant. All
                        // ids absent or non-positive give 4.
                        referToFragment.referType = ReferToFragment.ReferType.values()[referType - 1];
                        referToFragment.updateReferView();
                        ((ModelReferPatientResponse) apiResource2.data).setReferPatientResponse(null);
                        // Empties the doctor/hospital name and note inputs once the refer view
                        // reflects the returned request.
                        TextView textView = referToFragment.etDoctorHospitalName;
                        Intrinsics.checkNotNull(textView);
                        textView.setText("");
                        TextView textView2 = referToFragment.etReferNote;
                        Intrinsics.checkNotNull(textView2);
                        textView2.setText("");
                        return;
                    }
                    return;
                }
                if (statusCode2 == 2) {
                    referToFragment.showLoading();
                    return;
                }
                if (statusCode2 != 1 && statusCode2 != 3 && statusCode2 != 4) {
                    return;
                }
                referToFragment.dismissLoadingSafely();
                ToastUtils.showToast(referToFragment.context, apiResource2.message);
                return;
        }
    }

    /**
     * The kind chooses the cast target and branch in the text and LiveData callbacks, so it must
     * be paired with the matching fragment type.
     */
    public FragmentEventHandler(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
