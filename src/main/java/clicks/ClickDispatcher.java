/*
 * Routes clicks from many screens, dialogs and fragments through one listener: each instance holds
 * an owner object and an integer kind, and onClick switches on kind, casts the owner to the type
 * that kind expects and runs one action on it. Kinds 0 to 27 each have their own branch, and any
 * other value falls to the default branch, which treats the owner as a
 * ConsultationHistoryFragment. Most branches forward to a single owner method. The contact form
 * and set-password branches instead validate fields in a fixed order and send a request only when
 * every check passes. The dispatcher keeps no mutable state of its own, and each click reads what
 * it needs from the owner and from shared stores at that moment.
 */
package clicks;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import app.api.ApplicationPresenter;
import app.api.ValidatingCallbackB;
import app.account.ChangePasswordFragment;
import app.account.PhoneVerificationFragment;
import app.auth.AuthenticationFragment;
import app.common.ImagePicker;
import app.consultation.ConsultationHistoryFragment;
import app.consultation2.ProfessionalQualificationFragment;
import app.consultation2.QualificationFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;
import app.databinding.BannerBinding;
import app.databinding.ContactUsBinding;
import app.databinding.FragmentSimpleLoginVerificationBinding;
import app.databinding.SetPasswordBinding;
import app.doctor.callbacks.ChatFragment;
import app.doctor.callbacks.MyWithdrawalFragment;
import app.doctor.callbacks.OtpVerificationFragment;
import app.doctor.callbacks.PrescriptionOptionsFragment;
import app.doctor.callbacks.ResendCountDownTimer;
import app.otp.SimpleLoginVerificationFragment;
import app.patient.dialog.EPrescriptionTabFragment;
import app.patientinfo.dialog.DialogUpdatePatientInfo;
import net.lorvabex.professionals.eprescription.dialog.RxInvestigationNoteDialog;
import app.profile.edit.ContactUsFragment;
import app.profile.edit.EditBioFragment;
import app.profile.edit.EditPersonalInfoFragment;
import app.profile.edit.MoreFragment;
import app.profile.edit.PersonalInfoCallback;
import app.profile.edit.ReceiptDetailsFragment;
import app.signup.ImagePickResultListener;
import app.signup.UploadProfilePictureFragment;
import app.signup.WelcomeFragment;
import auth.OtpVerifyFragment;
import auth.SetPasswordFragment;
import auth.SetPasswordRepository;
import auth.SetPasswordViewModel;

import api2.BaseApiClient;

import app.util.ToastUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.wdullaer.materialdatetimepicker.time.f_2;

import dialogs.PrivacyPolicyBottomSheet;
import dialogs.SliderValuePickerDialog;
import dialogs.SliderValuePickerDialog2;
import dialogs.SpecialtyAlertDialog;

import kotlin.text.StringsKt;
import mf.p;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.models.SetPasswordModel;
import net.lorvabex.professionals.models.SimpleAuthModel;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;
import net.lorvabex.professionals.ui.dialogs.ImageSliderDialog;
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment;
import net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import speciality.upload.UploadSpecialityDocumentFragment;

import y1.a_2;
import kotlin.jvm.internal.Intrinsics;

/** Shared click listener; kind selects which action runs on owner. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int kind;
    /**
     * Receiver of the action. Its runtime type must match the type the branch for kind casts to,
     * or the cast throws ClassCastException. A null owner passes the cast but is rejected by the
     * checkNotNullParameter call in the branches that have one.
     */
    public final Object owner;

    /**
     * Stores both values as given. Nothing here checks that kind and owner agree, so a mismatch
     * only shows up on the first click.
     */
    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Runs the action for kind. No branch reads the clicked view, so one instance can be attached
     * to several views with the same effect.
     */
    @Override
    public final void onClick(View view) {
        int index;
        switch (kind) {
            // Calls P0 and then V0 on the owner, in that order, with no null check on the owner.
            case 0: {
                f_2 show = (f_2) owner;
                int i = f_2.g0;
                show.P0(2, true, false, true);
                show.V0();
                return;
            }
            case 1: {
                DialogUpdatePatientInfo this_run = (DialogUpdatePatientInfo) owner;
                int i3 = DialogUpdatePatientInfo.INITIAL_INDEX;
                // In this and the later branches, this throws when the owner is null, before any
                // method on it runs.
                Intrinsics.checkNotNullParameter(this_run, "this$0");

                // Dismisses even if the host's state has already been saved, where a plain dismiss
                // could throw IllegalStateException.
                this_run.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                RxInvestigationNoteDialog this_run2 = (RxInvestigationNoteDialog) owner;
                int i4 = RxInvestigationNoteDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");

                // The listener behaves like a lateinit property: if it is unset, the next call
                // throws UninitializedPropertyAccessException naming "listener". The dialog must
                // therefore be given a listener before it can be clicked.
                RxInvestigationNoteDialog.OnInvestigationNoteClick investigationNoteClick = this_run2.listener;
                if (investigationNoteClick == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                RxInvestigationNoteDialog.NoteAction noteAction = RxInvestigationNoteDialog.NoteAction.OKAY;
                Editable text = ((EditText) this_run2.findViewCached(R.id.et_note)).getText();
                Intrinsics.checkNotNullExpressionValue(text, "et_note.text");

                // The choice is inverted twice. The inner test yields 1 when the result of p.V0 on
                // the text has length zero, and that 1 selects the empty string. Otherwise the
                // field's text is read again and passed as it stands. The dialog is dismissed only
                // after the listener returns, so an exception in the listener leaves it open.
                investigationNoteClick.onNoteChosen(noteAction, (p.V0(text).toString().length() != 0 ? 0 : 1) != 0 ? "" : ((EditText) this_run2.findViewCached(R.id.et_note)).getText().toString());
                this_run2.dismiss();
                return;
            }
            case 3: {
                PhoneVerificationFragment this_run3 = (PhoneVerificationFragment) owner;
                PhoneVerificationFragment.Factory factory = PhoneVerificationFragment.Factory;
                Intrinsics.checkNotNullParameter(this_run3, "this$0");

                // Swaps in a fresh AuthenticationFragment under tag "AF". Each click creates a new
                // instance rather than reusing one.
                this_run3.replaceFragment(new AuthenticationFragment(), "AF");
                return;
            }
            case 4: {
                ChangePasswordFragment this_run4 = (ChangePasswordFragment) owner;
                ChangePasswordFragment.Factory companion2 = ChangePasswordFragment.Factory;
                Intrinsics.checkNotNullParameter(this_run4, "this$0");
                // getParentFragmentManager throws IllegalStateException when the fragment is not
                // attached, so the isAdded guard turns a click on a detached fragment into a
                // no-op.
                if (this_run4.isAdded()) {
                    this_run4.getParentFragmentManager().popBackStack();
                }
                return;
            }
            case 5: {
                DashboardActivity this_run5 = (DashboardActivity) owner;
                Parcelable.Creator<DashboardActivity> creator = DashboardActivity.CREATOR;
                Intrinsics.checkNotNullParameter(this_run5, "this$0");

                // Delegates entirely to the activity, which decides how the tab is opened.
                this_run5.openPatientQueueTab();
                return;
            }
            case 6: {
                DoctorRegistrationActivity this$0 = (DoctorRegistrationActivity) owner;
                int initialStep = DoctorRegistrationActivity.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Uses the activity's own back handling, the same method the system back key
                // triggers, so the registration flow steps back as it would from that key.
                this$0.onBackPressed();
                return;
            }
            case 7: {
                SliderValuePickerDialog2 this_run6 = (SliderValuePickerDialog2) owner;
                int i5 = SliderValuePickerDialog2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_run6, "this$0");

                // Unlike the note dialog, this branch cancels: the listener receives CANCEL with
                // an empty value. Nothing here dismisses the dialog, so any closing happens inside
                // the listener.
                SliderValuePickerDialog2.PickerListener pickerListener = this_run6.listener;
                if (pickerListener != null) {
                    pickerListener.onValueSelected(SliderValuePickerDialog2.Action.CANCEL, "");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            }
            case 8: {
                ImageSliderDialog this_run7 = (ImageSliderDialog) owner;
                ImageSliderDialog.Companion companion3 = ImageSliderDialog.companion;
                Intrinsics.checkNotNullParameter(this_run7, "this$0");

                // Requests WRITE_EXTERNAL_STORAGE through Dexter, using the dialog's activity and
                // its permission listener. The outcome arrives later in that listener, not in this
                // method.
                Dexter.withActivity(this_run7.getMActivity()).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(this_run7.getMPermissionsListener()).check();
                return;
            }
            case 9: {
                PrivacyPolicyBottomSheet this_run8 = (PrivacyPolicyBottomSheet) owner;
                PrivacyPolicyBottomSheet.Companion companion4 = PrivacyPolicyBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(this_run8, "this$0");

                // When no callbacks object is set, the click does nothing. The picker dialogs in
                // kinds 7 and 10 throw in the same situation.
                PrivacyPolicyBottomSheet.Callbacks callbacks = this_run8.callbacks;
                if (callbacks != null) {
                    callbacks.onActionSelected(PrivacyPolicyBottomSheet.ConsentAction.TERMS_AND_CONDITIONS);
                    return;
                }
                return;
            }
            case 10: {
                SliderValuePickerDialog this_run9 = (SliderValuePickerDialog) owner;
                int i9 = SliderValuePickerDialog.STYLE_NORMAL;
                Intrinsics.checkNotNullParameter(this_run9, "this$0");

                // Same cancel pattern as kind 7, but this listener also receives the dialog's
                // pickerType, so one listener can tell several pickers apart.
                SliderValuePickerDialog.OnClickListener pickedListener = this_run9.listener;
                if (pickedListener != null) {
                    pickedListener.onValuePicked(SliderValuePickerDialog.ClickAction.CANCEL, this_run9.pickerType, "");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            }
            case 11: {
                SpecialtyAlertDialog this_run10 = (SpecialtyAlertDialog) owner;
                SpecialtyAlertDialog.Companion companion5 = SpecialtyAlertDialog.companion;
                Intrinsics.checkNotNullParameter(this_run10, "this$0");

                // The listener is checked before specialties, so a dialog missing both reports
                // "listener". With a listener set, an unset specialties list throws before the
                // listener is called.
                SpecialtyAlertDialog.OnSpecialtyAlertClickListener clickListener = this_run10.listener;
                if (clickListener != null) {
                    SpecialtyAlertDialog.ClickAction clickAction = SpecialtyAlertDialog.ClickAction.OKAY;
                    // Passes the whole specialties list together with OKAY.
                    List<ModelSpecialty> list = this_run10.specialties;
                    if (list != null) {
                        clickListener.onSpecialtyAction(clickAction, list);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("specialties");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            case 12: {
                ChatFragment this_run11 = (ChatFragment) owner;
                ChatFragment.Companion chatFragmentFactory = ChatFragment.Companion;
                Intrinsics.checkNotNullParameter(this_run11, "this$0");
                // Same guarded pop as kind 4: a detached fragment ignores the click instead of
                // throwing.
                if (this_run11.isAdded()) {
                    this_run11.getParentFragmentManager().popBackStack();
                }
                return;
            }
            case 13: {
                OtpVerificationFragment otpVerificationFragment = (OtpVerificationFragment) owner;
                int i13 = ResendCountDownTimer.STATE_IDLE;
                Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");

                OtpVerificationFragment.Factory2 factory2 = OtpVerificationFragment.FACTORY;
                // Calls fetchOtp first and then starts a new ResendCountDownTimer bound to the
                // fragment, so the resend countdown begins only after the new code has been
                // requested.
                otpVerificationFragment.fetchOtp();
                new ResendCountDownTimer(otpVerificationFragment).start();
                return;
            }
            case 14: {
                MyWithdrawalFragment this_run12 = (MyWithdrawalFragment) owner;
                MyWithdrawalFragment.Companion companion6 = MyWithdrawalFragment.Companion;
                Intrinsics.checkNotNullParameter(this_run12, "this$0");

                // Back handling is left to the fragment's own method rather than popping the stack
                // here.
                this_run12.onClickBackButton();
                return;
            }
            case 15: {
                PrescriptionOptionsFragment this_run13 = (PrescriptionOptionsFragment) owner;
                int i14 = PrescriptionOptionsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_run13, "this$0");

                // With no visit loaded, the click does nothing. Every later step reads visit again
                // and asserts it is non-null.
                ModelVisit modelVisit = this_run13.visit;
                if (modelVisit != null) {
                    ModelVisit.Prescription2 prescription = modelVisit.prescription;
                    // The prescription file is downloaded only when both the prescription and its
                    // ref are present, but the e-prescription screen opens in either case.
                    if (prescription != null && prescription.ref != null) {
                        Context context = this_run13.context;
                        Intrinsics.checkNotNull(context);
                        ModelVisit modelVisit2 = this_run13.visit;
                        Intrinsics.checkNotNull(modelVisit2);
                        // Passes the prescription ref to PreferenceStore.downloadFile along with
                        // the literals "PR" and "pr" as they stand.
                        PreferenceStore.downloadFile(context, modelVisit2.prescription.ref, "PR", "pr");
                    }
                    EPrescriptionTabFragment.Factory2 factory3 = EPrescriptionTabFragment.factory;
                    ModelVisit modelVisit3 = this_run13.visit;
                    Intrinsics.checkNotNull(modelVisit3);
                    String valueOf2 = String.valueOf(modelVisit3.id);
                    ModelVisit modelVisit4 = this_run13.visit;
                    Intrinsics.checkNotNull(modelVisit4);
                    String valueOf3 = String.valueOf(modelVisit4.patientId);
                    ModelVisit modelVisit5 = this_run13.visit;
                    Intrinsics.checkNotNull(modelVisit5);
                    Integer num = modelVisit5.patientUserId;
                    ModelVisit modelVisit6 = this_run13.visit;
                    Intrinsics.checkNotNull(modelVisit6);
                    Integer num2 = modelVisit6.personId;
                    ModelVisit modelVisit7 = this_run13.visit;
                    Intrinsics.checkNotNull(modelVisit7);
                    String str = modelVisit7.name;
                    ModelVisit modelVisit8 = this_run13.visit;
                    Intrinsics.checkNotNull(modelVisit8);
                    String str2 = modelVisit8.photo;
                    ModelVisit modelVisit9 = this_run13.visit;
                    Intrinsics.checkNotNull(modelVisit9);
                    boolean waitingOrVisiting;
                    // The match ignores case: a status of "Waiting" or "VISITING" gives true, and
                    // "completed" gives false. A null status also gives false, because Kotlin's
                    // equals with ignoreCase returns false when only one side is null.
                    if (!StringsKt.equals(modelVisit9.status, "waiting", true)) {
                        ModelVisit modelVisit10 = this_run13.visit;
                        Intrinsics.checkNotNull(modelVisit10);
                        waitingOrVisiting = StringsKt.equals(modelVisit10.status, "visiting", true);
                    } else {
                        waitingOrVisiting = true;
                    }
                    // Builds the screen from the visit's id and patientId as strings, the nullable
                    // patientUserId and personId, the name, the photo and the computed flag. The
                    // remaining literals are passed as they stand, and the fragment is shown under
                    // tag "EPT".
                    this_run13.showFragment(EPrescriptionTabFragment.Factory2.newInstance(valueOf2, valueOf3, num, num2, str, str2, null, false, false, true, waitingOrVisiting, 802752), "EPT");
                    return;
                }
                return;
            }
            case 16: {
                UploadSpecialityDocumentFragment this_run14 = (UploadSpecialityDocumentFragment) owner;
                UploadSpecialityDocumentFragment.Factory2 factory4 = UploadSpecialityDocumentFragment.FACTORY;
                Intrinsics.checkNotNullParameter(this_run14, "this$0");

                // requireFragmentManager throws IllegalStateException when the fragment is not
                // attached. This branch has no isAdded guard like kind 4, so a detached fragment
                // makes the click throw.
                this_run14.requireFragmentManager().popBackStack();
                return;
            }
            case 17: {
                ProfessionalQualificationFragment this_run15 = (ProfessionalQualificationFragment) owner;
                ProfessionalQualificationFragment.Companion companion7 = ProfessionalQualificationFragment.Companion;
                Intrinsics.checkNotNullParameter(this_run15, "this$0");

                // Both flags are set before any check, so they stay true even when the click ends
                // in the error toast.
                this_run15.isVeterinarian = true;
                this_run15.hasPendingDoctor = true;
                ModelUser user = PreferenceStore.getUser(this_run15.context);
                String lowerCase;
                ModelDoctor doctor;
                String consultAs;
                // consultAs is lowercased with Locale.ROOT, so the match does not depend on the
                // device language. A missing user, doctor or consultAs leaves lowerCase null,
                // which never equals "veterinarian".
                if (user != null && (doctor = user.doctor) != null && (consultAs = doctor.consultAs) != null) {
                    lowerCase = consultAs.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                } else {
                    lowerCase = null;
                }
                // For example, consultAs "Veterinarian" becomes "veterinarian" and opens
                // DoctorExperienceFragment under tag "H". Any other value moves on to the cities
                // check.
                if (Intrinsics.areEqual(lowerCase, "veterinarian")) {
                    this_run15.showFragment(DoctorExperienceFragment.newInstance(), "H");
                    return;
                } else if (AppConfig.cities.size() <= 0) {
                    ToastUtils.show(this_run15.context, this_run15.getString(R.string.error_select_expertise));
                    return;
                } else {
                    index = -1;
                    this_run15.submitQualification(index, null);
                    return;
                }
            }
            case 18: {
                QualificationFragment qualificationFragment = (QualificationFragment) owner;
                QualificationFragment.Companion companion10 = QualificationFragment.companion;
                Intrinsics.checkNotNullParameter(qualificationFragment, "this$0");

                // Closing is delegated to the fragment.
                qualificationFragment.closeFragment();
                return;
            }
            case 19: {
                UploadProfilePictureFragment factoryToast = (UploadProfilePictureFragment) owner;
                UploadProfilePictureFragment.Factory2 factory5 = UploadProfilePictureFragment.factory;
                Intrinsics.checkNotNullParameter(factoryToast, "this$0");

                // Without an image picker the click is ignored. Otherwise pickImage is called with
                // false as its first argument and sends its result to a new
                // ImagePickResultListener bound to this fragment.
                ImagePicker imagePicker = factoryToast.imageLoader;
                if (imagePicker != null) {
                    imagePicker.pickImage(false, new ImagePickResultListener(factoryToast));
                    return;
                }
                return;
            }
            case 20: {
                WelcomeFragment this_run16 = (WelcomeFragment) owner;
                WelcomeFragment.Companion companion8 = WelcomeFragment.companion;
                Intrinsics.checkNotNullParameter(this_run16, "this$0");

                // Same action as kind 3, started from this fragment: a new AuthenticationFragment
                // replaces it under tag "AF".
                this_run16.replaceFragment(new AuthenticationFragment(), "AF");
                return;
            }
            case 21: {
                SimpleLoginVerificationFragment this_run17 = (SimpleLoginVerificationFragment) owner;
                int noFlag = SimpleLoginVerificationFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(this_run17, "this$0");

                // The OTP field is cleared first, so it empties even when no authModel is set and
                // nothing is submitted.
                a_2 binding = this_run17.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentSimpleLoginVerificationBinding) binding).etOtp.setText(null);
                SimpleAuthModel simpleAuthModel = this_run17.authModel;
                // A null authModel ends the click quietly. With a model present but no viewModel,
                // the click throws.
                if (simpleAuthModel != null) {
                    AuthVerificationViewModel authVerificationViewModel = this_run17.viewModel;
                    if (authVerificationViewModel != null) {
                        authVerificationViewModel.submitVerification(simpleAuthModel);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 22: {
                ContactUsFragment this$02 = (ContactUsFragment) owner;
                int none = ContactUsFragment.NONE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Each field is read through the binding, which must be non-null while the view
                // exists. The first four getText calls return strings, while the message field
                // returns an Editable that is converted below.
                a_2 viewBinding = (a_2) this$02.binding;
                Intrinsics.checkNotNull(viewBinding);
                String text = ((ContactUsBinding) viewBinding).etFirstName.getText();
                a_2 viewBinding2 = (a_2) this$02.binding;
                Intrinsics.checkNotNull(viewBinding2);
                String text2 = ((ContactUsBinding) viewBinding2).etLastName.getText();
                a_2 viewBinding3 = (a_2) this$02.binding;
                Intrinsics.checkNotNull(viewBinding3);
                String text3 = ((ContactUsBinding) viewBinding3).etEmail.getText();
                a_2 viewBinding4 = (a_2) this$02.binding;
                Intrinsics.checkNotNull(viewBinding4);
                String text4 = ((ContactUsBinding) viewBinding4).etSubject.getText();
                a_2 viewBinding5 = (a_2) this$02.binding;
                Intrinsics.checkNotNull(viewBinding5);
                Editable text5 = ((ContactUsBinding) viewBinding5).etMessage.getText();
                String obj2 = text5 != null ? text5.toString() : null;
                // Fields are checked in the order first name, last name, email, subject, message,
                // and only the first empty one gets an error per click. For example, with the
                // first name filled and both last name and email empty, only the last-name field
                // shows an error.
                if (text == null || text.length() == 0) {
                    a_2 viewBinding6 = (a_2) this$02.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    MaterialEditText firstNameInput = ((ContactUsBinding) viewBinding6).etFirstName;
                    String errorMessage;
                    // The fragment's custom error text wins when it is non-empty; otherwise the
                    // string resource is used. The same fallback applies to last name, subject and
                    // message.
                    if (this$02.getFirstNameError() == null || this$02.getFirstNameError().length() == 0) {
                        Context context = this$02.context;
                        Intrinsics.checkNotNull(context);
                        errorMessage = context.getString(R.string.label_enter_first_name);
                    } else {
                        errorMessage = this$02.getFirstNameError();
                    }
                    firstNameInput.setErrorMessage(errorMessage);
                } else if (text2 == null || text2.length() == 0) {
                    a_2 viewBinding7 = (a_2) this$02.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    MaterialEditText lastNameInput = ((ContactUsBinding) viewBinding7).etLastName;
                    String errorMessage;
                    if (this$02.getLastNameError() == null || this$02.getLastNameError().length() == 0) {
                        Context context = this$02.context;
                        Intrinsics.checkNotNull(context);
                        errorMessage = context.getString(R.string.label_enter_last_name);
                    } else {
                        errorMessage = this$02.getLastNameError();
                    }
                    lastNameInput.setErrorMessage(errorMessage);
                } else if (text3 == null || text3.length() == 0) {
                    // The email error comes straight from getEmailError, with no resource
                    // fallback.
                    a_2 viewBinding8 = (a_2) this$02.binding;
                    Intrinsics.checkNotNull(viewBinding8);
                    ((ContactUsBinding) viewBinding8).etEmail.setErrorMessage(this$02.getEmailError());
                } else if (text4 == null || text4.length() == 0) {
                    a_2 viewBinding9 = (a_2) this$02.binding;
                    Intrinsics.checkNotNull(viewBinding9);
                    MaterialEditText subjectInput = ((ContactUsBinding) viewBinding9).etSubject;
                    String errorMessage;
                    if (this$02.getSubjectError() == null || this$02.getSubjectError().length() == 0) {
                        Context context = this$02.context;
                        Intrinsics.checkNotNull(context);
                        errorMessage = context.getString(R.string.error_enter_subject);
                    } else {
                        errorMessage = this$02.getSubjectError();
                    }
                    subjectInput.setErrorMessage(errorMessage);
                } else if (obj2 == null || obj2.length() == 0) {
                    a_2 viewBinding10 = (a_2) this$02.binding;
                    Intrinsics.checkNotNull(viewBinding10);
                    // The message error goes through the surrounding TextInputLayout's setError,
                    // not the MaterialEditText error used for the other fields.
                    TextInputLayout messageLayout = ((ContactUsBinding) viewBinding10).tilMessage;
                    String errorMessage;
                    if (this$02.getMessageHint() == null || this$02.getMessageHint().length() == 0) {
                        Context context = this$02.context;
                        Intrinsics.checkNotNull(context);
                        errorMessage = context.getString(R.string.error_enter_message);
                    } else {
                        errorMessage = this$02.getMessageHint();
                    }
                    messageLayout.setError(errorMessage);
                } else {
                    // All five fields are non-empty here. No trimming is done, so a value made
                    // only of spaces also passes.
                    Context context2 = this$02.context;
                    Intrinsics.checkNotNull(context2);
                    // lazily created shared API client
                    if (ApplicationPresenter.instance == null) {
                        // This is double-checked creation. The outer test skips locking once the
                        // instance exists, and the inner test under the class lock stops two
                        // threads from both creating one.
                        synchronized (ApplicationPresenter.class) {
                            if (ApplicationPresenter.instance == null) {
                                ApplicationPresenter.instance = new ApplicationPresenter(context2);
                            }
                        }
                    }
                    BaseApiClient baseApiClient = ApplicationPresenter.instance;
                    Intrinsics.checkNotNull(baseApiClient);
                    // The shared client is given this fragment's context before use, so the
                    // headers built below come from the current screen's context.
                    baseApiClient.updateContext(context2);
                    BaseApiClient baseApiClient2 = ApplicationPresenter.instance;
                    Intrinsics.checkNotNull(baseApiClient2);
                    // The response goes through a ValidatingCallbackB that wraps a
                    // PersonalInfoCallback bound to this fragment.
                    PersonalInfoCallback callback = new PersonalInfoCallback(this$02);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("first_name", text);
                        object.put("last_name", text2);
                        object.put("subject", text4);
                        object.put("message", obj2);
                        object.put("email", text3);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sends the JSON body to the URL that buildUrl makes from "contact_us", with
                    // headers built from the client's context. The other literal arguments are
                    // passed as they stand.
                    baseApiClient2.sendRequest(baseApiClient2.buildUrl("contact_us"), 1, "AV", object, baseApiClient2.buildHeaders(baseApiClient2.getContext()), true, new ValidatingCallbackB(callback));
                }
                return;
            }
            case 23: {
                EditBioFragment this_run18 = (EditBioFragment) owner;
                int none2 = EditBioFragment.NONE;
                Intrinsics.checkNotNullParameter(this_run18, "this$0");
                // Same guarded pop as kind 4.
                if (this_run18.isAdded()) {
                    this_run18.getParentFragmentManager().popBackStack();
                }
                return;
            }
            case 24: {
                MoreFragment fragments = (MoreFragment) owner;
                MoreFragment.Companion companion11 = MoreFragment.Companion;
                Intrinsics.checkNotNullParameter(fragments, "this$0");

                // The new fragment gets an empty Bundle as its arguments, so nothing is handed
                // over from here. It is shown under tag "AS".
                EditPersonalInfoFragment editPersonalInfoFragment = new EditPersonalInfoFragment();
                Bundle bundle = new Bundle();
                editPersonalInfoFragment.setArguments(bundle);
                fragments.showFragment(editPersonalInfoFragment, "AS");
                return;
            }
            case 25: {
                ReceiptDetailsFragment this_runs = (ReceiptDetailsFragment) owner;
                int default2 = ReceiptDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_runs, "this$0");

                // Shows the internet-failure layout and hides the content. Both steps go through
                // the binding, so they must run while the view exists.
                a_2 viewBinding111 = this_runs.binding;
                Intrinsics.checkNotNull(viewBinding111);
                ((BannerBinding) viewBinding111).llInternetFailureLayout.setVisibility(View.VISIBLE);
                a_2 viewBinding222 = this_runs.binding;
                Intrinsics.checkNotNull(viewBinding222);
                ((BannerBinding) viewBinding222).contentLayout.setVisibility(View.GONE);
                return;
            }
            case 26: {
                SetPasswordFragment this_running = (SetPasswordFragment) owner;
                int initialValue = SetPasswordFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this_running, "this$0");

                // Both passwords are turned into strings with String.valueOf before any check.
                a_2 binding111 = this_running.binding;
                Intrinsics.checkNotNull(binding111);
                String valueOf4 = String.valueOf(((SetPasswordBinding) binding111).etNewPassword.getText());
                a_2 binding222 = this_running.binding;
                Intrinsics.checkNotNull(binding222);
                String valueOf5 = String.valueOf(((SetPasswordBinding) binding222).etConfirmPassword.getText());
                // Checks run in this order: new password empty, new password fails the pattern,
                // confirmation empty, the two differ. Only the first failure is shown per click,
                // and nothing is sent until all of them pass.
                if ((valueOf4.length() == 0 ? 1 : 0) != 0) {
                    a_2 binding3 = this_running.binding;
                    Intrinsics.checkNotNull(binding3);
                    MaterialEditText newPasswordInput = ((SetPasswordBinding) binding3).etNewPassword;
                    String errorMessage;
                    if (this_running.errorEnterNewPassword == null || this_running.errorEnterNewPassword.length() == 0) {
                        Context context = this_running.context;
                        Intrinsics.checkNotNull(context);
                        errorMessage = context.getString(R.string.error_enter_new_password);
                    } else {
                        errorMessage = this_running.errorEnterNewPassword;
                    }
                    newPasswordInput.setErrorMessage(errorMessage);
                } else if (!Pattern.compile("^(?=.*[a-zA-Z0-9@#\\$%!\\-_?&]).{6,}").matcher(valueOf4).matches()) {
                    a_2 binding4 = this_running.binding;
                    Intrinsics.checkNotNull(binding4);
                    MaterialEditText newPasswordInput = ((SetPasswordBinding) binding4).etNewPassword;
                    Context context = this_running.context;
                    Intrinsics.checkNotNull(context);
                    newPasswordInput.setErrorMessage(context.getString(R.string.label_password_should_be_at_least_6_characters_long_and_contain_1_of_each));
                } else if ((valueOf5.length() == 0 ? 1 : 0) != 0) {
                    a_2 binding5 = this_running.binding;
                    Intrinsics.checkNotNull(binding5);
                    MaterialEditText confirmPasswordInput = ((SetPasswordBinding) binding5).etConfirmPassword;
                    String errorMessage;
                    if (this_running.confirmLabel == null || this_running.confirmLabel.length() == 0) {
                        Context context = this_running.context;
                        Intrinsics.checkNotNull(context);
                        errorMessage = context.getString(R.string.label_confirm_new_password);
                    } else {
                        errorMessage = this_running.confirmLabel;
                    }
                    confirmPasswordInput.setErrorMessage(errorMessage);
                } else if (!Intrinsics.areEqual(valueOf4, valueOf5)) {
                    a_2 binding6 = this_running.binding;
                    Intrinsics.checkNotNull(binding6);
                    MaterialEditText confirmPasswordInput = ((SetPasswordBinding) binding6).etConfirmPassword;
                    String errorMessage;
                    if (this_running.mismatchError == null || this_running.mismatchError.length() == 0) {
                        Context context = this_running.context;
                        Intrinsics.checkNotNull(context);
                        errorMessage = context.getString(R.string.new_and_confirm_pass_did_not_match);
                    } else {
                        errorMessage = this_running.mismatchError;
                    }
                    confirmPasswordInput.setErrorMessage(errorMessage);
                } else {
                    // On success, the new password and the fragment's token form a
                    // SetPasswordModel. The api builds the setPassword call from it, and
                    // requestHandler executes that call. A null repository throws
                    // NullPointerException through requireNonNull.
                    SetPasswordViewModel setPasswordViewModel = this_running.viewModel;
                    if (setPasswordViewModel != null) {
                        SetPasswordModel model = new SetPasswordModel(valueOf4, this_running.token);
                        SetPasswordRepository repository = setPasswordViewModel.repository;
                        Objects.requireNonNull(repository);
                        repository.requestHandler.execute(repository.api.setPassword(model));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 27: {
                OtpVerifyFragment this_running2 = (OtpVerifyFragment) owner;
                int initialValue = OtpVerifyFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this_running2, "this$0");
                // getFragmentManager can return null, so the pop happens only when the fragment is
                // added and a manager exists. Otherwise the click does nothing.
                if (this_running2.isAdded()) {
                    FragmentManager fragmentManager = this_running2.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Every kind not listed above lands here. An unexpected kind therefore casts the
                // owner to ConsultationHistoryFragment, which throws ClassCastException if the
                // owner is any other type.
                ConsultationHistoryFragment this_run = (ConsultationHistoryFragment) owner;
                ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.companion;
                Intrinsics.checkNotNullParameter(this_run, "this$0");

                // Navigation back is delegated to the fragment.
                this_run.navigateBack();
                return;
            }
        }
    }
}
