/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a case
 * number and a target object, and onClick switches on the number, casts the target to the type
 * that case expects and runs that screen's handling. Most cases call a method on the target, pop
 * the back stack, dismiss a dialog, or open a new fragment with a Bundle of arguments. The two
 * password cases copy their form fields into fields of the target and mark each empty field with
 * an error. Only when every field is filled and both new-password copies match do they send a
 * request through a lazily created API singleton. The number and the target are fixed at
 * construction, so a listener built with a mismatched target fails with a ClassCastException only
 * when it is clicked.
 */
package app.ui.clicks;

import android.content.Context;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.PhoneVerificationFragment;
import app.api.AuthApi;
import app.api.DoctorApi2;
import app.api.ValidatingCallback;
import app.auth.AuthenticationFragment;
import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;
import bottomsheet.BottomSheetFragment;
import app.common.ImagePicker;
import app.common.ViewUtils;
import app.consultation.ConsultationHistoryFragment;
import app.consultation.PatientProfileFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;
import app.databinding.FragmentReceiptDetailsBinding;
import app.databinding.FragmentForgotPasswordBinding;
import app.databinding.ExpandableSectionBinding;
import app.databinding.ResetPasswordBinding;
import dialogs.BannerDialogFragment;
import dialogs.DoctorCallGuidelineDialog;
import app.doctor.callbacks.ChatFragment;
import app.doctor.callbacks.DoctorProfileFragment;
import app.doctor.callbacks.MyWithdrawalFragment;
import app.doctor.callbacks.PrescriptionOptionsFragment;
import listeners.ActionListener;
import app.patientinfo.dialog.PrescriptionFormBaseFragment;
import patientqueue.PatientQueueFragment;
import app.profile.edit.ChangePasswordFragment;
import app.profile.edit.ContactUsFragment;
import app.profile.edit.EditPersonalInfoFragment;
import app.profile.edit.LoginResponseCallback;
import app.profile.edit.ReceiptDetailsFragment;
import app.login.recovery.ForgotPasswordFragment;
import app.consultation2.ClinicFragment;
import app.consultation2.ProfessionalQualificationFragment;
import app.consultation2.QualificationFragment;
import app.consultation2.VeterinaryTypeSelectionFragment;
import app.signup.PasswordFragment;
import app.signup.ShowVerificationCallback;
import app.signup.UploadProfilePictureFragment;
import speciality.upload.AppointmentFragment;
import speciality.upload.AppointmentListFragment;
import speciality.upload.FilePickerCallback;
import speciality.upload.UploadSpecialityDocumentFragment;
import app.ui.widget.ButtonStyle;
import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import auth.OtpVerifyFragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.text.SimpleDateFormat;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.fragments.doctor_registration.AvailabilityFragment;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.arifz.materialspinner.MaterialSpinner;

/**
 * Shared click listener; {@code caseId} selects which screen's handler runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The values 0 to 25 each have their own case, and any other
     * value, including a negative one, falls to the default bottom-sheet case.
     */
    public final int caseId;
    /**
     * The object the chosen case acts on. Each case casts it to one concrete type, and every case
     * then passes it to Intrinsics.checkNotNullParameter, which throws a NullPointerException if
     * it is null.
     */
    public final Object target;

    /**
     * Takes the target first and the case number second, the reverse of the field order. Both stay
     * fixed for the listener's lifetime, so one instance serves one control of one screen.
     */
    public ClickDispatcher(Object delegate, int i) {
        this.caseId = i;
        this.target = delegate;
    }

    /**
     * Each case finishes within its own branch, so one handler runs per click. None of them reads
     * the clicked view; all state comes from the target.
     */
    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                DateDialogFragment fragment = (DateDialogFragment) this.target;
                SimpleDateFormat dateFormat = DateDialogFragment.DATE_FORMAT;
                // Runs initViews on the fragment before closing it. Dialog.cancel also fires any
                // cancel listener before it dismisses. When no dialog is attached, only initViews
                // runs.
                fragment.initViews();
                if (fragment.getDialog() != null) {
                    fragment.getDialog().cancel();
                    return;
                }
                return;
            }
            case 1: {
                PrescriptionFormBaseFragment fragment = (PrescriptionFormBaseFragment) this.target;
                int defaultValue = PrescriptionFormBaseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((RecyclerView) fragment._$_findCachedViewById(R.id.rv_frequency)).setVisibility(View.GONE);
                ((RecyclerView) fragment._$_findCachedViewById(R.id.rv_instruction)).setVisibility(View.GONE);
                ((EditText) fragment._$_findCachedViewById(R.id.et_frequency)).clearFocus();
                ((EditText) fragment._$_findCachedViewById(R.id.et_instruction)).clearFocus();
                ((EditText) fragment._$_findCachedViewById(R.id.et_duration)).clearFocus();
                // Both suggestion lists are hidden and all three inputs lose focus before the
                // keyboard is closed through the root layout. One tap therefore closes every open
                // list and the keyboard together.
                ViewUtils.hideKeyboard((ConstraintLayout) fragment._$_findCachedViewById(R.id.cl_root));
                return;
            }
            case 2: {
                PhoneVerificationFragment fragment = (PhoneVerificationFragment) this.target;
                int defaultValue = PhoneVerificationFragment.SetupOptions.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PhoneVerificationFragment.Factory factory = PhoneVerificationFragment.Factory;
                // The OTP request is sent before the resend countdown starts, so the timer counts
                // from the moment of this request.
                fragment.sendOtpRequest();
                fragment.startResendTimer();
                return;
            }
            case 3: {
                BannerDialogFragment dialog = (BannerDialogFragment) this.target;
                int defaultValue = BannerDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dismiss action is optional. When present, it receives the payload, the
                // SECONDARY style and the dialog itself before the dialog is dismissed, so the
                // listener runs while the dialog is still showing.
                ActionListener actionListener = dialog.dismissAction;
                if (actionListener != null) {
                    actionListener.onAction(dialog.payload, ButtonStyle.SECONDARY, dialog);
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                DoctorCallGuidelineDialog dialog = (DoctorCallGuidelineDialog) this.target;
                int style = DoctorCallGuidelineDialog.STYLE_NONE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // This dialog is dismissed first and its listener runs afterwards, the opposite
                // order from the banner case above.
                dialog.dismissAllowingStateLoss();
                DoctorCallGuidelineDialog.OnGuidelineClickListener onGuidelineClickListener = dialog.listener;
                // listener and queue are treated as late-initialized properties. If either is
                // still unset, the Intrinsics call throws UninitializedPropertyAccessException
                // naming that property, so the callback is never silently skipped. With both set,
                // the listener gets GuidelineChoice.CANCEL together with the queue.
                if (onGuidelineClickListener != null) {
                    DoctorCallGuidelineDialog.GuidelineChoice guidelineChoice = DoctorCallGuidelineDialog.GuidelineChoice.CANCEL;
                    ModelQueue modelQueue = dialog.queue;
                    if (modelQueue != null) {
                        onGuidelineClickListener.onGuidelineClick(guidelineChoice, modelQueue);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            }
            case 5: {
                BaseFragmentNewViewBinding fragment = (DoctorProfileFragment) this.target;
                int defaultTabIndex = DoctorProfileFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Shows the authentication screen under tag AF only when no user is stored for the
                // fragment's context. For a stored user the click does nothing.
                if (PreferenceStore.getUser(fragment.context) == null) {
                    fragment.showFragment(new AuthenticationFragment(), "AF");
                    return;
                }
                return;
            }
            case 6: {
                MyWithdrawalFragment fragment = (MyWithdrawalFragment) this.target;
                MyWithdrawalFragment.Companion companion = MyWithdrawalFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectMobileTab();
                return;
            }
            case 7: {
                PrescriptionOptionsFragment fragment = (PrescriptionOptionsFragment) this.target;
                int defaultIndex = PrescriptionOptionsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExpandableSectionBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // 4 is View.INVISIBLE, so the section toggles while the arrow is VISIBLE or GONE.
                // A click while the arrow is invisible changes nothing.
                if (binding.arrow.getVisibility() != 4) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // beginDelayedTransition must run before the visibility change below so that
                    // AutoTransition animates the content's new layout. If it ran afterwards, the
                    // change would appear without animation.
                    TransitionManager.beginDelayedTransition(binding.content, new AutoTransition());
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Each toggle turns the arrow a further 180 degrees over 200 ms. The arrow
                    // alternates between two headings without its angle being stored anywhere.
                    binding.arrow.animate().rotationBy(180.0f).setDuration(200).start();
                    // When shouldRefresh is true, this click expands the content, and the flag
                    // then flips to false so the next click hides it. Starting from false, the
                    // first click collapses the section.
                    if (fragment.shouldRefresh) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.content.setVisibility(View.VISIBLE);
                    } else {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.content.setVisibility(View.GONE);
                    }
                    fragment.shouldRefresh = !fragment.shouldRefresh;
                    return;
                }
                return;
            }
            case 8: {
                PatientQueueFragment fragment = (PatientQueueFragment) this.target;
                PatientQueueFragment.Factory2 factory = PatientQueueFragment.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideTopBar();
                return;
            }
            case 9: {
                AppointmentFragment fragment = (AppointmentFragment) this.target;
                AppointmentFragment.AppointmentConstants appointmentConstants = AppointmentFragment.CONSTANTS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Leaves the screen by popping the parent manager's back stack. popBackStack is
                // asynchronous, so the pop takes effect when the manager next executes its pending
                // operations.
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 10: {
                AppointmentListFragment fragment = (AppointmentListFragment) this.target;
                int defaultValue = AppointmentListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sends no data of its own; the reload depends entirely on the fragment's
                // refreshList and the state it holds.
                fragment.refreshList();
                return;
            }
            case 11: {
                UploadSpecialityDocumentFragment fragment = (UploadSpecialityDocumentFragment) this.target;
                UploadSpecialityDocumentFragment.Factory2 factory = UploadSpecialityDocumentFragment.FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Log.d(fragment.tag, "initListeners: clicked");
                // With no picker set, the click is only logged. Otherwise pickImage receives true
                // and a FilePickerCallback bound to this fragment.
                ImagePicker imagePicker = fragment.filePicker;
                if (imagePicker != null) {
                    imagePicker.pickImage(true, new FilePickerCallback(fragment));
                    return;
                }
                return;
            }
            case 12: {
                ClinicFragment clinicFragment = (ClinicFragment) this.target;
                int defaultIndex = ClinicFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(clinicFragment, "this$0");
                // The isAdded check guards getParentFragmentManager, which throws
                // IllegalStateException for a fragment that is not attached to a manager.
                if (clinicFragment.isAdded()) {
                    clinicFragment.getParentFragmentManager().popBackStack();
                    return;
                }
                return;
            }
            case 13: {
                ProfessionalQualificationFragment fragment = (ProfessionalQualificationFragment) this.target;
                ProfessionalQualificationFragment.Companion companion = ProfessionalQualificationFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both flags are cleared before either path below, so whichever path runs sees
                // them as false.
                fragment.isVeterinarian = false;
                fragment.hasPendingDoctor = false;
                // When AppConfig.cities is non-empty, submitQualification(1, null) runs directly.
                // When the list is empty, a QualificationFragment opens instead with reg set to
                // true, a set to 1 and b set to null, the same two values the direct call passes.
                if (AppConfig.cities.size() > 0) {
                    fragment.submitQualification(1, null);
                    return;
                }
                Bundle bundle = new Bundle();
                QualificationFragment qualificationFragment = new QualificationFragment();
                bundle.putBoolean("reg", true);
                bundle.putInt("a", 1);
                bundle.putSerializable("b", null);
                qualificationFragment.setArguments(bundle);
                fragment.showFragment(qualificationFragment, "G");
                return;
            }
            case 14: {
                VeterinaryTypeSelectionFragment fragment = (VeterinaryTypeSelectionFragment) this.target;
                int defaultPosition = VeterinaryTypeSelectionFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // An unusedCounter of zero or below blocks progress with a toast. A positive count
                // either returns to the previous screen when isFromDashboard is set, or opens
                // AvailabilityFragment.newInstance(true) under tag L.
                if (fragment.unusedCounter <= 0) {
                    ToastUtils.showToast(fragment.context, "Please choose atLeast 1");
                    return;
                } else if (fragment.isFromDashboard) {
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                } else {
                    fragment.showFragment(AvailabilityFragment.newInstance(true), "L");
                    return;
                }
            }
            case 15: {
                PasswordFragment fragment = (PasswordFragment) this.target;
                PasswordFragment.Companion companion = PasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ResetPasswordBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Both inputs are copied into fragment fields first, so the emptiness checks, the
                // comparison and the reset call below all use the same values.
                fragment.passwordHint = String.valueOf(binding.etNewPassword.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.savedPassword = String.valueOf(binding.etConfirmPassword.getText());
                String newPassword = fragment.passwordHint;
                Intrinsics.checkNotNull(newPassword);
                // Only a zero-length string counts as empty. A value made of spaces passes as
                // filled.
                if (newPassword.length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    MaterialEditText newPasswordField = binding.etNewPassword;
                    String emptyMessage = fragment.emptyHint;
                    // A non-empty emptyHint is preferred. When it is null or empty, the
                    // label_enter_your_password resource supplies the message instead; the same
                    // fallback pattern repeats for every message in this method.
                    if (emptyMessage == null || emptyMessage.length() == 0) {
                        Context context = fragment.context;
                        Intrinsics.checkNotNull(context);
                        emptyMessage = context.getString(R.string.label_enter_your_password);
                    }
                    newPasswordField.setErrorMessage(emptyMessage);
                    fragment.isEnabled = false;
                } else {
                    // isEnabled and isVisible act as "field filled" flags and are set on every
                    // click from the current contents of their fields.
                    fragment.isEnabled = true;
                }
                String confirmPassword = fragment.savedPassword;
                Intrinsics.checkNotNull(confirmPassword);
                if (confirmPassword.length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    MaterialEditText confirmPasswordField = binding.etConfirmPassword;
                    String emptyMessage = fragment.emptyHint;
                    if (emptyMessage == null || emptyMessage.length() == 0) {
                        Context context = fragment.context;
                        Intrinsics.checkNotNull(context);
                        emptyMessage = context.getString(R.string.label_enter_your_password);
                    }
                    confirmPasswordField.setErrorMessage(emptyMessage);
                    fragment.isVisible = false;
                } else {
                    fragment.isVisible = true;
                }
                // Both fields are checked before this point, so an empty form shows errors on both
                // fields at once. Example: a filled new password with an empty confirmation leaves
                // isEnabled true and isVisible false, so only the invalid-inputs toast appears.
                if (!fragment.isEnabled || !fragment.isVisible) {
                    Context context = fragment.context;
                    String invalidMessage = fragment.errorText;
                    if (invalidMessage == null || invalidMessage.length() == 0) {
                        Context fallbackContext = fragment.context;
                        Intrinsics.checkNotNull(fallbackContext);
                        invalidMessage = fallbackContext.getString(R.string.label_inputs_are_invalid);
                    }
                    ToastUtils.showToast(context, invalidMessage);
                } else if (!Intrinsics.areEqual(fragment.passwordHint, fragment.savedPassword)) {
                    Context context = fragment.context;
                    String mismatchMessage = fragment.helperText;
                    if (mismatchMessage == null || mismatchMessage.length() == 0) {
                        Context fallbackContext = fragment.context;
                        Intrinsics.checkNotNull(fallbackContext);
                        mismatchMessage = fallbackContext.getString(R.string.label_new_password_and_confirm_password_did_not_match);
                    }
                    ToastUtils.showToast(context, mismatchMessage);
                } else {
                    Context context = fragment.context;
                    Intrinsics.checkNotNull(context);
                    // AuthApi is created lazily, once, using double-checked locking on the class.
                    // The second null test inside the lock stops two threads that both saw null
                    // from each constructing an instance.
                    if (AuthApi.instance == null) {
                        synchronized (AuthApi.class) {
                            if (AuthApi.instance == null) {
                                AuthApi.instance = new AuthApi(context);
                            }
                        }
                    }
                    BaseApiClient baseApiClient = AuthApi.instance;
                    Intrinsics.checkNotNull(baseApiClient);
                    // updateContext runs on every click, so the shared client uses this fragment's
                    // current context rather than the context it was created with.
                    baseApiClient.updateContext(context);
                    AuthApi authApi = AuthApi.instance;
                    if (authApi != null) {
                        // Sends passwordHint, which at this point holds the new-password text,
                        // together with the fragment's password field. ShowVerificationCallback,
                        // bound to the fragment, receives the reply.
                        authApi.resetPassword(fragment.passwordHint, fragment.password, new ShowVerificationCallback(fragment));
                    }
                }
                return;
            }
            case 16: {
                BaseFragmentNewViewBinding fragment = (UploadProfilePictureFragment) this.target;
                UploadProfilePictureFragment.Factory2 factory = UploadProfilePictureFragment.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // PatientQueueFragment gets an empty Bundle and replaces the current screen with
                // replaceFragment, unlike the showFragment calls in the other cases.
                Bundle bundle = new Bundle();
                PatientQueueFragment patientQueueFragment = new PatientQueueFragment();
                patientQueueFragment.setArguments(bundle);
                fragment.replaceFragment(patientQueueFragment, "X");
                return;
            }
            case 17: {
                BaseFragmentNewViewBinding fragment = (ForgotPasswordFragment) this.target;
                int initialIndex = ForgotPasswordFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentForgotPasswordBinding baseBindingFragment = (FragmentForgotPasswordBinding) fragment.binding;
                Intrinsics.checkNotNull(baseBindingFragment);
                // Simulates a tap on the get-code button, so this control runs whatever that
                // button's own listener does instead of repeating it.
                baseBindingFragment.btnGetCode.performClick();
                return;
            }
            case 18: {
                ChangePasswordFragment fragment = (ChangePasswordFragment) this.target;
                int defaultValue = ChangePasswordFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ResetPasswordBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The three inputs are stored in fields whose names differ from their sources:
                // savedConfirmPassword gets the current password, savedCurrentPassword the new
                // one, and savedNewPassword the confirmation. The checks and the request body
                // below read them by this pairing.
                fragment.savedConfirmPassword = String.valueOf(binding.etCurrentPassword.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.savedCurrentPassword = String.valueOf(binding.etNewPassword.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.savedNewPassword = String.valueOf(binding.etConfirmPassword.getText());
                String currentText = fragment.savedConfirmPassword;
                Intrinsics.checkNotNull(currentText);
                if (currentText.length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    MaterialEditText currentPasswordField = binding.etCurrentPassword;
                    String currentMessage = fragment.enterCurrentPasswordHint;
                    if (currentMessage == null || currentMessage.length() == 0) {
                        Context context = fragment.context;
                        Intrinsics.checkNotNull(context);
                        currentMessage = context.getString(R.string.label_enter_current_password);
                    }
                    currentPasswordField.setErrorMessage(currentMessage);
                } else {
                    // passwordsValid ends up true only when both the current and the new field
                    // are non-empty; submitting tracks only the confirmation field.
                    fragment.passwordsValid = true;
                }
                // Example: current abc with new empty sets passwordsValid to true and then to
                // false. Current empty with new xyz skips the first assignment, then sets
                // passwordsValid to currentText.length() != 0, which is false.
                String newText = fragment.savedCurrentPassword;
                Intrinsics.checkNotNull(newText);
                if (newText.length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    MaterialEditText newPasswordField = binding.etNewPassword;
                    String newMessage = fragment.enterPasswordHint;
                    if (newMessage == null || newMessage.length() == 0) {
                        Context context = fragment.context;
                        Intrinsics.checkNotNull(context);
                        newMessage = context.getString(R.string.error_enter_new_password);
                    }
                    newPasswordField.setErrorMessage(newMessage);
                    fragment.passwordsValid = false;
                } else {
                    fragment.passwordsValid = currentText.length() != 0;
                }
                String confirmText = fragment.savedNewPassword;
                Intrinsics.checkNotNull(confirmText);
                if (confirmText.length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    MaterialEditText confirmPasswordField = binding.etConfirmPassword;
                    String confirmMessage = fragment.enterPasswordHint;
                    if (confirmMessage == null || confirmMessage.length() == 0) {
                        Context context = fragment.context;
                        Intrinsics.checkNotNull(context);
                        confirmMessage = context.getString(R.string.label_enter_your_password);
                    }
                    confirmPasswordField.setErrorMessage(confirmMessage);
                } else {
                    fragment.submitting = true;
                }
                // Errors are set on every empty field before this single toast, so one click
                // reports all missing inputs at once.
                if (!fragment.passwordsValid || !fragment.submitting) {
                    Context context = fragment.context;
                    String invalidMessage = fragment.invalidInputsMessage;
                    if (invalidMessage == null || invalidMessage.length() == 0) {
                        Context fallbackContext = fragment.context;
                        Intrinsics.checkNotNull(fallbackContext);
                        invalidMessage = fallbackContext.getString(R.string.label_inputs_are_invalid);
                    }
                    ToastUtils.showToast(context, invalidMessage);
                } else if (!Intrinsics.areEqual(fragment.savedCurrentPassword, fragment.savedNewPassword)) {
                    Context context = fragment.context;
                    String mismatchMessage = fragment.mismatchMessage;
                    if (mismatchMessage == null || mismatchMessage.length() == 0) {
                        Context fallbackContext = fragment.context;
                        Intrinsics.checkNotNull(fallbackContext);
                        mismatchMessage = fallbackContext.getString(R.string.new_and_confirm_pass_did_not_match);
                    }
                    ToastUtils.showToast(context, mismatchMessage);
                } else {
                    Context context = fragment.context;
                    Intrinsics.checkNotNull(context);
                    // Uses the same lazy, double-checked creation as the AuthApi case, guarded by
                    // a lock on DoctorApi2, and updateContext likewise runs on every click.
                    if (DoctorApi2.instance == null) {
                        synchronized (DoctorApi2.class) {
                            if (DoctorApi2.instance == null) {
                                DoctorApi2.instance = new DoctorApi2(context);
                            }
                        }
                    }
                    BaseApiClient baseApiClient = DoctorApi2.instance;
                    Intrinsics.checkNotNull(baseApiClient);
                    baseApiClient.updateContext(context);
                    BaseApiClient doctorApi = DoctorApi2.instance;
                    if (doctorApi != null) {
                        String currentPassword = fragment.savedConfirmPassword;
                        String newPassword = fragment.savedCurrentPassword;
                        String newPasswordConfirmation = fragment.savedNewPassword;
                        LoginResponseCallback loginResponseCallback = new LoginResponseCallback(fragment);
                        // The body uses the keys current_password, new_password and
                        // new_password_confirmation. A JSONException while filling it is only
                        // printed, and the request still goes out with whatever keys were added.
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("current_password", currentPassword);
                            jSONObject.put("new_password", newPassword);
                            jSONObject.put("new_password_confirmation", newPasswordConfirmation);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The URL is built from users/password and the headers from the client's
                        // own context. The remaining arguments are passed as they stand, and
                        // LoginResponseCallback is wrapped in ValidatingCallback before it reaches
                        // sendRequest.
                        doctorApi.sendRequest(doctorApi.buildUrl("users/password"), 2, "BN", jSONObject, doctorApi.buildHeaders(doctorApi.getContext()), true, new ValidatingCallback(loginResponseCallback));
                        return;
                    }
                    return;
                }
                break;
            }
            case 19: {
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                int none = ContactUsFragment.NONE;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                // getFragmentManager returns null for a detached fragment. Checking it first means
                // getParentFragmentManager, which would throw in that state, is only reached while
                // attached.
                if (contactUsFragment.getFragmentManager() != null) {
                    contactUsFragment.getParentFragmentManager().popBackStack();
                    return;
                }
                return;
            }
            case 20: {
                EditPersonalInfoFragment fragment = (EditPersonalInfoFragment) this.target;
                int initialIndex = EditPersonalInfoFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Leaving the screen is left entirely to the fragment's navigateBack; this
                // listener adds no checks of its own.
                fragment.navigateBack();
                return;
            }
            case 21: {
                ReceiptDetailsFragment fragment = (ReceiptDetailsFragment) this.target;
                int defaultValue = ReceiptDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentReceiptDetailsBinding bannerBinding = fragment.binding;
                Intrinsics.checkNotNull(bannerBinding);
                // handled records whether a pop already happened, so the fallback at the end does
                // not pop a second time.
                boolean handled = false;
                // A visible banner is hidden first; otherwise the snackbar is dismissed and the screen is left.
                if (bannerBinding.container.getVisibility() == 0) {
                    bannerBinding = fragment.binding;
                    Intrinsics.checkNotNull(bannerBinding);
                    // The banner is set INVISIBLE, so it keeps its layout space, and the
                    // placeholder is shown in its place. The click then stays on this screen.
                    bannerBinding.container.setVisibility(View.INVISIBLE);
                    bannerBinding = fragment.binding;
                    Intrinsics.checkNotNull(bannerBinding);
                    bannerBinding.placeholder.setVisibility(View.VISIBLE);
                    handled = true;
                } else {
                    BaseTransientBottomBar snackbar = fragment.snackbar;
                    // A snackbar that is still showing or queued is dismissed before the back
                    // stack is popped.
                    if (snackbar != null) {
                        boolean shownOrQueued;
                        shownOrQueued = snackbar.isShownOrQueued();
                        if (shownOrQueued) {
                            BaseTransientBottomBar currentSnackbar = fragment.snackbar;
                            Intrinsics.checkNotNull(currentSnackbar);
                            currentSnackbar.dismiss();
                        }
                    }
                    if (fragment.getFragmentManager() != null) {
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        Intrinsics.checkNotNull(fragmentManager);
                        fragmentManager.popBackStack();
                        handled = true;
                    }
                }
                if (!handled && fragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    Intrinsics.checkNotNull(fragmentManager);
                    fragmentManager.popBackStack();
                    return;
                }
                return;
            }
            case 22: {
                OtpVerifyFragment fragment = (OtpVerifyFragment) this.target;
                int initialValue = OtpVerifyFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passes no input; verifyOtp works only from the fragment's own state.
                fragment.verifyOtp();
                return;
            }
            case 23: {
                ConsultationHistoryFragment fragment = (ConsultationHistoryFragment) this.target;
                ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // currentPage is reset to 1 each time a chat is opened from this screen.
                fragment.currentPage = 1;
                ModelVisit modelVisit = fragment.visit;
                Intrinsics.checkNotNull(modelVisit);
                String visitId = String.valueOf(modelVisit.id);
                int userId;
                // The stored user's role selects the other party. A doctor gets the visit's
                // patientId, name and patient photo; any other role gets the doctorId and the
                // doctor's name and photo. getUser is called three times and must return a user
                // each time, or the role access throws.
                if (Intrinsics.areEqual(PreferenceStore.getUser(fragment.context).userRole, "doctor")) {
                    modelVisit = fragment.visit;
                    Intrinsics.checkNotNull(modelVisit);
                    userId = modelVisit.patientId;
                } else {
                    modelVisit = fragment.visit;
                    Intrinsics.checkNotNull(modelVisit);
                    userId = modelVisit.doctorId;
                }
                // Example: a doctor opening visit 17 with patientId 42 passes vid as the string 17
                // and uid as the string 42.
                String userIdText = String.valueOf(userId);
                String name;
                if (Intrinsics.areEqual(PreferenceStore.getUser(fragment.context).userRole, "doctor")) {
                    modelVisit = fragment.visit;
                    Intrinsics.checkNotNull(modelVisit);
                    name = modelVisit.name;
                } else {
                    modelVisit = fragment.visit;
                    Intrinsics.checkNotNull(modelVisit);
                    name = modelVisit.doctor.name;
                }
                String photo;
                if (Intrinsics.areEqual(PreferenceStore.getUser(fragment.context).userRole, "doctor")) {
                    modelVisit = fragment.visit;
                    Intrinsics.checkNotNull(modelVisit);
                    photo = modelVisit.patient.photo;
                } else {
                    modelVisit = fragment.visit;
                    Intrinsics.checkNotNull(modelVisit);
                    photo = modelVisit.doctor.photo;
                }
                Bundle bundle = new Bundle();
                bundle.putString("vid", visitId);
                bundle.putString("uid", userIdText);
                bundle.putString("un", name);
                bundle.putString("up", photo);
                // mode is true while e_pres and hide_bottom_nav are false, alongside the visit and
                // party details. The ChatFragment then opens under tag AH.
                bundle.putBoolean("mode", true);
                bundle.putBoolean("e_pres", false);
                bundle.putBoolean("hide_bottom_nav", false);
                ChatFragment chatFragment = new ChatFragment();
                chatFragment.setArguments(bundle);
                fragment.showFragment(chatFragment, "AH");
                return;
            }
            case 24: {
                PatientProfileFragment fragment = (PatientProfileFragment) this.target;
                PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireFragmentManager throws IllegalStateException when no manager is set, so
                // the null check guards it and a detached fragment's click does nothing.
                if (fragment.getFragmentManager() != null) {
                    fragment.requireFragmentManager().popBackStack();
                    return;
                }
                return;
            }
            case 25: {
                // Here the target is the spinner widget itself, not a fragment.
                MaterialSpinner spinner = (MaterialSpinner) this.target;
                int spinnerValue = MaterialSpinner.U0;
                Intrinsics.checkNotNullParameter(spinner, "this$0");
                spinner.H();
                return;
            }
            default: {
                // Any caseId without its own case ends here, so its target must be a
                // BottomSheetFragment or the cast throws ClassCastException.
                BottomSheetFragment sheet = (BottomSheetFragment) this.target;
                BottomSheetFragment.BottomSheetConstants bottomSheetConstants = BottomSheetFragment.CONSTANTS;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
        }
    }
}
