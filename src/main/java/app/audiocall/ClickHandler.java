/*
 * Routes clicks from many unrelated screens through one listener: each instance pairs a target
 * object with an integer `type`, and `onClick` switches on that integer, casts the target to the
 * class that branch expects, and runs that screen's action. The actions include closing dialogs,
 * popping back stacks, opening fragments, validating form fields and starting network calls or
 * coroutines. The `type` and target must agree, because each branch casts without checking and a
 * mismatched pair throws ClassCastException. `AuthApi.instance` and `DoctorApi2.instance` are
 * process-wide clients that are created lazily under a class lock and rebound to the caller's
 * context before every use.
 */
package app.audiocall;

import app.validation.DateValidator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.m_2;

import kotlinx.coroutines.CoroutineScopeKt;

import app.api.AddDegreeJob;
import app.api.AuthApi;
import app.api.DoctorApi2;

import galteren.DashboardViewModel;

import app.common.AppComponentProvider;
import app.common.CommonUtil;
import app.common.DateTimeUtil;
import app.common.ImagePicker;
import app.common.LocaleUtils;

import api2.BaseApiClient;
import api2.BaseBindingActivity;

import app.account.ChangePasswordFragment;
import app.account.ResultCallback;
import app.account.PhoneVerificationFragment;

import app.core.AppConfig;
import app.core.NetworkUtils;
import app.core.PreferenceStore;

import app.buffers.IoDispatcher;

import app.databinding.DialogActionsBinding;
import app.databinding.DialogUpdatePatientInfoBinding;
import app.databinding.PhoneVerificationBinding;
import app.databinding.QualificationBinding;
import app.databinding.ResetPasswordBinding;

import app.details.DetailsFragment;

import app.patientinfo.dialog.DialogUpdatePatientInfo;
import net.lorvabex.professionals.eprescription.dialog.RxInvestigationNoteDialog;
import app.patientinfo.dialog.SubmitToRemoteCoroutine;

import app.consultation2.BreakdownBottomSheet;
import app.consultation2.DegreeDetailsCallback;
import app.consultation2.ProfessionalQualificationFragment;
import app.consultation2.QualificationFragment;

import app.signup.OtpFragment;
import app.signup.PasswordFragment;
import app.signup.UploadProfilePictureFragment;
import app.signup.WelcomeFragment;

import app.otp.SimpleLoginVerificationFragment;

import app.investigation.InvestigationLoadStateAdapter;

import app.filters.CoroutineLauncher;

import app.doctor.callbacks.ChatFragment;
import app.doctor.callbacks.MyWithdrawalFragment;
import app.doctor.callbacks.OtpSuccessCallback;
import app.doctor.callbacks.OtpVerificationFragment;
import app.doctor.callbacks.PendingPrescriptionFragment;
import app.doctor.callbacks.PrescriptionOptionsFragment;

import app.util.ToastUtils;

import dialogs.DoctorCallGuidelineDialog;
import dialogs.ImagePreviewDialog;
import dialogs.SpecialtyAlertDialog;

import ui.bookedappointments.BookedAppointmentsFragment;

import patientqueue.PatientQueueFragment;

import speciality.upload.AppointmentFragment;
import speciality.upload.AppointmentListFragment;
import speciality.upload.FilePickerCallback;
import speciality.upload.UploadSpecialityDocumentFragment;

import eventloop.AppDispatchers;

import app.coroutines.context.CoroutineContextHolder;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;
import java.util.Objects;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialDialogSpinner;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;
import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;
import android.util.Log;

/**
 * Holds no state of its own beyond the two final fields, so one instance is built per view and per
 * action, and the same class can serve any number of screens at once.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in `onClick`: 0 to 29 each name one screen action, and any other value,
     * negative ones included, goes to the default branch, which treats the target as a
     * DetailsFragment.
     */
    public final int type;
    /**
     * The object the chosen branch acts on, held by reference for as long as the view keeps this
     * listener, so the screen or dialog stays reachable through it.
     */
    public final Object target;

    /**
     * Takes the target first and the type second, the opposite of the field order. Callers must
     * pass the object whose class matches the branch for `i2`, because nothing is checked until
     * the click arrives.
     */
    public ClickHandler(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only as the lock object for the lazy creation of the shared AuthApi client in cases
        // 8 and 14.
        Class<AuthApi> cls = AuthApi.class;
        // Validity flag for the patient-info form in case 4. It starts true and every failed check
        // sets it to false, so several checks can fail in one click and the form still stays
        // unsubmitted.
        boolean z2 = true;
        // Receives the visit id in case 1 only when the queue item and its visit both exist.
        // Otherwise it stays null.
        Integer num = null;
        switch (this.type) {
            case 0:
                // A plain Dialog target that is just closed. No listener is told about it.
                Dialog dialog = (Dialog) this.target;
                int i2 = AudioCallFragment.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                AudioCallFragment audioCallFragment = (AudioCallFragment) this.target;
                int i3 = AudioCallFragment.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(audioCallFragment, "this$0");
                String str = audioCallFragment.callId;
                // Ends the call only when the fragment holds a non-empty call id. With a null or
                // empty id nothing is torn down and an error toast appears instead.
                if (!(str == null || str.length() == 0)) {
                    // The controller may be absent. The fragment's own `endCall` still runs below,
                    // so the local teardown is optional but the fragment-level call is not.
                    DashboardViewModel dashboardViewModel = audioCallFragment.callController;
                    if (dashboardViewModel != null) {
                        dashboardViewModel.endCall();
                    }
                    ModelQueue modelQueue = audioCallFragment.queueItem;
                    if (modelQueue != null) {
                        ModelVisit queueVisit = modelQueue.visit;
                        if (queueVisit != null) {
                            num = queueVisit.id;
                        }
                    }
                    // `String.valueOf` on the boxed id yields its decimal text, for example visit
                    // id 42 gives "42". When no visit was found, `num` is null and the string
                    // becomes "null", which is still passed on.
                    String visit = String.valueOf(num);
                    String callId = audioCallFragment.callId;
                    Intrinsics.checkNotNull(callId);
                    audioCallFragment.endCall(visit, callId);
                    return;
                }
                // The fragment's context must be non-null here, otherwise `checkNotNull` throws
                // before the toast can show.
                Context context = audioCallFragment.context;
                Intrinsics.checkNotNull(context);
                ToastUtils.showError(context, "Something went wrong");
                return;
            case 2:
                BaseBindingActivity baseBindingActivity = (BaseBindingActivity) this.target;
                int i4 = BaseBindingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(baseBindingActivity, "this$0");
                // The whole action is delegated to the activity's component provider. This branch
                // does nothing else.
                AppComponentProvider.getInstance(baseBindingActivity).completeUpdate();
                return;
            case 3:
                MaterialSpinner materialSpinner = (MaterialSpinner) this.target;
                MaterialSpinner.ActivityResolver activityResolver = MaterialSpinner.activityResolver;
                Intrinsics.checkNotNullParameter(materialSpinner, "this$0");
                // Focus moves to the surrounding layout before the dropdown opens. Both the layout
                // and the text view must already be set, or `checkNotNull` throws
                // NullPointerException.
                View textInputLayout = materialSpinner.textInputLayout;
                Intrinsics.checkNotNull(textInputLayout);
                textInputLayout.requestFocus();
                AutoCompleteTextView spinner = materialSpinner.spinner;
                Intrinsics.checkNotNull(spinner);
                spinner.showDropDown();
                return;
            case 4:
                DialogUpdatePatientInfo dialogUpdatePatientInfo = (DialogUpdatePatientInfo) this.target;
                int i5 = DialogUpdatePatientInfo.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialogUpdatePatientInfo, "this$0");
                // Connectivity is checked first. When offline, no field is validated and only a
                // warning toast appears.
                if (NetworkUtils.isConnected(dialogUpdatePatientInfo.requireContext())) {
                    // `isDobMode` chooses between validating day, month and year of birth and
                    // validating an age given as years, months and days.
                    if (dialogUpdatePatientInfo.isDobMode) {
                        // Each of the three date fields is checked on its own and marked with its
                        // own error. None of the checks returns early, so every empty field is
                        // flagged in the same click.
                        String text = String.valueOf(((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).birthDayInput.getText());
                        boolean z3 = text == null || text.length() == 0;
                        if (z3) {
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).birthDayInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_select_your_birth_day));
                            z2 = false;
                        }
                        String text2 = String.valueOf(((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).birthMonthInput.getText());
                        boolean z4 = text2 == null || text2.length() == 0;
                        if (z4) {
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).birthMonthInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_select_your_birth_month));
                            z2 = false;
                        }
                        String text3 = String.valueOf(((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).birthYearInput.getText());
                        boolean z5 = text3 == null || text3.length() == 0;
                        if (z5) {
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).birthYearInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_select_your_birth_year));
                            z2 = false;
                        }
                        // The calendar check runs only when all three parts are filled in, so an
                        // empty field never reaches `DateValidator`.
                        if (!z3 && !z4 && !z5) {
                            // Day and year are converted to English digits and the month text is
                            // normalised and mapped to its month number. The number is passed as a
                            // string, so the validator receives three digit strings in day, month,
                            // year order.
                            String englishDigits = LocaleUtils.toEnglishDigits(text);
                            String normalizeMonth = LocaleUtils.normalizeMonth(text2);
                            String englishDigits2 = LocaleUtils.toEnglishDigits(text3);
                            // A filled-in date the validator rejects gets a warning toast rather
                            // than a field error, and the form is still blocked.
                            if (!DateValidator.isValidDate(englishDigits, String.valueOf(DateTimeUtil.getMonthNumberFromName(normalizeMonth)), englishDigits2)) {
                                ToastUtils.showWarning(dialogUpdatePatientInfo.context, dialogUpdatePatientInfo.requireContext().getString(R.string.label_invalid_date_of_birth));
                                z2 = false;
                            }
                        }
                    } else {
                        // Age mode takes the three age fields as text. The cases below are tried
                        // in order and only the first matching one applies.
                        String valueOf = String.valueOf(((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageYearsInput.getText());
                        String valueOf2 = String.valueOf(((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.getText());
                        String valueOf3 = String.valueOf(((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageDaysInput.getText());
                        // All three age fields empty: the error goes on the years field and that
                        // field takes focus.
                        if (valueOf.length() == 0 && valueOf2.length() == 0 && valueOf3.length() == 0) {
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageYearsInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_enter_an_age));
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageYearsInput.requestFocus();
                            z2 = false;
                        } else if (valueOf.length() == 0 && valueOf2.length() > 0) {
                            // Zero months with days that parse to zero is rejected. Otherwise
                            // months up to 11 are accepted and years are filled with "0": for
                            // example months "5" gives years "0", while months "14" gets the "more
                            // than 11" error.
                            if (Integer.parseInt(valueOf2) == 0 && CommonUtil.parseIntSafe(valueOf3) == 0) {
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_enter_an_age));
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.requestFocus();
                                // Rejected as an empty age: zero months and no days.
                                z2 = false;
                            } else if (Integer.parseInt(valueOf2) <= 11) {
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageYearsInput.setText("0");
                            } else {
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_months_can_not_be_more_than_11));
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.requestFocus();
                                z2 = false;
                            }
                        } else if (valueOf.length() > 0 && valueOf2.length() == 0) {
                            // Years without months: a nonzero year or day count fills months
                            // with "0"; zero years with no months or days is rejected.
                            if (Integer.parseInt(valueOf) != 0 || CommonUtil.parseIntSafe(valueOf3) != 0) {
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.setText("0");
                            } else {
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_enter_an_age));
                                ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageYearsInput.requestFocus();
                                z2 = false;
                            }
                        } else if (CommonUtil.parseIntSafe(valueOf) == 0 && CommonUtil.parseIntSafe(valueOf2) == 0 && CommonUtil.parseIntSafe(valueOf3) == 0) {
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageYearsInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_age_years_and_month_can_not_be_zero));
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageYearsInput.requestFocus();
                            // Reached when both years and months are filled in. If all three
                            // fields parse to zero, the error says years and months cannot be
                            // zero.
                            z2 = false;
                        } else if (CommonUtil.parseIntSafe(valueOf) == 0 && CommonUtil.parseIntSafe(valueOf2) > 11) {
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.setError(dialogUpdatePatientInfo.requireContext().getString(R.string.label_months_can_not_be_more_than_11));
                            ((DialogUpdatePatientInfoBinding) dialogUpdatePatientInfo.getBinding()).ageMonthsInput.requestFocus();
                            // Still with both years and months filled in, months above 11 are
                            // rejected only when years parse to zero. For example years "0" with
                            // months "12" fails here.
                            z2 = false;
                        }
                    }
                    // Submission starts only when every check above left the flag true. On failure
                    // the field errors and toasts already shown are the whole response.
                    if (z2) {
                        // Supplies the scope passed as the first argument to
                        // `CoroutineLauncher.launch` below.
                        m_2 lifecycleScope = com.bumptech.glide.e_2.k(dialogUpdatePatientInfo);
                        CoroutineContextHolder coroutineContextHolder = AppDispatchers.defaultContext;
                        // The remote update runs in `SubmitToRemoteCoroutine` on
                        // `IoDispatcher.dispatcher`, so the click returns at once and the
                        // coroutine does the rest.
                        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.dispatcher, 0, new SubmitToRemoteCoroutine(dialogUpdatePatientInfo, null), 2);
                        return;
                    }
                    return;
                }
                // The offline path of the patient-info form: a warning toast and nothing else.
                ToastUtils.showWarning(dialogUpdatePatientInfo.requireContext(), dialogUpdatePatientInfo.requireContext().getString(R.string.label_no_internet_connection));
                return;
            case 5:
                RxInvestigationNoteDialog investigationNoteDialog = (RxInvestigationNoteDialog) this.target;
                int i6 = RxInvestigationNoteDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(investigationNoteDialog, "this$0");
                // The listener must have been set before the click. If it was not,
                // `throwUninitializedPropertyAccessException` raises and the dialog stays open.
                RxInvestigationNoteDialog.OnInvestigationNoteClick onInvestigationNoteClick = investigationNoteDialog.listener;
                if (onInvestigationNoteClick != null) {
                    // The listener hears CANCEL together with the current note before the dialog
                    // is dismissed, so it can still read the dialog's state.
                    onInvestigationNoteClick.onNoteChosen(RxInvestigationNoteDialog.NoteAction.CANCEL, investigationNoteDialog.note);
                    investigationNoteDialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 6:
                InvestigationLoadStateAdapter.LoadStateViewHolder loadStateViewHolder = (InvestigationLoadStateAdapter.LoadStateViewHolder) this.target;
                int i7 = InvestigationLoadStateAdapter.LoadStateViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(loadStateViewHolder, "this$0");
                // Retry behaviour belongs to whoever supplied `retryAction`. This holder only
                // forwards the click.
                loadStateViewHolder.retryAction.invoke();
                return;
            case 7:
                PhoneVerificationFragment phoneVerificationFragment = (PhoneVerificationFragment) this.target;
                PhoneVerificationFragment.Factory factory2 = PhoneVerificationFragment.Factory;
                Intrinsics.checkNotNullParameter(phoneVerificationFragment, "this$0");
                // All OTP checking for this screen lives in the fragment's `verifyOtp`.
                phoneVerificationFragment.verifyOtp();
                return;
            case 8:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                ChangePasswordFragment.Factory factory22 = ChangePasswordFragment.Factory;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // The binding must still exist, so this branch only works while the fragment's
                // view is alive. Otherwise `checkNotNull` throws.
                ResetPasswordBinding binding = (ResetPasswordBinding) changePasswordFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Both password fields are copied into fragment state before any check, so the
                // request below sends the field text as it stood at this click.
                changePasswordFragment.password = String.valueOf(binding.etNewPassword.getText());
                ResetPasswordBinding binding2 = (ResetPasswordBinding) changePasswordFragment.binding;
                Intrinsics.checkNotNull(binding2);
                changePasswordFragment.confirmPassword = String.valueOf(binding2.etConfirmPassword.getText());
                String password = changePasswordFragment.password;
                Intrinsics.checkNotNull(password);
                // An empty new password sets `isEditable` to false and marks the field. The
                // message is `enterPasswordMessage` unless that is null or empty, in which case
                // the string resource is used.
                if (password.length() == 0) {
                    changePasswordFragment.isEditable = false;
                    ResetPasswordBinding binding3 = (ResetPasswordBinding) changePasswordFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    MaterialEditText materialEditText = binding3.etNewPassword;
                    String string = changePasswordFragment.enterPasswordMessage;
                    if (string == null || string.length() == 0) {
                        Context context2 = changePasswordFragment.context;
                        Intrinsics.checkNotNull(context2);
                        string = context2.getString(R.string.label_enter_your_password);
                    } else {
                        string = changePasswordFragment.enterPasswordMessage;
                    }
                    materialEditText.setErrorMessage(string);
                } else {
                    changePasswordFragment.isEditable = true;
                }
                // The confirm field gets the same empty check, and its result is stored in
                // `passwordVisible`. Both flags are read together just below.
                String confirmPassword = changePasswordFragment.confirmPassword;
                Intrinsics.checkNotNull(confirmPassword);
                if (confirmPassword.length() == 0) {
                    changePasswordFragment.passwordVisible = false;
                    ResetPasswordBinding binding4 = (ResetPasswordBinding) changePasswordFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    MaterialEditText materialEditText2 = binding4.etConfirmPassword;
                    String string2 = changePasswordFragment.enterPasswordMessage;
                    if (string2 == null || string2.length() == 0) {
                        Context context3 = changePasswordFragment.context;
                        Intrinsics.checkNotNull(context3);
                        string2 = context3.getString(R.string.label_enter_your_password);
                    } else {
                        string2 = changePasswordFragment.enterPasswordMessage;
                    }
                    materialEditText2.setErrorMessage(string2);
                } else {
                    changePasswordFragment.passwordVisible = true;
                }
                // If either field was empty, a single toast reports invalid inputs, using
                // `invalidInputMessage` or the resource fallback, and no request is sent.
                if (!changePasswordFragment.isEditable || !changePasswordFragment.passwordVisible) {
                    Context context4 = changePasswordFragment.context;
                    String string3 = changePasswordFragment.invalidInputMessage;
                    if (string3 == null || string3.length() == 0) {
                        Context context5 = changePasswordFragment.context;
                        Intrinsics.checkNotNull(context5);
                        string3 = context5.getString(R.string.label_inputs_are_invalid);
                    } else {
                        string3 = changePasswordFragment.invalidInputMessage;
                    }
                    ToastUtils.showError(context4, string3);
                    return;
                } else if (Intrinsics.areEqual(changePasswordFragment.password, changePasswordFragment.confirmPassword)) {
                    Context context6 = changePasswordFragment.context;
                    Intrinsics.checkNotNull(context6);
                    // Double-checked lazy creation of the shared AuthApi client. The second null
                    // check inside the lock keeps two threads from each building one.
                    if (AuthApi.instance == null) {
                        synchronized (cls) {
                            if (AuthApi.instance == null) {
                                AuthApi.instance = new AuthApi(context6);
                            }
                        }
                    }
                    BaseApiClient baseApiClient = AuthApi.instance;
                    Intrinsics.checkNotNull(baseApiClient);
                    // The shared client is pointed at this fragment's context on every use,
                    // because another screen may have bound it to a different context earlier.
                    baseApiClient.updateContext(context6);
                    AuthApi authApi = AuthApi.instance;
                    if (authApi != null) {
                        // Sends the new password and `currentPassword`. The outcome is handled by
                        // `ResultCallback`, not here.
                        authApi.resetPassword(changePasswordFragment.password, changePasswordFragment.currentPassword, new ResultCallback(changePasswordFragment));
                        return;
                    }
                    return;
                } else {
                    // The mismatch message comes from `mismatchMessage` when it is non-empty,
                    // otherwise from the string resource.
                    Context context7 = changePasswordFragment.context;
                    String string4 = changePasswordFragment.mismatchMessage;
                    if (string4 == null || string4.length() == 0) {
                        Context context8 = changePasswordFragment.context;
                        Intrinsics.checkNotNull(context8);
                        string4 = context8.getString(R.string.label_new_password_and_confirm_password_did_not_match);
                    } else {
                        string4 = changePasswordFragment.mismatchMessage;
                    }
                    ToastUtils.showError(context7, string4);
                    return;
                }
            case 9:
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                Parcelable.Creator<DashboardActivity> creator = DashboardActivity.CREATOR;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // The dashboard itself decides how to switch to the patient-queue tab.
                dashboardActivity.openPatientQueueTab();
                return;
            case 10:
                DoctorCallGuidelineDialog doctorCallGuidelineDialog = (DoctorCallGuidelineDialog) this.target;
                int i8 = DoctorCallGuidelineDialog.STYLE_NONE;
                Intrinsics.checkNotNullParameter(doctorCallGuidelineDialog, "this$0");
                // The dialog is dismissed with state loss allowed, so this works even after the
                // host has saved its state. Dismissal happens before the listener is called.
                doctorCallGuidelineDialog.dismissAllowingStateLoss();
                // Both `listener` and `queue` must be set. If either is missing an
                // UninitializedPropertyAccessException is thrown, and by then the dialog is
                // already dismissed.
                DoctorCallGuidelineDialog.OnGuidelineClickListener onGuidelineClickListener = doctorCallGuidelineDialog.listener;
                if (onGuidelineClickListener != null) {
                    DoctorCallGuidelineDialog.GuidelineChoice guidelineChoice = DoctorCallGuidelineDialog.GuidelineChoice.OKAY;
                    ModelQueue modelQueue2 = doctorCallGuidelineDialog.queue;
                    if (modelQueue2 != null) {
                        onGuidelineClickListener.onGuidelineClick(guidelineChoice, modelQueue2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 11:
                ImagePreviewDialog imagePreviewDialog = (ImagePreviewDialog) this.target;
                int i9 = ImagePreviewDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
                // Only closes the preview. Nothing is reported back.
                imagePreviewDialog.dismiss();
                return;
            case 12:
                SpecialtyAlertDialog specialtyAlertDialog = (SpecialtyAlertDialog) this.target;
                SpecialtyAlertDialog.Companion companion = SpecialtyAlertDialog.companion;
                Intrinsics.checkNotNullParameter(specialtyAlertDialog, "this$0");
                // Sends CANCEL with the dialog's specialty list to the listener. This branch does
                // not dismiss the dialog, so closing it is left to the listener or the dialog.
                SpecialtyAlertDialog.OnSpecialtyAlertClickListener onSpecialtyAlertClickListener = specialtyAlertDialog.listener;
                if (onSpecialtyAlertClickListener != null) {
                    SpecialtyAlertDialog.ClickAction clickAction = SpecialtyAlertDialog.ClickAction.CANCEL;
                    List<ModelSpecialty> list = specialtyAlertDialog.specialties;
                    if (list != null) {
                        // `specialties` must have been set. A null list throws
                        // UninitializedPropertyAccessException instead of reaching the listener.
                        onSpecialtyAlertClickListener.onSpecialtyAction(clickAction, list);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("specialties");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 13:
                ChatFragment chatFragment = (ChatFragment) this.target;
                ChatFragment.Companion chatFragmentFactory = ChatFragment.Companion;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // The `isAdded` guard matters because `getParentFragmentManager` throws
                // IllegalStateException for a fragment that is not attached. A click on a detached
                // fragment is ignored.
                if (chatFragment.isAdded()) {
                    chatFragment.getParentFragmentManager().popBackStack();
                    return;
                }
                return;
            case 14:
                OtpVerificationFragment otpVerificationFragment = (OtpVerificationFragment) this.target;
                OtpVerificationFragment.Factory2 factory23 = OtpVerificationFragment.FACTORY;
                Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
                // Requires a live binding, just as the password branch does.
                PhoneVerificationBinding binding5 = (PhoneVerificationBinding) otpVerificationFragment.binding;
                Intrinsics.checkNotNull(binding5);
                String valueOf4 = String.valueOf(binding5.otpInput.getText());
                // The raw input is stored on the fragment first, so the checks and the request
                // below all use the same value.
                otpVerificationFragment.otp = valueOf4;
                // An empty OTP gets the "enter a valid OTP" error and no request is sent.
                if (valueOf4.length() == 0) {
                    PhoneVerificationBinding binding6 = (PhoneVerificationBinding) otpVerificationFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    DateValidator.showInputError(binding6.otpInput, otpVerificationFragment.getString(R.string.label_please_enter_a_valid_otp));
                    return;
                }
                String str2 = otpVerificationFragment.otp;
                Intrinsics.checkNotNull(str2);
                // Any code shorter than six characters is reported as incomplete. For example
                // "1234" fails and "123456" passes. Longer input is not rejected here.
                if (str2.length() < 6) {
                    PhoneVerificationBinding binding7 = (PhoneVerificationBinding) otpVerificationFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    DateValidator.showInputError(binding7.otpInput, otpVerificationFragment.getString(R.string.label_please_enter_complete_otp));
                    return;
                }
                Context context9 = otpVerificationFragment.context;
                Intrinsics.checkNotNull(context9);
                // Same lazy, lock-guarded creation of the shared AuthApi client as in case 8.
                if (AuthApi.instance == null) {
                    synchronized (cls) {
                        if (AuthApi.instance == null) {
                            AuthApi.instance = new AuthApi(context9);
                        }
                    }
                }
                BaseApiClient baseApiClient2 = AuthApi.instance;
                Intrinsics.checkNotNull(baseApiClient2);
                baseApiClient2.updateContext(context9);
                AuthApi authApi2 = AuthApi.instance;
                Intrinsics.checkNotNull(authApi2);
                // Sends the fragment's phone number and OTP with two fixed flags.
                // `OtpSuccessCallback` handles the reply.
                authApi2.verifyOtp(otpVerificationFragment.phoneNumber, otpVerificationFragment.otp, false, true, new OtpSuccessCallback(otpVerificationFragment));
                return;
            case 15:
                MyWithdrawalFragment myWithdrawalFragment = (MyWithdrawalFragment) this.target;
                MyWithdrawalFragment.Companion companion2 = MyWithdrawalFragment.Companion;
                Intrinsics.checkNotNullParameter(myWithdrawalFragment, "this$0");
                // Picking the bank option forces the payment method to "bank". For other options
                // the method the fragment already holds is kept.
                if (myWithdrawalFragment.isBankSelected) {
                    myWithdrawalFragment.paymentMethod = "bank";
                }
                if (myWithdrawalFragment.isBankSelected) {
                    // Bank fields are checked in order: bank, branch, beneficiary name, account
                    // number. The first failure sets its error and returns, so only one error
                    // shows per click. A bank index of 0 or below counts as nothing chosen.
                    if (myWithdrawalFragment.selectedBankIndex <= 0) {
                        DialogActionsBinding binding8 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding8);
                        MaterialDialogSpinner materialDialogSpinner = (MaterialDialogSpinner) binding8.includedLayout.bankSpinner;
                        Context context10 = myWithdrawalFragment.context;
                        Intrinsics.checkNotNull(context10);
                        materialDialogSpinner.setErrorMessage(context10.getString(R.string.error_select_bank));
                        return;
                    } else if (myWithdrawalFragment.selectedBranchIndex <= 0) {
                        // With a bank chosen, a branch index of 0 or below gets the branch error.
                        DialogActionsBinding binding9 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding9);
                        MaterialDialogSpinner materialDialogSpinner2 = (MaterialDialogSpinner) binding9.includedLayout.branchSpinner;
                        Context context11 = myWithdrawalFragment.context;
                        Intrinsics.checkNotNull(context11);
                        materialDialogSpinner2.setErrorMessage(context11.getString(R.string.error_branch_name));
                        return;
                    } else {
                        DialogActionsBinding binding10 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding10);
                        // The beneficiary name is required. An empty field stops the click here.
                        if (String.valueOf(((MaterialEditText) binding10.includedLayout.beneficiaryNameInput).getText()).length() == 0) {
                            DialogActionsBinding binding11 = (DialogActionsBinding) myWithdrawalFragment.binding;
                            Intrinsics.checkNotNull(binding11);
                            ((MaterialEditText) binding11.includedLayout.beneficiaryNameInput).setErrorMessage(myWithdrawalFragment.getString(R.string.error_beneficiary_name));
                            return;
                        }
                        DialogActionsBinding binding12 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding12);
                        String text4 = ((MaterialEditText) binding12.includedLayout.beneficiaryNameInput).getText();
                        DialogActionsBinding binding13 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding13);
                        // The account number is required as well.
                        if (String.valueOf(((MaterialEditText) binding13.includedLayout.accountNumberInput).getText()).length() == 0) {
                            DialogActionsBinding binding14 = (DialogActionsBinding) myWithdrawalFragment.binding;
                            Intrinsics.checkNotNull(binding14);
                            ((MaterialEditText) binding14.includedLayout.accountNumberInput).setErrorMessage(myWithdrawalFragment.getString(R.string.error_enter_account_number));
                            return;
                        }
                        DialogActionsBinding binding15 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding15);
                        String text5 = ((MaterialEditText) binding15.includedLayout.accountNumberInput).getText();
                        // A `selectedBranchId` other than -1 updates an existing account, and -1
                        // adds a new one. Bank and branch are sent as their indices in string
                        // form, for example index 3 becomes "3".
                        if (myWithdrawalFragment.selectedBranchId != -1) {
                            myWithdrawalFragment.updatePaymentAccount(myWithdrawalFragment.paymentMethod, text5, text4, String.valueOf(myWithdrawalFragment.selectedBankIndex), myWithdrawalFragment.branchName, String.valueOf(myWithdrawalFragment.selectedBranchIndex), myWithdrawalFragment.selectedBranchId);
                            return;
                        }
                        myWithdrawalFragment.addPaymentAccount(myWithdrawalFragment.paymentMethod, text5, text4, String.valueOf(myWithdrawalFragment.selectedBankIndex), myWithdrawalFragment.branchName, String.valueOf(myWithdrawalFragment.selectedBranchIndex));
                        return;
                    }
                } else {
                    // Non-bank methods use the single account-number field from `contentBinding`.
                    DialogActionsBinding binding16 = (DialogActionsBinding) myWithdrawalFragment.binding;
                    Intrinsics.checkNotNull(binding16);
                    String text6 = binding16.contentBinding.accountNumberInput.getText();
                    // A null field text gets the "enter account number" error and nothing is sent.
                    if (text6 == null) {
                        DialogActionsBinding binding17 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding17);
                        binding17.contentBinding.accountNumberInput.setErrorMessage(myWithdrawalFragment.getString(R.string.error_enter_account_number));
                    } else if (text6.matches("(^([+]{1}[8]{2}|0088)?(01){1}[3-9]{1}\\d{8})$")) {
                        // The text must match the whole pattern: an optional "+88" or "0088"
                        // prefix, then "01", one digit from 3 to 9, then exactly eight digits. For
                        // example "01712345678" and "+8801712345678" match, while "02712345678"
                        // does not.
                        DialogActionsBinding binding18 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding18);
                        String text7 = binding18.contentBinding.accountNumberInput.getText();
                        int selectedBranchId = myWithdrawalFragment.selectedBranchId;
                        // The same -1 rule chooses update over add. The bank, beneficiary and
                        // branch values go out as empty strings for this method.
                        if (selectedBranchId != -1) {
                            myWithdrawalFragment.updatePaymentAccount(myWithdrawalFragment.paymentMethod, text7, "", "", "", "", selectedBranchId);
                            return;
                        }
                        myWithdrawalFragment.addPaymentAccount(myWithdrawalFragment.paymentMethod, text7, "", "", "", "");
                    } else {
                        // Text that is present but fails the pattern gets the "account number is
                        // invalid" error.
                        DialogActionsBinding binding19 = (DialogActionsBinding) myWithdrawalFragment.binding;
                        Intrinsics.checkNotNull(binding19);
                        binding19.contentBinding.accountNumberInput.setErrorMessage(myWithdrawalFragment.getString(R.string.label_your_account_no_is_invalid));
                    }
                    return;
                }
            case 16:
                PrescriptionOptionsFragment prescriptionOptionsFragment = (PrescriptionOptionsFragment) this.target;
                int i10 = PrescriptionOptionsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(prescriptionOptionsFragment, "this$0");
                Context context12 = prescriptionOptionsFragment.context;
                Intrinsics.checkNotNull(context12);
                // The stored "PR"/"pr" preference is removed before anything else, so it is
                // cleared even when no visit is set and nothing opens.
                PreferenceStore.removePreference(context12, "PR", "pr");
                ModelVisit modelVisit = prescriptionOptionsFragment.visit;
                if (modelVisit != null) {
                    // Opens the upload screen for this visit's id with an empty string and 0,
                    // under tag "AY".
                    prescriptionOptionsFragment.showFragment(UploadPrescriptionFragment.newInstance(modelVisit.id, "", 0), "AY");
                    return;
                }
                return;
            case 17:
                PendingPrescriptionFragment pendingPrescriptionFragment = (PendingPrescriptionFragment) this.target;
                int i11 = PendingPrescriptionFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(pendingPrescriptionFragment, "this$0");
                if (pendingPrescriptionFragment.isAdded()) {
                    pendingPrescriptionFragment.getParentFragmentManager().popBackStack();
                    return;
                }
                return;
            case 18:
                PatientQueueFragment patientQueueFragment = (PatientQueueFragment) this.target;
                PatientQueueFragment.Factory2 factory24 = PatientQueueFragment.factory;
                Intrinsics.checkNotNullParameter(patientQueueFragment, "this$0");
                // Opens the booked-appointments list with "iota" set to false, under tag "FBA".
                Fragment fragment = new BookedAppointmentsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("iota", false);
                fragment.setArguments(bundle);
                patientQueueFragment.showFragment(fragment, "FBA");
                return;
            case 19:
                AppointmentFragment appointmentFragment = (AppointmentFragment) this.target;
                AppointmentFragment.AppointmentConstants appointmentConstants = AppointmentFragment.CONSTANTS;
                Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");
                // The list fragment gets an empty argument Bundle and opens under tag "SSS".
                Fragment appointmentListFragment = new AppointmentListFragment();
                appointmentListFragment.setArguments(new Bundle());
                appointmentFragment.openFragment(appointmentListFragment, "SSS");
                return;
            case 20:
                UploadSpecialityDocumentFragment uploadSpecialityDocumentFragment = (UploadSpecialityDocumentFragment) this.target;
                UploadSpecialityDocumentFragment.Factory2 factory25 = UploadSpecialityDocumentFragment.FACTORY;
                Intrinsics.checkNotNullParameter(uploadSpecialityDocumentFragment, "this$0");
                // With no image picker set, the click does nothing. Otherwise the picked file is
                // delivered to `FilePickerCallback`, which is bound to this fragment.
                ImagePicker imagePicker = uploadSpecialityDocumentFragment.imagePicker;
                if (imagePicker != null) {
                    imagePicker.pickImage(true, new FilePickerCallback(uploadSpecialityDocumentFragment));
                    return;
                }
                return;
            case 21:
                BreakdownBottomSheet breakdownBottomSheet = (BreakdownBottomSheet) this.target;
                int i12 = BreakdownBottomSheet.ROW_COUNT;
                Intrinsics.checkNotNullParameter(breakdownBottomSheet, "this$0");
                // Closes the sheet and does nothing more.
                breakdownBottomSheet.dismiss();
                return;
            case 22:
                ProfessionalQualificationFragment professionalQualificationFragment = (ProfessionalQualificationFragment) this.target;
                ProfessionalQualificationFragment.Companion companion3 = ProfessionalQualificationFragment.Companion;
                Intrinsics.checkNotNullParameter(professionalQualificationFragment, "this$0");
                // Both flags are cleared before either path below, so they are false whether the
                // qualification is submitted here or handed to a new screen.
                professionalQualificationFragment.isVeterinarian = false;
                professionalQualificationFragment.hasPendingDoctor = false;
                // When `AppConfig.cities` already holds entries, the qualification is submitted
                // directly with 1 and no extra data.
                if (AppConfig.cities.size() > 0) {
                    professionalQualificationFragment.submitQualification(1, null);
                    return;
                }
                // Otherwise a QualificationFragment opens with "reg" true, "a" 1 and "b" null,
                // under tag "G".
                Bundle bundle2 = new Bundle();
                Fragment qualificationFragment = new QualificationFragment();
                bundle2.putBoolean("reg", true);
                bundle2.putInt("a", 1);
                bundle2.putSerializable("b", null);
                qualificationFragment.setArguments(bundle2);
                professionalQualificationFragment.showFragment(qualificationFragment, "G");
                return;
            case 23:
                QualificationFragment qualificationFragment2 = (QualificationFragment) this.target;
                QualificationFragment.Companion companion4 = QualificationFragment.Companion;
                Intrinsics.checkNotNullParameter(qualificationFragment2, "this$0");
                // Requires a live binding. The field texts are copied into fragment state one by
                // one below.
                QualificationBinding binding20 = (QualificationBinding) qualificationFragment2.binding;
                Intrinsics.checkNotNull(binding20);
                qualificationFragment2.selectedDegreeName = String.valueOf(binding20.degreeSpinner.getText());
                QualificationBinding binding21 = (QualificationBinding) qualificationFragment2.binding;
                Intrinsics.checkNotNull(binding21);
                qualificationFragment2.selectedInstitutionName = String.valueOf(binding21.institutionInput.getText());
                QualificationBinding binding22 = (QualificationBinding) qualificationFragment2.binding;
                Intrinsics.checkNotNull(binding22);
                qualificationFragment2.selectedYearName = String.valueOf(binding22.passingYearInput.getText());
                QualificationBinding binding23 = (QualificationBinding) qualificationFragment2.binding;
                Intrinsics.checkNotNull(binding23);
                // `selectedCountryName` is filled from `durationInput`, and its empty check below
                // sets the "select duration" error.
                qualificationFragment2.selectedCountryName = String.valueOf(binding23.durationInput.getText());
                // The empty checks on duration, passing year and degree each mark their own field
                // and none of them returns. The decision to send or refuse comes after the
                // specialty check.
                if (qualificationFragment2.selectedCountryName.length() == 0) {
                    QualificationBinding binding24 = (QualificationBinding) qualificationFragment2.binding;
                    Intrinsics.checkNotNull(binding24);
                    binding24.durationInput.setErrorMessage(qualificationFragment2.getResources().getString(R.string.error_select_duration));
                }
                String selectedYearName = qualificationFragment2.selectedYearName;
                Intrinsics.checkNotNull(selectedYearName);
                if (selectedYearName.length() == 0) {
                    QualificationBinding binding25 = (QualificationBinding) qualificationFragment2.binding;
                    Intrinsics.checkNotNull(binding25);
                    binding25.passingYearInput.setErrorMessage(qualificationFragment2.getResources().getString(R.string.error_select_passing_year));
                }
                String selectedDegreeName = qualificationFragment2.selectedDegreeName;
                Intrinsics.checkNotNull(selectedDegreeName);
                if (selectedDegreeName.length() == 0) {
                    QualificationBinding binding26 = (QualificationBinding) qualificationFragment2.binding;
                    Intrinsics.checkNotNull(binding26);
                    binding26.degreeSpinner.setErrorMessage(qualificationFragment2.getResources().getString(R.string.error_select_degree_name));
                }
                QualificationBinding binding27 = (QualificationBinding) qualificationFragment2.binding;
                Intrinsics.checkNotNull(binding27);
                MaterialDialogSpinner countryInput = binding27.countryInput;
                Intrinsics.checkNotNull(countryInput);
                // `Objects.requireNonNull` throws NullPointerException if the country spinner has
                // no text object. Empty text clears `countryId`, so an empty country id is sent.
                CharSequence countryText = countryInput.getText();
                Objects.requireNonNull(countryText);
                if (String.valueOf(countryText).length() == 0) {
                    qualificationFragment2.countryId = "";
                }
                QualificationBinding binding28 = (QualificationBinding) qualificationFragment2.binding;
                Intrinsics.checkNotNull(binding28);
                MaterialSpinner materialSpinner2 = binding28.degreeSpinner;
                Intrinsics.checkNotNull(materialSpinner2);
                // Specialty-ok flag. Only the branches below may set it to true.
                boolean z6 = false;
                // Degrees and consult types that need no specialty clear it and pass.
                if (!(Intrinsics.areEqual(String.valueOf(materialSpinner2.getText()), "MBBS") ? true : Intrinsics.areEqual(String.valueOf(binding28.degreeSpinner.getText()), "BDS") ? true : Intrinsics.areEqual(String.valueOf(binding28.degreeSpinner.getText()), "BCS(Health)") ? true : Intrinsics.areEqual((qualificationFragment2.user == null || qualificationFragment2.user.doctor == null) ? null : qualificationFragment2.user.doctor.consultAs, "veterinarian") ? true : Intrinsics.areEqual(String.valueOf(binding28.degreeSpinner.getText()), "CCD"))) {
                    String str3 = qualificationFragment2.specialityId;
                    if (Intrinsics.areEqual(String.valueOf(binding28.degreeSpinner.getText()), "BCS(Health)") && (str3 == null || str3.length() == 0)) {
                        qualificationFragment2.specialityId = "";
                        z6 = true;
                    } else {
                        // A degree outside the no-specialty list needs a non-empty `specialityId`.
                        // With an empty id the specialty spinner gets an error and the flag stays
                        // false, which later blocks the request.
                        String str4 = qualificationFragment2.specialityId;
                        if (str4 == null || str4.length() == 0) {
                            QualificationBinding binding29 = (QualificationBinding) qualificationFragment2.binding;
                            Intrinsics.checkNotNull(binding29);
                            MaterialSpinner materialSpinner3 = binding29.specialtySpinner;
                            Intrinsics.checkNotNull(materialSpinner3);
                            materialSpinner3.setErrorMessage("Please select a specialty");
                        } else {
                            z6 = true;
                        }
                    }
                } else {
                    qualificationFragment2.specialityId = "";
                    z6 = true;
                }
                // Debug log of the specialty id that will be sent.
                Log.d("MyError", new StringBuilder("validate: ").append(qualificationFragment2.specialityId).toString());
                String str5 = qualificationFragment2.selectedDegreeName;
                Intrinsics.checkNotNull(str5);
                // The request goes out only when degree name, passing year and country name are
                // non-empty and the specialty check passed. The institution name is not checked.
                if (str5.length() > 0) {
                    String str6 = qualificationFragment2.selectedYearName;
                    Intrinsics.checkNotNull(str6);
                    if (str6.length() > 0) {
                        String str7 = qualificationFragment2.selectedCountryName;
                        Intrinsics.checkNotNull(str7);
                        if (str7.length() > 0 && z6) {
                            Context context13 = qualificationFragment2.context;
                            Intrinsics.checkNotNull(context13);
                            // Lazy, lock-guarded creation of the shared DoctorApi2 client, with
                            // the same double check used for AuthApi.
                            if (DoctorApi2.instance == null) {
                                synchronized (DoctorApi2.class) {
                                    if (DoctorApi2.instance == null) {
                                        DoctorApi2.instance = new DoctorApi2(context13);
                                    }
                                }
                            }
                            BaseApiClient baseApiClient3 = DoctorApi2.instance;
                            Intrinsics.checkNotNull(baseApiClient3);
                            // Rebinds the shared client to this fragment's context before use.
                            baseApiClient3.updateContext(context13);
                            DoctorApi2 doctorApi2 = DoctorApi2.instance;
                            Intrinsics.checkNotNull(doctorApi2);
                            String str8 = qualificationFragment2.selectedDegreeName;
                            String str9 = qualificationFragment2.selectedInstitutionName;
                            String str10 = qualificationFragment2.countryId;
                            String str11 = qualificationFragment2.specialityId;
                            String str12 = qualificationFragment2.selectedYearName;
                            Intrinsics.checkNotNull(str12);
                            String str13 = qualificationFragment2.selectedCountryName;
                            Intrinsics.checkNotNull(str13);
                            boolean isNew = qualificationFragment2.isNew;
                            int qualificationId = qualificationFragment2.qualificationId;
                            DegreeDetailsCallback degreeDetailsCallback = new DegreeDetailsCallback(qualificationFragment2);
                            // `AddDegreeJob` runs in a new scope on `AppDispatchers.io`. Its
                            // arguments are in this order: degree, the country-name field,
                            // institution, country id, specialty id, year, `isNew`,
                            // `qualificationId`, then `DegreeDetailsCallback` for the reply.
                            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.io), null, 0, new AddDegreeJob(doctorApi2, str8, str13, str9, str10, str11, str12, isNew, qualificationId, degreeDetailsCallback, null), 3);
                            return;
                        }
                    }
                }
                // Any failed condition above ends with one "inputs are invalid" toast, shown on
                // top of the field errors already set.
                Context context14 = qualificationFragment2.context;
                ToastUtils.showError(context14, qualificationFragment2.getResources().getString(R.string.label_inputs_are_invalid));
                return;
            case 24:
                OtpFragment otpFragment = (OtpFragment) this.target;
                OtpFragment.Factory2 factory26 = OtpFragment.Companion;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                // All OTP handling for this screen lives in the fragment's `verifyOtp`.
                otpFragment.verifyOtp();
                return;
            case 25:
                PasswordFragment passwordFragment = (PasswordFragment) this.target;
                PasswordFragment.Companion companion5 = PasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                // The manager is checked for null before the pop, so a fragment without a manager
                // ignores the click.
                if (passwordFragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = passwordFragment.getFragmentManager();
                    Intrinsics.checkNotNull(fragmentManager);
                    fragmentManager.popBackStack();
                    return;
                }
                return;
            case 26:
                UploadProfilePictureFragment uploadProfilePictureFragment = (UploadProfilePictureFragment) this.target;
                UploadProfilePictureFragment.Factory2 factory27 = UploadProfilePictureFragment.factory;
                Intrinsics.checkNotNullParameter(uploadProfilePictureFragment, "this$0");
                // Routing after the profile picture step is left to the fragment.
                uploadProfilePictureFragment.routeFromCampaign();
                return;
            case 27:
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                WelcomeFragment.Companion companion6 = WelcomeFragment.companion;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                // Language work needs an attached activity. Without one, only an error toast
                // appears.
                if (welcomeFragment.getActivity() != null) {
                    welcomeFragment.updateLanguageToggle();
                    Context languageContext = welcomeFragment.context;
                    Intrinsics.areEqual("en", "bn");
                    // The language is applied from the preference store after the toggle is
                    // updated, and the server-status subscription starts after that.
                    PreferenceStore.applyLanguage(languageContext);
                    welcomeFragment.subscribeServerStatus();
                    return;
                }
                // The fragment's context must still be set, or `checkNotNull` throws before the
                // toast.
                Context context15 = welcomeFragment.context;
                Intrinsics.checkNotNull(context15);
                ToastUtils.showError(context15, context15.getString(R.string.label_something_went_wrong));
                return;
            case 28:
                SimpleLoginVerificationFragment simpleLoginVerificationFragment = (SimpleLoginVerificationFragment) this.target;
                int i13 = SimpleLoginVerificationFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(simpleLoginVerificationFragment, "this$0");
                // All OTP submission for this screen is delegated to `submitOtp`.
                simpleLoginVerificationFragment.submitOtp();
                return;
            case 29:
                // The change-password screen's back button.
                app.profile.edit.ChangePasswordFragment changePasswordScreen = (app.profile.edit.ChangePasswordFragment) this.target;
                // Unlike most branches, this one skips the null check on the target, so a null
                // target throws NullPointerException at this call. A missing manager skips the
                // pop.
                if (changePasswordScreen.getFragmentManager() != null) {
                    changePasswordScreen.requireFragmentManager().popBackStack();
                }
                return;
            default:
                // Every type outside 0 to 29 lands here, so the target must be a DetailsFragment
                // or the cast throws ClassCastException.
                DetailsFragment detailsFragment = (DetailsFragment) this.target;
                int i14 = DetailsFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // Same back-stack pattern as cases 25 and 29: pop only when the fragment still has
                // a manager.
                if (detailsFragment.getFragmentManager() != null) {
                    detailsFragment.requireFragmentManager().popBackStack();
                    return;
                }
                return;
        }
    }
}
