/*
 * Routes callbacks from many Android, Play services, RxJava and Play Core listener interfaces to
 * per-screen handlers. One class implements all of these interfaces, and each instance holds a
 * target object and an integer kind. Every interface method except onChanged ignores kind and
 * casts target to one fixed type, so a caller must pair each target with the interface it
 * registers the instance for. onChanged switches on kind to pick a LiveData handler, and any kind
 * it does not list falls to the OTP verification handler. Most handlers read a resource status
 * ordinal and then toggle loading, show a toast, update view bindings or replace the visible
 * fragment.
 */
package app.callbacks2;

import android.app.Application;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import app.support.ArrayUtils;
import app.support.CallableReference;

import app.common.CommonUtil;
import app.common.DateTimeUtil;
import app.common.DurationFormatter;
import app.common.ImagePicker;
import app.common.IntentHandler;
import app.common.LocaleUtils;

import app.adapters.VetSpecialtyAdapter;

import app.network.api.NetworkHelper;
import com.google.gson.internal.LinkedTreeMap;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import io.reactivex.functions.Consumer;
import android.content.Intent;
import app.crash.ReportCoordinator;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import app.logging.CrashLogger;
import app.events.DroppedEvent;
import app.ui.Toasts;
import app.text.StringExtensions;
import app.collections.CollectionSizes;
import kotlin.collections.CollectionsKt;
import app.collections.MapBuilders;
import app.tuples.Pair;
import app.flow.LiveStringData;
import androidx.viewbinding.ViewBinding;
import agora.videocall.AgoraVideoCallFragment;
import agora.helper.AgoraHelper;
import app.core.PreferenceStore;
import app.core.AppConfig;
import app.audiocall.AudioCallFragment;
import app.call.model.SipAndApiCallID;
import app.patientinfo.dialog.DialogUpdatePatientInfo;
import app.databinding.DialogUpdatePatientInfoBinding;
import app.databinding.FragmentOtpVerifyBinding;
import app.databinding.PostConsultationBinding;
import app.refer.flow.PatientInfoViewModel;
import app.api.AuthApi;
import app.login.recovery.ForgotPasswordFragment;
import app.login.recovery.ForgotPasswordViewModel;
import app.login.recovery.ForgotPasswordCallback;
import app.auth.AuthenticationFragment;
import app.auth.AuthenticationViewModel;
import app.otp.SimpleLoginVerificationFragment;
import auth.OtpVerifyFragment;
import auth.OtpCountdownTimer;
import app.doctor.callbacks.DoctorProfileFragment;
import app.doctor.callbacks.PostConsultationFragment;
import app.callbacks.CallbackDispatcher;
import app.callbacks.ListenerAdapter;
import ui.bookedappointments.AppointmentDateComparator;
import ui.bookedappointments.BookedAppointmentsFragment;
import speciality.upload.AppointmentFragment;
import speciality.upload.UploadSpecialityDocumentFragment;
import app.consultation2.VeterinaryTypeSelectionFragment;
import app.patient.dialog.EPrescriptionTabFragment;
import app.signup.SplashFragment;
import api2.BaseApiClient;
import app.functions.FunctionsException;
import app.functions.ImageLoader;
import resource.ApiResource;
import app.models.AppointmentWrapper;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.app.DocTimeApp;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;
import net.lorvabex.professionals.models.BaseModel;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelSpecialtyListResponse;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import net.lorvabex.professionals.models.ModelSpecialtyProofResponse;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.models.SimpleAuthModel;
import net.lorvabex.professionals.models.SimpleAuthOtpData;
import net.lorvabex.professionals.models.SimpleAuthOtpResponse;
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment;
import net.lorvabex.professionals.models.appointment.ModelBookedAppointmentResponse;
import net.lorvabex.professionals.models.fields.SubDistrict;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.RxExtensions;
import net.lorvabex.professionals.ui.fragments.doctor.SignatureFragment;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.AudioCallInfo;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.PatientInfo;
import net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel;

import net.lorvabex.professionals.customs.MaterialSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import android.view.View;

/**
 * Both fields are final and set only by the constructor, so an instance stays bound to one target
 * and one kind for its whole life. The same instance can serve several interfaces only if its
 * target has the type each of those methods casts to.
 */
public final class CallbackRouter implements ApiCallbackListener.Function, Continuation, FragmentResultListener, Observer, Consumer, NetworkHelper.SuccessCallback, IntentSenderForResultStarter,
        OnFailureListener, ActivityResultCallback {
    /**
     * Read only by onChanged to choose a case. Every other callback ignores it, so any value works
     * for instances used with those interfaces.
     */
    public final int kind;
    /**
     * Each callback casts this without a prior type check to the type it expects. A target of
     * another type fails with ClassCastException when the callback fires, not when the instance is
     * built.
     */
    public final Object target;

    /**
     * Forwards the returned Intent only when the result code is -1, which is Activity.RESULT_OK. A
     * cancelled or other result is dropped silently, and a picker whose callback is null also
     * drops the result. The data Intent is passed on as is, even when it is null.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ImagePicker imagePicker = (ImagePicker) target;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(imagePicker, "this$0");
        if (result.getResultCode() == -1) {
            IntentHandler intentHandler = imagePicker.callback;
            if (intentHandler != null) {
                intentHandler.dispatchIntent(result.getData());
            }
        }
    }

    /**
     * Error consumer for network calls. It logs the throwable's message and then each stack frame
     * under the helper's tag. It then publishes an ERROR ApiResource with null data. Its message
     * is the localized "something went wrong" string, then ". ", then the first HTTP status label
     * found in the throwable's message.
     */
    @Override
    public final void accept(Object obj) {
        NetworkRequestHelper networkRequestHelper = (NetworkRequestHelper) target;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(networkRequestHelper, "this$0");
        Log.d(networkRequestHelper.tag, new StringBuilder("networkCall: ").append(th.getLocalizedMessage()).toString());
        StackTraceElement[] stackTrace = th.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "it.stackTrace");
        for (StackTraceElement stackTraceElement : stackTrace) {
            Log.d(networkRequestHelper.tag, "networkCall: " + stackTraceElement);
        }
        // Example: a message containing "HTTP 404 Not Found" yields "<something went wrong>. HTTP
        // 404". A message that names no listed code, or a null message, leaves only "<something
        // went wrong>. " with a trailing space.
        StringBuilder append = new StringBuilder().append(networkRequestHelper.context.getString(R.string.label_something_went_wrong)).append(". ");
        RxExtensions rxExtensions = RxExtensions.INSTANCE;
        String localizedMessage = th.getLocalizedMessage();
        Objects.requireNonNull(rxExtensions);
        String str2 = "";
        if (localizedMessage != null) {
            // Starts as "HTTP 400" so that a 400 match needs no branch of its own. When 400 is
            // absent, the chain tests the codes in a fixed order and keeps the first hit. For
            // example, a message naming both 401 and 500 reports "HTTP 401".
            String str3 = "HTTP 400";
            if (!StringExtensions.contains(localizedMessage, "HTTP 400", false)) {
                if (StringExtensions.contains(localizedMessage, "HTTP 401", false) || StringExtensions.contains(localizedMessage, "HTTP 401", false)) {
                    str3 = "HTTP 401";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 403", false)) {
                    str3 = "HTTP 403";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 404", false)) {
                    str3 = "HTTP 404";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 408", false)) {
                    str3 = "HTTP 408";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 500", false)) {
                    str3 = "HTTP 500";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 501", false)) {
                    str3 = "HTTP 501";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 502", false)) {
                    str3 = "HTTP 502";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 503", false)) {
                    str3 = "HTTP 503";
                } else if (StringExtensions.contains(localizedMessage, "HTTP 504", false)) {
                    str3 = "HTTP 504";
                } else {
                    // No listed code matched, so the label is empty rather than null, and the
                    // final message still ends with ". ".
                    str3 = "";
                }
            }
            str2 = str3;
        }
        String sb2 = append.append(str2).toString();
        networkRequestHelper.state.setValue(new ApiResource<>(ApiResource.Status.ERROR, null, sb2));
    }

    /**
     * Reads every remaining cursor row as an int in column 0 and a string in column 1. Each row is
     * recorded as a dropped event with reason MESSAGE_TOO_OLD. The cursor is advanced to its end,
     * and the method always returns null.
     */
    @Override
    public final Object apply(Object obj) {
        ApiCallbackListener apiCallbackListener = (ApiCallbackListener) target;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(apiCallbackListener);
        while (cursor.moveToNext()) {
            int i8 = cursor.getInt(0);
            String string = cursor.getString(1);
            apiCallbackListener.recordDroppedEvent(i8, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    /**
     * Ends the current call only when the result bundle's "agora_call_end" boolean is true. A
     * missing key counts as false. The request key is never inspected, so every key this listener
     * is registered for triggers the same check. If the fragment has no call manager, the flag is
     * logged and nothing else happens.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        AgoraVideoCallFragment agoraVideoCallFragment = (AgoraVideoCallFragment) target;
        AgoraVideoCallFragment.Companion factory2 = AgoraVideoCallFragment.Companion;
        Intrinsics.checkNotNullParameter(agoraVideoCallFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        boolean z10 = bundle.getBoolean("agora_call_end", false);
        Log.d("AgoraVideoCallFragment", "onCreate: " + z10);
        if (z10) {
            AgoraHelper agoraManager = agoraVideoCallFragment.agoraManager;
            if (agoraManager != null) {
                agoraManager.endCall();
            }
        }
    }

    /**
     * Play Core starter that launches the sender through the splash fragment. Only the sender and
     * the request code are passed through. The fill-in intent, the three flag values and the
     * options are replaced by null and zeros, so whatever the caller supplies for them has no
     * effect.
     */
    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int i8, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        Fragment splashFragment = (SplashFragment) target;
        SplashFragment.CREATOR companion = SplashFragment.CREATOR;
        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        splashFragment.startIntentSenderForResult(intentSender, i8, null, 0, 0, 0, null);
    }

    /**
     * Handles the signature upload reply. A non-null map shows its "message" entry as a success
     * toast, marks the stored doctor as having a signature and navigates back. A null reply only
     * closes the loading window.
     */
    @Override
    public final void onSuccess3(LinkedTreeMap response) {
        SignatureFragment signatureFragment = (SignatureFragment) target;
        int i8 = SignatureFragment.NO_REQUEST;
        Objects.requireNonNull(signatureFragment);
        // The Loading window closes on every answer, also a failed upload's, which arrives with no response.
        signatureFragment.dismissProgress();
        if (response != null) {
            Log.e("Q#_signature", "uploadSignature: success");
            Context context = signatureFragment.context;
            Object obj = response.get("message");
            // A reply map without a "message" entry throws NullPointerException here, before the
            // stored user is touched and before navigating back.
            Objects.requireNonNull(obj);
            Toasts.showSuccess(context, obj.toString());
            // The user is read fresh from preferences and written back whole, so the hasSignature
            // flag persists beyond this screen. When no user or no doctor is stored, nothing is
            // saved, but the screen still goes back.
            ModelUser user = PreferenceStore.getUser(signatureFragment.context);
            ModelDoctor doctor = user == null ? null : user.doctor;
            if (doctor != null) {
                doctor.hasSignature = 1;
                user.doctor = doctor;
                PreferenceStore.saveUser(signatureFragment.context, user);
            }
            signatureFragment.onBackClicked();
        }
    }

    /**
     * The only method that uses kind. Each case casts target and obj to the types its observer was
     * registered with. The listed kinds are 23, 3, 4, 5, 7, 8, 10, 11, 12, 14, 15 and 16. Any
     * other value, 0 included, runs the default OTP-verification handler.
     */
    @Override
    public final void onChanged(Object obj) {
        int i10 = this.kind;
        // Shared locals are reused across cases. text stays null unless a case assigns it, so
        // fallbacks such as "data != null ? getMessage() : text" give null. ageMonth stays 0 when
        // there is no visit. flagTrue is the constant 1 used in the emptiness idiom.
        SimpleLoginVerificationFragment simpleLoginVerificationFragment = null;
        String text = null;
        int flagTrue = 1;
        int ageMonth = 0;
        switch (i10) {
            // ForgotPasswordFragment observes its response (a BaseModel) with kind 23; that
            // response is handled by CallbackDispatcher's kind 23.
            case 23: {
                new CallbackDispatcher(target, 23).onChanged(obj);
                return;
            }
            // Opens the e-prescription screen only once both the SIP call id and the API call id
            // are non-empty. An update where either id is null or empty is logged and otherwise
            // ignored. The observer may therefore fire several times before it navigates.
            case 3: {
                AudioCallFragment audioCallFragment = (AudioCallFragment) target;
                SipAndApiCallID sipApiCallIds = (SipAndApiCallID) obj;
                int i12 = AudioCallFragment.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(audioCallFragment, "this$0");
                Log.d(audioCallFragment.logTag, "initObserver: SipCallAndAPICall " + sipApiCallIds);
                String str3 = sipApiCallIds.getSipCallId();
                // The expression "(cond ? 0 : 1) == 0" is true exactly when the id is non-null and
                // has at least one character.
                if ((str3 != null && str3.length() != 0 ? 0 : 1) == 0) {
                    String str4 = sipApiCallIds.getApiCallId();
                    if ((str4 != null && str4.length() != 0 ? 0 : flagTrue) == 0) {
                        ModelQueue modelQueue = audioCallFragment.queueItem;
                        String str5 = audioCallFragment.logTag;
                        StringBuilder a10 = new StringBuilder("navigateToEPrescription: ");
                        ModelAudioConnectionResponse modelAudioConnectionResponse = audioCallFragment.audioConnectionResponse;
                        String callableNumber;
                        AudioCallInfo audioCallInfo;
                        PatientInfo patientInfo;
                        if (modelAudioConnectionResponse != null && (audioCallInfo = modelAudioConnectionResponse.getAudioCallInfo()) != null
                                && (patientInfo = audioCallInfo.getPatientInfo()) != null) {
                            callableNumber = patientInfo.getCallableNumber();
                        } else {
                            callableNumber = null;
                        }
                        Log.d(str5, a10.append(callableNumber).toString());
                        EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.FACTORY;
                        String str7 = sipApiCallIds.getSipCallId();
                        String str8 = sipApiCallIds.getApiCallId();
                        Integer visitId;
                        ModelVisit modelVisit;
                        // Every visit field is read behind the same null guard. With no queue item
                        // or no visit, the ids become null and String.valueOf turns them into the
                        // text "null". For example, a missing visit gives the visit id argument
                        // "null" and an age of 0.
                        if (modelQueue != null && (modelVisit = modelQueue.visit) != null) {
                            visitId = modelVisit.id;
                        } else {
                            visitId = null;
                        }
                        String valueOf = String.valueOf(visitId); //visit id
                        Integer patientId;
                        ModelVisit modelVisit1;
                        if (modelQueue != null && (modelVisit1 = modelQueue.visit) != null) {
                            patientId = modelVisit1.patientId;
                        } else {
                            patientId = null;
                        }
                        String valueOf2 = String.valueOf(patientId); //patient id
                        Integer patientUserId;
                        ModelVisit modelVisit2;
                        if (modelQueue != null && (modelVisit2 = modelQueue.visit) != null) {
                            patientUserId = modelVisit2.patientUserId;
                        } else {
                            patientUserId = null;
                        }
                        Integer personId;
                        ModelVisit modelVisit3;
                        if (modelQueue != null && (modelVisit3 = modelQueue.visit) != null) {
                            personId = modelVisit3.personId;
                        } else {
                            personId = null;
                        }
                        String str9;
                        ModelVisit modelVisit4;
                        if (modelQueue != null && (modelVisit4 = modelQueue.visit) != null) {
                            str9 = modelVisit4.name;
                        } else {
                            str9 = null;
                        }
                        String str10;
                        ModelVisit modelVisit5;
                        if (modelQueue != null && (modelVisit5 = modelQueue.visit) != null) {
                            str10 = modelVisit5.photo;
                        } else {
                            str10 = null;
                        }
                        int i13;
                        ModelVisit modelVisit6;
                        if (modelQueue != null && (modelVisit6 = modelQueue.visit) != null) {
                            i13 = modelVisit6.age;
                        } else {
                            i13 = 0;
                        }
                        String str11;
                        ModelVisit modelVisit7;
                        if (modelQueue != null && (modelVisit7 = modelQueue.visit) != null) {
                            str11 = modelVisit7.gender;
                        } else {
                            str11 = null;
                        }
                        // ageMonth keeps its initial 0 when the queue item or its visit is null.
                        // Any other value comes straight from the visit.
                        if (modelQueue != null) {
                            ModelVisit modelVisit8 = modelQueue.visit;
                            if (modelVisit8 != null) {
                                ageMonth = modelVisit8.ageMonth;
                            }
                        }
                        String str12;
                        ModelVisit modelVisit8;
                        if (modelQueue != null && (modelVisit8 = modelQueue.visit) != null) {
                            str12 = modelVisit8.weight;
                        } else {
                            str12 = null;
                        }
                        // The connection response is read again at navigation time and handed over
                        // whole, along with the queue item. It may still be null.
                        ModelAudioConnectionResponse modelAudioConnectionResponse2 = audioCallFragment.audioConnectionResponse;
                        if (modelAudioConnectionResponse2 != null) {
                            AudioCallInfo audioCallInfo2 = modelAudioConnectionResponse2.getAudioCallInfo();
                            if (audioCallInfo2 != null) {
                                PatientInfo patientInfo2 = audioCallInfo2.getPatientInfo();
                                if (patientInfo2 != null) {
                                    text = patientInfo2.getCallableNumber();
                                }
                            }
                        }
                        ModelAudioConnectionResponse modelAudioConnectionResponse3 = audioCallFragment.audioConnectionResponse;
                        // Arguments are positional and must match newInstance's parameter list.
                        // The API call id is passed before the SIP call id, and text carries the
                        // patient's callable number, which is null when the response, call info or
                        // patient info is missing. The new fragment replaces this one under the
                        // tag "EPT".
                        audioCallFragment.replaceFragment(factory2.newInstance(valueOf, valueOf2, patientUserId, personId, str9, str10, text,
                                ageMonth, str12, i13, str11, true, str8, str7, false, false, false, false, modelQueue,
                                modelAudioConnectionResponse3), "EPT");
                    }
                }
                return;
            }
            // Fills the sub-district spinner with the names from the emitted list. It then selects
            // the view model's current sub-district by matching its value. The match is searched
            // in the view model's own subDistricts list, not in the emitted list.
            case 4: {
                DialogUpdatePatientInfo dialogUpdatePatientInfo = (DialogUpdatePatientInfo) target;
                ArrayList arrayList = (ArrayList) obj;
                int i23 = DialogUpdatePatientInfo.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialogUpdatePatientInfo, "this$0");
                // A null or empty list leaves the spinner's items and text unchanged.
                if ((arrayList != null && !arrayList.isEmpty() ? 0 : flagTrue) == 0) {
                    DialogUpdatePatientInfoBinding dialogUpdatePatientInfoBinding = (DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding();
                    MaterialSpinner materialSpinner = dialogUpdatePatientInfoBinding.spinnerSubDistrict;
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    // The capacity hint comes from the collection's size, or from 10 if the size
                    // is unknown. It only sizes the list and does not limit it.
                    ArrayList arrayList6 = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String name3 = ((SubDistrict) it.next()).getName();
                        // A sub-district with a null name throws here, so the spinner is not
                        // updated at all for that emission.
                        Intrinsics.checkNotNull(name3);
                        arrayList6.add(name3);
                    }
                    materialSpinner.setItems(arrayList6);
                    PatientInfoViewModel viewModel2 = dialogUpdatePatientInfo.getViewModel();
                    // Linear search in which the first equal value wins. With no selected
                    // sub-district, each value is compared against null, so an entry whose value
                    // is null would match.
                    Iterator<SubDistrict> iterator = viewModel2.subDistricts.iterator();
                    SubDistrict subDistrict = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        SubDistrict next = iterator.next();
                        Integer value = next.getValue();
                        SubDistrict selected = viewModel2.subDistrict;
                        if (Intrinsics.areEqual(value, selected != null ? selected.getValue() : null)) {
                            subDistrict = next;
                            break;
                        }
                    }
                    if (subDistrict != null) {
                        text = subDistrict.getName();
                    }
                    // If nothing matched, or the match has a null name, the spinner keeps its
                    // previous text while showing the new items.
                    if (text != null) {
                        dialogUpdatePatientInfoBinding.spinnerSubDistrict.setText(text);
                    }
                    return;
                }
                return;
            }
            // Copies the emitted list into the view model's testAndPackages holder. A null
            // emission fails the non-null check before anything is set.
            case 5: {
                TestAndPackagesViewModel testAndPackagesViewModel = (TestAndPackagesViewModel) target;
                List list = (List) obj;
                LiveStringData liveStringData = testAndPackagesViewModel.testAndPackages;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                liveStringData.setValue(list);
                return;
            }
            // Maps the status ordinal to the UI. Ordinal 0 flips hasPendingUpdate, applies it and
            // shows success. Ordinals 1, 3 and 4 dismiss loading and show an error, and 2 shows
            // loading. Any other ordinal is ignored.
            case 7: {
                DoctorProfileFragment doctorProfileFragment2 = (DoctorProfileFragment) target;
                ApiResource apiResource2 = (ApiResource) obj;
                int i14 = DoctorProfileFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(doctorProfileFragment2, "this$0");
                int c12 = ArrayUtils.ordinalOf(apiResource2.status);
                if (c12 == 0) {
                    // The assignment inside the call flips the field first and then passes the new
                    // value. For example, a false field becomes true, and true is what applyToggle
                    // receives.
                    doctorProfileFragment2.applyToggle(doctorProfileFragment2.hasPendingUpdate = !doctorProfileFragment2.hasPendingUpdate);
                    Context context2 = doctorProfileFragment2.context;
                    BaseModel t18 = (BaseModel) apiResource2.data;
                    String message0;
                    // The toast text prefers the response body's message. It falls back to the
                    // resource's own message when the body or its message is null.
                    if (t18 == null || (message0 = t18.getMessage()) == null) {
                        message0 = apiResource2.message;
                    }
                    Toasts.showSuccess(context2, message0);
                    doctorProfileFragment2.dismissLoading();
                    return;
                } else if (c12 == 1) {
                    doctorProfileFragment2.dismissLoading();
                    Context context = doctorProfileFragment2.context;
                    BaseModel t19 = (BaseModel) apiResource2.data;
                    String message;
                    if (t19 == null || (message = t19.getMessage()) == null) {
                        message = apiResource2.message;
                    }
                    Toasts.showError(context, message);
                    return;
                } else if (c12 == 2) {
                    doctorProfileFragment2.showLoading();
                    return;
                } else if (c12 == 3 || c12 == 4) {
                    doctorProfileFragment2.dismissLoading();
                    Context context3 = doctorProfileFragment2.context;
                    BaseModel t20 = (BaseModel) apiResource2.data;
                    String message2;
                    if (t20 == null || (message2 = t20.getMessage()) == null) {
                        message2 = apiResource2.message;
                    }
                    Toasts.showError(context3, message2);
                    return;
                } else {
                    return;
                }
            }
            // Stores the patient's person id, visit id and name on the fragment for later steps.
            // It renders the name and a one-line summary into the binding, which must still exist
            // or the null check throws.
            case 8: {
                PostConsultationFragment postConsultationFragment = (PostConsultationFragment) target;
                ModelPatient modelPatient = (ModelPatient) obj;
                PostConsultationFragment.Companion factory23 = PostConsultationFragment.Companion;
                Intrinsics.checkNotNullParameter(postConsultationFragment, "this$0");
                Intrinsics.checkNotNullParameter(modelPatient, "modelPatient");
                postConsultationFragment.patientPersonId = modelPatient.id;
                ViewBinding binding = postConsultationFragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView2 = ((PostConsultationBinding) binding).tvPatientName;
                Intrinsics.checkNotNull(textView2);
                textView2.setText(modelPatient.name);
                // Parts that are present are joined with " | ". For example, gender "Male", age 30
                // years with 0 months and weight "70" give "Male | <formatted age> | 70 kg". A
                // missing part is skipped without leaving a stray separator.
                StringBuilder sb6 = new StringBuilder();
                String str23 = modelPatient.gender;
                if ((str23 == null || str23.length() == 0 ? 1 : 0) == 0) {
                    sb6.append(modelPatient.gender);
                }
                // Age shows when either the years or the months are positive. An age of 0 years
                // and 0 months hides the part.
                if (modelPatient.age > 0 || modelPatient.ageMonth > 0) {
                    if (sb6.length() > 0) sb6.append(" | ");
                    sb6.append(DurationFormatter.formatAge(postConsultationFragment.context, modelPatient.age, modelPatient.ageMonth));
                }
                String str24 = modelPatient.weight;
                if (str24 != null && (str24.length() != 0 ? 0 : flagTrue) == 0) {
                    if (sb6.length() > 0) sb6.append(" | ");
                    sb6.append(modelPatient.weight);
                    sb6.append(" kg");
                }
                ViewBinding binding2 = postConsultationFragment.binding;
                Intrinsics.checkNotNull(binding2);
                TextView textView3 = ((PostConsultationBinding) binding2).tvPatientInfo;
                Intrinsics.checkNotNull(textView3);
                textView3.setText(sb6.toString());
                postConsultationFragment.visitId = modelPatient.visitId;
                postConsultationFragment.patientName = modelPatient.name;
                return;
            }
            // Handles the booked-appointments resource by status ordinal. Ordinal 0 may show a
            // list, 1 and 3 hide progress and log, 2 shows progress and logs, and 4 only hides
            // progress.
            case 10: {
                BookedAppointmentsFragment bookedAppointmentsFragment = (BookedAppointmentsFragment) target;
                ApiResource apiResource3 = (ApiResource) obj;
                int i15 = BookedAppointmentsFragment.EMPTY_VALUE;
                Intrinsics.checkNotNullParameter(bookedAppointmentsFragment, "this$0");
                int c13 = ArrayUtils.ordinalOf(apiResource3.status);
                // With ordinal 0, progress is hidden even when the data is null or the list is
                // empty. In those cases showAppointments is not called, so whatever list was shown
                // before stays on screen.
                if (c13 == 0) {
                    Object t21 = apiResource3.data;
                    if (t21 != null) {
                        Collection appointment = ((ModelBookedAppointmentResponse) t21).getAppointment();
                        Intrinsics.checkNotNull(appointment);
                        if (!appointment.isEmpty()) {
                            if (bookedAppointmentsFragment.todayOnly) {
                                // An appointment is kept when the text before the first space of
                                // its date-time equals getCurrentDate's text exactly. Both must
                                // use the same date format. For example, "D T" is kept only if D
                                // equals the current date string.
                                String f10 = DateTimeUtil.getCurrentDate();
                                Iterable appointment2 = ((ModelBookedAppointmentResponse) apiResource3.data).getAppointment();
                                Intrinsics.checkNotNull(appointment2);
                                ArrayList arrayList = new ArrayList<>();
                                for (Object obj2 : appointment2) {
                                    ModelBookedAppointment modelBookedAppointment = (ModelBookedAppointment) obj2;
                                    AppointmentWrapper appointment3 = modelBookedAppointment.getAppointment();
                                    // An appointment with a null wrapper or a null date-time
                                    // throws here in today-only mode, and the whole emission is
                                    // not shown.
                                    Intrinsics.checkNotNull(appointment3);
                                    String a11 = appointment3.getDateTime();
                                    Intrinsics.checkNotNull(a11);
                                    if (Intrinsics.areEqual(StringExtensions.split(a11, new String[]{" "}).get(0), f10)) {
                                        arrayList.add(obj2);
                                    }
                                }
                                bookedAppointmentsFragment.showAppointments(arrayList);
                            } else {
                                List appointment4 = ((ModelBookedAppointmentResponse) apiResource3.data).getAppointment();
                                for (ModelBookedAppointment modelBookedAppointment2 : (List<ModelBookedAppointment>) appointment4) {
                                    AppointmentWrapper appointment5 = modelBookedAppointment2.getAppointment();
                                    String a12;
                                    if (appointment5 != null) {
                                        a12 = appointment5.getDateTime();
                                    } else {
                                        a12 = null;
                                    }
                                    Intrinsics.checkNotNull(a12);
                                    String str13 = (String) StringExtensions.split(a12, new String[]{" "}).get(0);
                                    // dateKeys gathers the distinct date prefixes in first-seen
                                    // order. It is not cleared here, so keys from earlier
                                    // emissions remain.
                                    if (!bookedAppointmentsFragment.dateKeys.contains(str13)) {
                                        bookedAppointmentsFragment.dateKeys.add(str13);
                                    }
                                }
                                // sortedWith returns a new sorted list and leaves the response
                                // list as it was. The comparator gets the fragment so it can use
                                // the fragment's state.
                                bookedAppointmentsFragment.showAppointments(CollectionsKt.sortedWith(appointment4, new AppointmentDateComparator<>(bookedAppointmentsFragment)));
                            }
                        }
                    }
                    bookedAppointmentsFragment.hideProgress();
                    return;
                } else if (c13 == 1) {
                    bookedAppointmentsFragment.hideProgress();
                    String str14 = bookedAppointmentsFragment.tag;
                    Log.d(str14, new StringBuilder("initObservers: error: ").append(apiResource3.message).toString());
                    return;
                } else if (c13 == 2) {
                    bookedAppointmentsFragment.showProgress();
                    String str15 = bookedAppointmentsFragment.tag;
                    Log.d(str15, new StringBuilder("initObservers: loading: ").append(apiResource3.message).toString());
                    return;
                } else if (c13 != 3) {
                    if (c13 != 4) {
                        return;
                    }
                    bookedAppointmentsFragment.hideProgress();
                    return;
                } else {
                    bookedAppointmentsFragment.hideProgress();
                    String str16 = bookedAppointmentsFragment.tag;
                    Log.d(str16, new StringBuilder("initObservers: network error:: ").append(apiResource3.message).toString());
                    return;
                }
            }
            // On ordinal 0, logs the message, shows a success toast and sets the global refreshing
            // flag. It then opens a new AppointmentFragment under the tag "AOS", or pops the back
            // stack if the fragment manager already holds a fragment with that tag.
            case 11: {
                UploadSpecialityDocumentFragment uploadSpecialityDocumentFragment = (UploadSpecialityDocumentFragment) target;
                ApiResource apiResource4 = (ApiResource) obj;
                UploadSpecialityDocumentFragment.Factory2 factory22 = UploadSpecialityDocumentFragment.FACTORY;
                Intrinsics.checkNotNullParameter(uploadSpecialityDocumentFragment, "this$0");
                int c17 = ArrayUtils.ordinalOf(apiResource4.status);
                if (c17 == 0) {
                    uploadSpecialityDocumentFragment.hideProgress();
                    String str17 = uploadSpecialityDocumentFragment.tag;
                    BaseModel t25 = (ModelSpecialtyProofResponse) apiResource4.data;
                    String message3;
                    if (t25 != null) {
                        message3 = t25.getMessage();
                    } else {
                        message3 = null;
                    }
                    if (message3 == null) {
                        Log.d(str17, "null");
                    } else {
                        // Log long messages line by line, in chunks of at most 10000 characters
                        int length = message3.length();
                        int i16 = 0;
                        while (i16 < length) {
                            // Example: a single 25000-character line is logged as [0,10000),
                            // [10000,20000) and [20000,25000). The text "a\nb" is logged as "a"
                            // and then "b", because min + 1 skips the newline itself.
                            int D0 = StringExtensions.indexOf(message3, '\n', i16, false, 4);
                            if (D0 == -1) {
                                D0 = length;
                            }
                            while (true) {
                                int min = Math.min(D0, i16 + 10000);
                                String substring = message3.substring(i16, min);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                                Log.d(str17, substring);
                                if (min >= D0) {
                                    i16 = min + 1;
                                    break;
                                }
                                i16 = min;
                            }
                        }
                    }
                    Context context4 = uploadSpecialityDocumentFragment.context;
                    Intrinsics.checkNotNull(context4);
                    BaseModel t26 = (ModelSpecialtyProofResponse) apiResource4.data;
                    // Without a response body, text is still null, so the toast receives a null
                    // message.
                    Toasts.showSuccess(context4, t26 != null ? t26.getMessage() : text);
                    // The flag is set on the AppConfig singleton before navigation and is not
                    // reset here.
                    AppConfig.getInstance().isRefreshing = true;
                    // The tag lookup stops a second AppointmentFragment from being stacked when
                    // one already exists.
                    if (uploadSpecialityDocumentFragment.requireFragmentManager().findFragmentByTag("AOS") == null) {
                        Fragment appointmentFragment = new AppointmentFragment();
                        appointmentFragment.setArguments(new Bundle());
                        uploadSpecialityDocumentFragment.replaceFragment(appointmentFragment, "AOS");
                        return;
                    }
                    uploadSpecialityDocumentFragment.requireFragmentManager().popBackStack();
                    return;
                } else if (c17 == 1 || c17 == 3) {
                    uploadSpecialityDocumentFragment.hideProgress();
                    String str19 = uploadSpecialityDocumentFragment.tag;
                    BaseModel t27 = (ModelSpecialtyProofResponse) apiResource4.data;
                    String message5;
                    if (t27 != null) {
                        message5 = t27.getMessage();
                    } else {
                        message5 = null;
                    }
                    if (message5 == null) {
                        Log.d(str19, "null");
                    } else {
                        // Uses the same newline-and-10000-character chunking as the success path.
                        int length2 = message5.length();
                        int i17 = 0;
                        while (i17 < length2) {
                            int D02 = StringExtensions.indexOf(message5, '\n', i17, false, 4);
                            if (D02 == -1) {
                                D02 = length2;
                            }
                            while (true) {
                                int min2 = Math.min(D02, i17 + 10000);
                                String substring2 = message5.substring(i17, min2);
                                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                                Log.d(str19, substring2);
                                if (min2 >= D02) {
                                    i17 = min2 + 1;
                                    break;
                                }
                                i17 = min2;
                            }
                        }
                    }
                    Context context5 = uploadSpecialityDocumentFragment.context;
                    Intrinsics.checkNotNull(context5);
                    BaseModel t28 = (ModelSpecialtyProofResponse) apiResource4.data;
                    Toasts.showError(context5, t28 != null ? t28.getMessage() : text);
                    return;
                } else if (c17 == 2) {
                    uploadSpecialityDocumentFragment.showProgress();
                    return;
                } else {
                    return;
                }
            }
            // On ordinal 0, marks each adapter item whose name equals a returned specialty's name
            // as selected and refreshes only those rows. Items selected earlier are not cleared.
            // Ordinals 1 and 3 show the resource message, and 2 shows loading.
            case 12: {
                VeterinaryTypeSelectionFragment veterinaryTypeSelectionFragment = (VeterinaryTypeSelectionFragment) target;
                ApiResource apiResource7 = (ApiResource) obj;
                int i20 = VeterinaryTypeSelectionFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(veterinaryTypeSelectionFragment, "this$0");
                int c20 = ArrayUtils.ordinalOf(apiResource7.status);
                if (c20 == 0) {
                    veterinaryTypeSelectionFragment.dismissLoading();
                    ModelSpecialtyListResponse modelSpecialtyListResponse = (ModelSpecialtyListResponse) apiResource7.data;
                    if (modelSpecialtyListResponse != null) {
                        Iterable specialty = modelSpecialtyListResponse.getSpecialty();
                        if (specialty != null) {
                            for (ModelSpecialtyProof modelSpecialtyProof : (Iterable<ModelSpecialtyProof>) specialty) {
                                veterinaryTypeSelectionFragment.unusedCounter++;
                                VetSpecialtyAdapter vetSpecialtyAdapter = veterinaryTypeSelectionFragment.specialtyAdapter;
                                if (vetSpecialtyAdapter != null) {
                                    String name = modelSpecialtyProof.getName();
                                    // A returned specialty with a null name throws, which stops
                                    // marking for the rest of the list.
                                    Intrinsics.checkNotNull(name);
                                    ArrayList<ModelSpecialtyProof> arrayList2 = vetSpecialtyAdapter.items;
                                    ModelSpecialtyProof modelSpecialtyProof2 = null;
                                    if (arrayList2 != null) {
                                        // The first adapter item with an equal name wins. Later
                                        // items with the same name stay unselected.
                                        for (ModelSpecialtyProof item : arrayList2) {
                                            if (Intrinsics.areEqual(item.getName(), name)) {
                                                modelSpecialtyProof2 = item;
                                                break;
                                            }
                                        }
                                    }
                                    if (modelSpecialtyProof2 != null) {
                                        ArrayList<ModelSpecialtyProof> arrayList3 = vetSpecialtyAdapter.items;
                                        if (arrayList3 != null) {
                                            // The matched item came from this list, so indexOf
                                            // finds it or an equal earlier element and does not
                                            // return -1 here.
                                            int indexOf = arrayList3.indexOf(modelSpecialtyProof2);
                                            ((ModelSpecialtyProof) vetSpecialtyAdapter.getItem(indexOf)).setSelected(true);
                                            vetSpecialtyAdapter.notifyItemChanged(indexOf);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (c20 == 1 || c20 == 3) {
                    veterinaryTypeSelectionFragment.dismissLoading();
                    Toasts.showError(veterinaryTypeSelectionFragment.context, apiResource7.message);
                } else if (c20 == 2) {
                    veterinaryTypeSelectionFragment.showLoading();
                }
                return;
            }
            // On ordinal 0 with a body, getApiHashStatus chooses the route. True sends the reset
            // OTP through the view model's callable function, and false sends it through the
            // shared AuthApi REST client. A null body does nothing, and loading is not dismissed
            // on this path.
            case 14: {
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) target;
                ApiResource apiResource5 = (ApiResource) obj;
                int i18 = ForgotPasswordFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                int c18 = ArrayUtils.ordinalOf(apiResource5.status);
                if (c18 == 0) {
                    BaseModel t29 = (BaseModel) apiResource5.data;
                    if (t29 != null) {
                        if (t29.getApiHashStatus()) {
                            ForgotPasswordViewModel viewModel = forgotPasswordFragment.getViewModel();
                            String str21 = forgotPasswordFragment.selectedCountryCode;
                            String str22 = forgotPasswordFragment.phoneNumber;
                            Application application = viewModel.application;
                            Intrinsics.checkNotNullExpressionValue(application, "getApplication<DocTimeApp>()");
                            Context context6 = (DocTimeApp) application;
                            // Without both a country code and a phone number, no request is made
                            // and the screen gets no feedback from this branch.
                            if (str21 != null && str22 != null) {
                                // The request map holds three entries: country_calling_code,
                                // contact, and a nested headers map of ten app and device
                                // descriptors.
                                Pair[] requestPairs = new Pair[3];
                                requestPairs[0] = new Pair<>("country_calling_code", str21);
                                requestPairs[1] = new Pair<>("contact", str22);
                                Pair[] headerPairs = new Pair[10];
                                headerPairs[0] = new Pair<>("App-Version", "0.1.26");
                                String brand = Build.MANUFACTURER;
                                headerPairs[1] = new Pair<>("Device-Brand", brand);
                                headerPairs[2] = new Pair<>("Platform", "Android");
                                String adsId = PreferenceStore.getAdsId(context6);
                                headerPairs[3] = new Pair<>("Ads-Id", adsId);
                                String model = Build.MODEL;
                                headerPairs[4] = new Pair<>("Device-Model", model);
                                String deviceToken = PreferenceStore.getFirebaseKey(context6);
                                headerPairs[5] = new Pair<>("Device-Token", deviceToken);
                                String osVersion = Build.VERSION.RELEASE;
                                headerPairs[6] = new Pair<>("OS-Version", osVersion);
                                // ANDROID_ID read through the application context's content
                                // resolver, sent as the Device-ID header.
                                String deviceId = Settings.Secure.getString(context6.getContentResolver(), "android_id");
                                headerPairs[7] = new Pair<>("Device-ID", deviceId);
                                headerPairs[8] = new Pair<>("Locale", "en");
                                headerPairs[9] = new Pair<>("Source-Application", "doctime_professionals");
                                HashMap U4 = MapBuilders.hashMapOf(headerPairs);
                                requestPairs[2] = new Pair<>("headers", U4);
                                HashMap U5 = MapBuilders.hashMapOf(requestPairs);
                                ImageLoader imageLoader = viewModel.functions;
                                if (imageLoader != null) {
                                    // Calls the named function with the request map. Success goes
                                    // to CallbackDispatcher kind 24 and failure to ListenerAdapter
                                    // kind 22, both bound to the view model. Results therefore
                                    // arrive there and not in this fragment. A null task or a null
                                    // functions object skips the call without notice.
                                    Task task = new CallableReference(imageLoader, "sendResetPasswordOTPToPhoneNumber").call(U5);
                                    if (task != null) {
                                        Task addOnSuccessListener = task.addOnSuccessListener(new CallbackDispatcher(viewModel, 24));
                                        if (addOnSuccessListener != null) {
                                            addOnSuccessListener.addOnFailureListener(new ListenerAdapter(viewModel, 22));
                                        }
                                    }
                                }
                            }
                        } else {
                            Context context7 = forgotPasswordFragment.context;
                            Intrinsics.checkNotNull(context7);
                            // Lazily creates the shared AuthApi under the class lock, checking for
                            // null both before and after locking. updateContext then points the
                            // singleton at this fragment's context on every use.
                            if (AuthApi.instance == null) {
                                synchronized (AuthApi.class) {
                                    if (AuthApi.instance == null) {
                                        AuthApi.instance = new AuthApi(context7);
                                    }
                                }
                            }
                            BaseApiClient baseApiClient = AuthApi.instance;
                            Intrinsics.checkNotNull(baseApiClient);
                            baseApiClient.updateContext(context7);
                            AuthApi authApi = AuthApi.instance;
                            if (authApi != null) {
                                // The reply goes to a ForgotPasswordCallback bound to this
                                // fragment. The phone number and country code are passed as they
                                // are, even if null.
                                authApi.sendOtp(forgotPasswordFragment.phoneNumber, true, false, new ForgotPasswordCallback(forgotPasswordFragment), forgotPasswordFragment.selectedCountryCode);
                            }
                        }
                    }
                } else if (c18 == 1) {
                    // Ordinal 1 dismisses loading and shows the message. Ordinals 3 and 4 are not
                    // handled in this case.
                    forgotPasswordFragment.dismissLoading();
                    Toasts.showMessage(forgotPasswordFragment.context, apiResource5.message, false);
                } else if (c18 == 2) {
                    forgotPasswordFragment.showLoading();
                }
                return;
            }
            // Dismisses loading before looking at the status code. Code 200 opens login
            // verification, 406 shows the invalid-user dialog, and any other code shows the
            // reply's message.
            case 15: {
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) target;
                BaseModel baseModel = (BaseModel) obj;
                AuthenticationFragment.Companion companion2 = AuthenticationFragment.COMPANION;
                Intrinsics.checkNotNullParameter(authenticationFragment, "this$0");
                authenticationFragment.dismissLoading();
                int statusCode = baseModel.getStatusCode();
                if (statusCode == 200) {
                    // The cast assumes every 200 reply is a SimpleAuthOtpResponse. Any other
                    // subtype throws ClassCastException.
                    SimpleAuthOtpResponse simpleAuthOtpResponse2 = (SimpleAuthOtpResponse) baseModel;
                    AuthenticationViewModel authenticationViewModel = authenticationFragment.viewModel;
                    // An unset viewModel throws the same exception a Kotlin lateinit read would.
                    if (authenticationViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    SimpleAuthModel authModel = authenticationViewModel.authModel;
                    if (authModel != null) {
                        SimpleAuthOtpData data2 = simpleAuthOtpResponse2.getData();
                        // The OTP is null when the reply has no data. The verification fragment
                        // still gets the "otp" key, holding null.
                        String otp2 = data2 != null ? data2.getOtp() : text;
                        simpleLoginVerificationFragment = new SimpleLoginVerificationFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("simple_auth", authModel);
                        bundle.putString("otp", otp2);
                        simpleLoginVerificationFragment.setArguments(bundle);
                    }
                    // When authModel is null, no verification fragment is built and showFragment
                    // receives null under the tag "AFV".
                    authenticationFragment.showFragment(simpleLoginVerificationFragment, "AFV");
                } else if (statusCode != 406) {
                    Toasts.showMessage(authenticationFragment.context, baseModel.getMessage(), true);
                } else {
                    authenticationFragment.showInvalidUserDialog();
                }
                return;
            }
            // Ordinal 0 dismisses loading and shows the OTP reply, which may be null. Ordinals 1,
            // 3 and 4 pass the resource message to showError, and 2 shows loading.
            case 16: {
                SimpleLoginVerificationFragment simpleLoginVerificationFragment2 = (SimpleLoginVerificationFragment) target;
                ApiResource apiResource6 = (ApiResource) obj;
                int i19 = SimpleLoginVerificationFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(simpleLoginVerificationFragment2, "this$0");
                int c19 = ArrayUtils.ordinalOf(apiResource6.status);
                if (c19 == 0) {
                    simpleLoginVerificationFragment2.dismissLoading();
                    simpleLoginVerificationFragment2.showOtpResponse((SimpleAuthOtpResponse) apiResource6.data);
                } else if (c19 != 1) {
                    if (c19 == 2) {
                        simpleLoginVerificationFragment2.showLoading();
                    } else if (c19 == 3) {
                        simpleLoginVerificationFragment2.showError(apiResource6.message);
                    } else if (c19 == 4) {
                        simpleLoginVerificationFragment2.showError(apiResource6.message);
                    }
                } else {
                    simpleLoginVerificationFragment2.showError(apiResource6.message);
                }
                return;
            }
            // Default handler for every unlisted kind. On ordinal 0 with a non-null OTP, it starts
            // the countdown, shows the sent-to text and the OTP input, and hides the progress bar.
            // A null response, data or OTP only dismisses loading.
            default: {
                OtpVerifyFragment otpVerifyFragment = (OtpVerifyFragment) target;
                ApiResource apiResource = (ApiResource) obj;
                int i11 = OtpVerifyFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(otpVerifyFragment, "this$0");
                int c10 = ArrayUtils.ordinalOf(apiResource.status);
                if (c10 == 0) {
                    otpVerifyFragment.dismissLoading();
                    SimpleAuthOtpResponse simpleAuthOtpResponse = (SimpleAuthOtpResponse) apiResource.data;
                    if (simpleAuthOtpResponse != null) {
                        SimpleAuthOtpData data = simpleAuthOtpResponse.getData();
                        if (data != null) {
                            String otp = data.getOtp();
                            if (otp != null) {
                                new OtpCountdownTimer(otpVerifyFragment).start();
                                ViewBinding t10 = otpVerifyFragment.binding;
                                Intrinsics.checkNotNull(t10);
                                TextView textView = ((FragmentOtpVerifyBinding) t10).tvCodeSentTo;
                                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCodeSentTo");
                                String str = otpVerifyFragment.sentToFormat;
                                ModelUser modelUser = otpVerifyFragment.user;
                                // The user must be set before this observer fires, or these checks
                                // throw after the countdown has already started.
                                Intrinsics.checkNotNull(modelUser);
                                String str2 = modelUser.phone;
                                Intrinsics.checkNotNullExpressionValue(str2, "user!!.phone");
                                // An empty or null sentToFormat uses the string resource with the
                                // phone number. Otherwise the phone number is substituted into the
                                // custom format.
                                if ((str != null && str.length() != 0 ? 0 : 1) != 0) {
                                    textView.setText(textView.getContext().getString(R.string.fmt_otp_code_sent_to_number, str2));
                                } else {
                                    textView.setText(LocaleUtils.formatPlaceholders(str, new Object[]{str2}));
                                }
                                ViewBinding t11 = otpVerifyFragment.binding;
                                Intrinsics.checkNotNull(t11);
                                ((FragmentOtpVerifyBinding) t11).tvCodeSentTo.setVisibility(View.VISIBLE);
                                ViewBinding t12 = otpVerifyFragment.binding;
                                Intrinsics.checkNotNull(t12);
                                ((FragmentOtpVerifyBinding) t12).otpContainer.setVisibility(View.VISIBLE);
                                ViewBinding t13 = otpVerifyFragment.binding;
                                Intrinsics.checkNotNull(t13);
                                ((FragmentOtpVerifyBinding) t13).progressBar.setVisibility(View.GONE);
                                // The received OTP is pre-filled into the input only when the app
                                // runs in the DEV environment.
                                if (AppConfig.getInstance().environment == AppConfig.Environment.DEV) {
                                    ViewBinding t14 = otpVerifyFragment.binding;
                                    Intrinsics.checkNotNull(t14);
                                    ((FragmentOtpVerifyBinding) t14).etOtp.setText(otp);
                                }
                            }
                        }
                    }
                } else if (c10 == 1 || c10 == 3 || c10 == 4) {
                    ViewBinding t15 = otpVerifyFragment.binding;
                    Intrinsics.checkNotNull(t15);
                    ((FragmentOtpVerifyBinding) t15).tvCodeSentTo.setVisibility(View.GONE);
                    ViewBinding t16 = otpVerifyFragment.binding;
                    Intrinsics.checkNotNull(t16);
                    ((FragmentOtpVerifyBinding) t16).otpContainer.setVisibility(View.INVISIBLE);
                    ViewBinding t17 = otpVerifyFragment.binding;
                    Intrinsics.checkNotNull(t17);
                    ((FragmentOtpVerifyBinding) t17).progressBar.setVisibility(View.GONE);
                    otpVerifyFragment.dismissLoading();
                    Toasts.showError(otpVerifyFragment.requireContext(), apiResource.message);
                } else if (c10 == 2) {
                    otpVerifyFragment.showLoading();
                }
                return;
            }
        }
    }

    /**
     * Only a FunctionsException is turned into a BaseModel with a status code and message. Any
     * other exception is dropped, and resultLiveData receives nothing.
     */
    @Override
    public final void onFailure(Exception exc) {
        AuthVerificationViewModel authVerificationViewModel = (AuthVerificationViewModel) target;
        Intrinsics.checkNotNullParameter(authVerificationViewModel, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        if (exc instanceof FunctionsException) {
            Log.d(authVerificationViewModel.tag, "FirebaseException");
            FunctionsException.Code code = ((FunctionsException) exc).code;
            Intrinsics.checkNotNullExpressionValue(code, "it.code");
            BaseModel baseModel = new BaseModel();
            // The numeric status comes from CommonUtil's mapping of the functions error code.
            // Observers can then branch on getStatusCode as they do for REST replies.
            baseModel.setStatusCode(CommonUtil.mapErrorToStatusCode(code));
            try {
                baseModel.setMessage(exc.getMessage());
            } catch (Exception unused) {
                // If setting the exception's message throws, the localized generic "try again
                // later" text from the application is used instead.
                baseModel.setMessage(((DocTimeApp) authVerificationViewModel.application).getString(R.string.message_something_went_wrong_try_again_later));
            }
            authVerificationViewModel.resultLiveData.postValue(baseModel);
        }
    }

    /**
     * Continuation over a report-sending task. On success, it logs the session id, deletes the
     * report file and returns true whether or not the delete worked. On failure, it logs a warning
     * with the task's exception and returns false, which becomes the continuing task's result.
     */
    @Override
    public final Object then(Task task) {
        Objects.requireNonNull((ReportCoordinator) target);
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, so it does not throw the task's failure
            // here.
            CrashlyticsReportWithSessionId reportResult = (CrashlyticsReportWithSessionId) task.getResult();
            CrashLogger logger = CrashLogger.DEFAULT;
            logger.debug(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(reportResult.getSessionId()).toString());
            File reportFile = reportResult.getReportFile();
            if (reportFile.delete()) {
                logger.debug(new StringBuilder("Deleted report file: ").append(reportFile.getPath()).toString());
                return true;
            }
            // A file that cannot be deleted is only warned about. The report still counts as sent,
            // and true is returned.
            logger.warn(new StringBuilder("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString(), null);
            return true;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }

    /**
     * The parameters come in the order target then kind, the reverse of the field declarations.
     * For example, new CallbackRouter(fragment, 7) sends onChanged to the profile-toggle handler.
     */
    public CallbackRouter(Object obj, int i8) {
        this.kind = i8;
        this.target = obj;
    }
}
