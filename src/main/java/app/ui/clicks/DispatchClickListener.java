/*
 * Routes a view click to one of many screen-specific actions. The constructor stores an untyped
 * target and a case index, and onClick switches on the index, casts the target to the type that
 * case expects, and calls into it. The actions include confirming pickers, popping back stacks,
 * opening logout dialogs, validating clinic and profile forms before sending them through
 * DoctorApi2, and starting a receipt download. Whoever builds the listener must pair each index
 * with the matching target type, because a mismatched pair throws ClassCastException on the first
 * click. No state is kept between clicks beyond the two final fields.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapters.FaqAdapter;
import app.api.AddClinicJob;
import app.api.AppApiClient;
import app.api.DoctorApi2;
import app.api.PdfDownloadCallback;
import app.review.ReviewCallback;
import auth.SetPasswordFragment;
import listeners.ActionListener;
import api2.BaseActivity;
import api2.BaseApiClient;
import app.cache.CacheUtils;
import app.validation.DateValidator;
import app.common.AppComponentProvider;
import app.common.LocaleUtils;
import app.consultation.PatientProfileFragment;
import app.consultation2.ClinicFragment;
import app.consultation2.ClinicSubmitCallback;
import kotlinx.coroutines.CoroutineScopeKt;
import app.databinding.ClinicFragmentBinding;
import app.databinding.DistrictBinding;
import app.databinding.FormBinding;
import app.dialogs.AlertDismissListener;
import dialogs.BannerDialogFragment;
import dialogs.LegalsDialog;
import dialogs.LoadingDialog;
import dialogs.PrescriptionDownloadCoroutine;
import dialogs.PrivacyPolicyBottomSheet;
import dialogs.SliderValuePickerDialog;
import dialogs.SliderValuePickerDialog2;
import app.doctor.callbacks.DoctorProfileFragment;
import app.doctor.callbacks.MyWithdrawalFragment;
import app.doctor.callbacks.PrescriptionOptionsFragment;
import kotlinx.coroutines.Dispatchers;
import app.filters.CoroutineLauncher;
import app.otp.SimpleLoginVerificationFragment;
import patientqueue.DialogClickListener;
import patientqueue.DoctorDialogClickListener;
import patientqueue.ObjectDialogClickListener;
import patientqueue.PatientQueueFragment;
import app.profile.edit.ContactUsFragment;
import app.profile.edit.ContentSourceCallback;
import app.profile.edit.EditPersonalInfoFragment;
import app.profile.edit.EmailUpdateCallback;
import app.profile.edit.MoreFragment;
import app.profile.edit.AppInfoFragment;
import app.profile.edit.ReceiptDetailsFragment;
import app.api.UserSessionCallback;
import app.signup.OtpFragment;
import app.signup.UploadProfilePictureFragment;
import kotlin.text.StringsKt;
import ui.bookedappointments.BookedAppointmentsFragment;
import app.ui.widget.ButtonStyle;
import app.util.ToastUtils;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialDialogSpinner;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;
import net.lorvabex.professionals.ui.fragments.doctor_registration.AvailabilityFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Click listener shared by several screens; the case index selects which screen's handler runs.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 28 each have their own case, and every other
     * value, negative ones included, runs the default branch, which expects a
     * PatientProfileFragment.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch acts on. Its runtime type must match what the case for
     * caseIndex casts it to, or the click throws ClassCastException before any action runs.
     */
    public final Object target;

    /**
     * Each case ends in break, so exactly one action runs per click. Cases that launch work on
     * Dispatchers.getIO() return as soon as the coroutine is started, not when it finishes.
     */
    @Override
    public final void onClick(View v) {
        switch (this.caseIndex) {
            case 0: {
                // The picked date is stored before listeners are notified, so they read the new
                // value, and the dialog is dismissed only after both steps.
                final DateDialogFragment dateDialogFragment = (DateDialogFragment) this.target;
                dateDialogFragment.updateSelectedDate();
                dateDialogFragment.notifyDateSelected();
                dateDialogFragment.dismiss();
                break;
            }
            case 1: {
                // The device vibrates first, then the chosen hour and minute are forwarded. The
                // listener is cast to AvailabilityFragment, so any other listener type throws
                // here.
                final TimePickerDialog timePickerDialog = (TimePickerDialog) this.target;
                timePickerDialog.tryVibrate();
                final TimePickerDialog.OnTimeSetListener listener = timePickerDialog.getOnTimeSetListener();
                if (listener != null) {
                    final int hours = timePickerDialog.getSelectedTime().getHour();
                    final int minutes = timePickerDialog.getSelectedTime().getMinute();
                    timePickerDialog.getSelectedTime().getSecond();
                    ((AvailabilityFragment) listener).onTimeSelected(hours, minutes);
                }
                // Dismissal sits outside the null check, so the dialog closes even when no
                // listener is registered.
                timePickerDialog.dismiss();
                break;
            }
            case 2: {
                // Asks the component tied to this activity to complete an update. This click does
                // nothing else.
                final BaseActivity baseActivity = (BaseActivity) this.target;
                AppComponentProvider.getInstance(baseActivity).completeUpdate();
                break;
            }
            case 3: {
                // Focus moves to the visible input layout first, then the hidden spinner is
                // clicked so that its own dropdown opens. Either step is skipped when its view is
                // null, so a spinner with neither view does nothing.
                final MaterialDialogSpinner spinner = (MaterialDialogSpinner) this.target;
                final View textInputLayout = spinner.textInputLayout;
                if (textInputLayout != null) {
                    textInputLayout.requestFocus();
                }
                final SmartMaterialSpinner<String> hiddenSpinner = spinner.hiddenSpinner;
                if (hiddenSpinner != null) {
                    hiddenSpinner.performClick();
                }
                break;
            }
            case 4: {
                // The activity decides what the menu button does; this case only forwards the
                // click.
                final DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                dashboardActivity.onMenuButtonClicked();
                break;
            }
            case 5: {
                final FaqAdapter.FaqViewHolder viewHolder = (FaqAdapter.FaqViewHolder) this.target;
                // A visibility of 0 is View.VISIBLE. An open answer is hidden and the arrow
                // rotates back to 0 degrees. A hidden answer is shown and the arrow rotates to 180
                // degrees. Both animations run for 200 ms.
                if (viewHolder.answerView.getVisibility() == 0) {
                    viewHolder.answerView.setVisibility(View.GONE);
                    viewHolder.arrowView.animate().setDuration(200L).rotation(0.0f);
                    // Leaves early so the show path below does not undo the collapse in the same
                    // click.
                    break;
                }
                viewHolder.answerView.setVisibility(View.VISIBLE);
                // Focus is requested after the answer becomes visible, because a GONE view cannot
                // take focus.
                viewHolder.answerView.requestFocus();
                viewHolder.arrowView.animate().setDuration(200L).rotation(180.0f);
                break;
            }
            case 6: {
                final AttachmentDialog attachmentDialog = (AttachmentDialog) this.target;
                // Starts the prescription download for this attachment dialog in a coroutine. A
                // new IO-dispatcher scope is created on each click, so two clicks start two
                // independent downloads.
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new PrescriptionDownloadCoroutine(attachmentDialog, null), 3);
                break;
            }
            case 7: {
                final BannerDialogFragment bannerDialogFragment = (BannerDialogFragment) this.target;
                // If a dismiss action is set, it receives the banner's payload, the SECONDARY
                // button style and the dialog itself. It runs before the dialog is closed.
                final ActionListener actionListener = bannerDialogFragment.dismissAction;
                if (actionListener != null) {
                    actionListener.onAction(bannerDialogFragment.payload, ButtonStyle.SECONDARY, bannerDialogFragment);
                }
                // dismissAllowingStateLoss lets the banner close even after the host has saved its
                // state, where a plain dismiss would throw.
                bannerDialogFragment.dismissAllowingStateLoss();
                break;
            }
            case 8: {
                final SliderValuePickerDialog2 sliderValuePickerDialog2 = (SliderValuePickerDialog2) this.target;
                // A picker value of 0 is refused with a toast and the dialog stays open. Any other
                // value goes to the listener with OKAY. For example, value 3 is passed as
                // formatDuration(3).
                if (((NumberPicker) sliderValuePickerDialog2.findCachedViewById(R.id.numberPicker)).getValue() == 0) {
                    ToastUtils.show(sliderValuePickerDialog2.requireContext(), "You haven't selected any duration");
                    break;
                }
                final SliderValuePickerDialog2.PickerListener listener = sliderValuePickerDialog2.listener;
                // The picker is read a second time here, so the value sent is the one shown at
                // this moment. This case does not dismiss the dialog.
                listener.onValueSelected(SliderValuePickerDialog2.Action.OKAY, sliderValuePickerDialog2.formatDuration(((NumberPicker) sliderValuePickerDialog2.findCachedViewById(R.id.numberPicker)).getValue()));
                break;
            }
            case 9: {
                final LegalsDialog legalsDialog = (LegalsDialog) this.target;
                // The dialog is dismissed first. The back stack is popped only while the fragment
                // is still added, because getParentFragmentManager throws once the fragment is
                // detached.
                legalsDialog.dismiss();
                if (legalsDialog.isAdded()) {
                    legalsDialog.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 10: {
                final PrivacyPolicyBottomSheet privacyPolicyBottomSheet = (PrivacyPolicyBottomSheet) this.target;
                // Reports PRIVACY_POLICY to the callbacks when they are set. The sheet is not
                // closed here.
                final PrivacyPolicyBottomSheet.Callbacks callbacks = privacyPolicyBottomSheet.callbacks;
                if (callbacks != null) {
                    callbacks.onActionSelected(PrivacyPolicyBottomSheet.ConsentAction.PRIVACY_POLICY);
                }
                break;
            }
            case 11: {
                final SliderValuePickerDialog sliderValuePickerDialog = (SliderValuePickerDialog) this.target;
                final SliderValuePickerDialog.OnClickListener listener = sliderValuePickerDialog.listener;
                // Unlike the duration picker, this case has no zero check. The value is sent as a
                // decimal string with the picker type, so 15 becomes "15" and 0 becomes "0".
                listener.onValuePicked(SliderValuePickerDialog.ClickAction.OKAY, sliderValuePickerDialog.pickerType, String.valueOf(((NumberPicker) sliderValuePickerDialog.findCachedViewById(R.id.numberPicker)).getValue()));
                break;
            }
            case 12: {
                // Builds plain share text from the doctor's name, degrees, specialties and a
                // profile address ending in the search code, then opens the system share chooser.
                // When doctor is null, nothing happens.
                final DoctorProfileFragment doctorProfileFragment = (DoctorProfileFragment) this.target;
                try {
                    final ModelDoctor doctor = doctorProfileFragment.doctor;
                    if (doctor != null) {
                        // connectMssage stays empty when the doctor has no specialties, so that
                        // section is simply left out of the share text.
                        String connectMssage = "";
                        String degrees;
                        if (doctor.degreeNames != null) {
                            final ModelDoctor doctorWithDegrees = doctorProfileFragment.doctor;
                            // Degrees are joined one per line. trimIndent drops the blank first
                            // and last lines and the indent shared by the non-blank lines. For a
                            // single degree "MBBS", the padded string "\n     MBBS\n     \n     "
                            // becomes "MBBS" followed by a newline.
                            final String join = TextUtils.join((CharSequence) "\n", (Object[]) doctorWithDegrees.degreeNames);
                            final StringBuilder sb = new StringBuilder();
                            sb.append("\n     ");
                            sb.append(join);
                            sb.append("\n     \n     ");
                            degrees = StringsKt.trimIndent(sb.toString());
                        }
                        else {
                            // Without degree names, the degrees section is empty and the name line
                            // is followed directly by the specialties.
                            degrees = "";
                        }
                        final ModelDoctor doctorWithSpecialties = doctorProfileFragment.doctor;
                        if (doctorWithSpecialties.specialties != null) {
                            final ArrayList<String> specialtyNames = new ArrayList<String>();
                            final ModelDoctor specialtiesSource = doctorProfileFragment.doctor;
                            // Only each specialty's name is collected. The names are joined with
                            // ", ", so ["Cardiology", "Medicine"] becomes "Cardiology, Medicine"
                            // before the padding and trimIndent.
                            final Iterator<ModelSpecialty> iterator = specialtiesSource.specialties.iterator();
                            while (iterator.hasNext()) {
                                specialtyNames.add(iterator.next().getName());
                            }
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append("\n                        ");
                            sb2.append(TextUtils.join((CharSequence) ", ", (Iterable) specialtyNames));
                            sb2.append("\n                        \n                        ");
                            connectMssage = StringsKt.trimIndent(sb2.toString());
                        }
                        // ACTION_SEND with type text/plain offers every app that accepts shared
                        // text. The chooser is titled "choose one".
                        final Intent intent = new Intent("android.intent.action.SEND");
                        final ModelDoctor nameSource = doctorProfileFragment.doctor;
                        final String name = nameSource.user.name;
                        final ModelDoctor searchCodeSource = doctorProfileFragment.doctor;
                        final String searchCode = searchCodeSource.user.searchCode;
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append("\n                    ");
                        sb3.append(name);
                        sb3.append("\n                    ");
                        sb3.append(degrees);
                        sb3.append(connectMssage);
                        sb3.append("https://profiles.example/doctors/");
                        sb3.append(searchCode);
                        sb3.append("\n                    ");
                        // The sections are concatenated without separators, so each earlier
                        // section must end in its own newline for the lines to stay apart.
                        final String shareText = StringsKt.trimIndent(sb3.toString());
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.setType("text/plain");
                        // FLAG_ACTIVITY_NEW_TASK lets the chooser start as its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        doctorProfileFragment.startActivity(Intent.createChooser(intent, "choose one"));
                    }
                }
                catch (Exception ex) {
                    // Any exception raised while building or starting the share intent lands here.
                    // It is logged and a toast is shown instead of crashing the click.
                    ex.printStackTrace();
                    ToastUtils.show(doctorProfileFragment.context, "Can't open app at the moment");
                }
                break;
            }
            case 13: {
                final MyWithdrawalFragment myWithdrawalFragment = (MyWithdrawalFragment) this.target;
                // All validation and sending for the withdrawal happens inside submitWithdrawal.
                myWithdrawalFragment.submitWithdrawal();
                break;
            }
            case 14: {
                final PrescriptionOptionsFragment prescriptionOptionsFragment = (PrescriptionOptionsFragment) this.target;
                // Pops only while the fragment is added, because getParentFragmentManager throws
                // after it is detached.
                if (prescriptionOptionsFragment.isAdded()) {
                    prescriptionOptionsFragment.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 15: {
                final BookedAppointmentsFragment bookedAppointmentsFragment = (BookedAppointmentsFragment) this.target;
                // Requires the fragment to be added and the parent manager to hold at least one
                // back stack entry before popping.
                if (bookedAppointmentsFragment.isAdded() && bookedAppointmentsFragment.getParentFragmentManager().getBackStackEntryCount() >= 1) {
                    bookedAppointmentsFragment.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 16: {
                final PatientQueueFragment patientQueueFragment = (PatientQueueFragment) this.target;
                // Builds a logout confirmation. Each text falls back to null when the fragment's
                // context is null, so the dialog then shows without that title, message or button
                // label.
                final AlertDialog create = new AlertDialog.Builder(patientQueueFragment.context).create();
                final Context titleContext = patientQueueFragment.context;
                create.setTitle(titleContext != null ? titleContext.getString(R.string.btn_logout) : null);
                final Context messageContext = patientQueueFragment.context;
                create.setMessage(messageContext != null ? messageContext.getString(R.string.message_are_you_sure_logout) : null);
                create.setIcon(R.drawable.ic_logout);
                final Context positiveContext = patientQueueFragment.context;
                // -1 is AlertDialog's positive button. It gets the DoctorDialogClickListener built
                // from this fragment and dialog.
                create.setButton(-1, positiveContext != null ? positiveContext.getString(R.string.btn_logout) : null,
                        new DoctorDialogClickListener(patientQueueFragment, create));
                final Context negativeContext = patientQueueFragment.context;
                // -2 is AlertDialog's negative button, wired to a listener that holds the dialog.
                create.setButton(-2, negativeContext != null ? negativeContext.getString(R.string.dialog_cancel) : null,
                        new ObjectDialogClickListener(create, 0));
                create.show();
                break;
            }
            case 17: {
                final ClinicFragment clinicFragment = (ClinicFragment) this.target;
                // All five inputs are copied into the fragment's fields first, so the checks and
                // the request below read the same snapshot of the form.
                clinicFragment.clinicName = String.valueOf(((ClinicFragmentBinding) clinicFragment.binding).clinicNameInput.getText());
                clinicFragment.houseNumber = String.valueOf(((ClinicFragmentBinding) clinicFragment.binding).addressInput.getText());
                clinicFragment.roadNumber = String.valueOf(((ClinicFragmentBinding) clinicFragment.binding).etRoadNo.getText());
                clinicFragment.districtName = String.valueOf(((ClinicFragmentBinding) clinicFragment.binding).districtInput.getText());
                clinicFragment.areaThana = String.valueOf(((ClinicFragmentBinding) clinicFragment.binding).areaThanaInput.getText());
                // Every empty field gets its own error, with no early exit, so the user sees all
                // missing fields after a single click.
                if (clinicFragment.areaThana.length() == 0) {
                    ((ClinicFragmentBinding) clinicFragment.binding).areaThanaInput.setErrorMessage(clinicFragment.getResources().getString(R.string.error_select_area_thana));
                }
                if (clinicFragment.districtName.length() == 0) {
                    ((ClinicFragmentBinding) clinicFragment.binding).districtInput.setErrorMessage(clinicFragment.getResources().getString(R.string.error_select_district_name));
                }
                if (clinicFragment.roadNumber.length() == 0) {
                    final MaterialEditText roadInput = ((ClinicFragmentBinding) clinicFragment.binding).etRoadNo;
                    final Context context = clinicFragment.context;
                    // The error text is null when the fragment has no context.
                    roadInput.setErrorMessage(context != null ? context.getString(R.string.error_insert_road_number) : null);
                }
                if (clinicFragment.houseNumber.length() == 0) {
                    final MaterialEditText houseInput = ((ClinicFragmentBinding) clinicFragment.binding).addressInput;
                    final Context context = clinicFragment.context;
                    houseInput.setErrorMessage(context != null ? context.getString(R.string.error_insert_house_number) : null);
                }
                if (clinicFragment.clinicName.length() == 0) {
                    final MaterialEditText clinicNameInput = ((ClinicFragmentBinding) clinicFragment.binding).clinicNameInput;
                    final Context context = clinicFragment.context;
                    clinicNameInput.setErrorMessage(context != null ? context.getString(R.string.error_insert_clinic_name) : null);
                }
                // The request is built only when all five fields are non-empty. Otherwise control
                // drops out of the nested checks to the invalid-input toast below.
                if (clinicFragment.clinicName.length() > 0) {
                    if (clinicFragment.houseNumber.length() > 0) {
                        if (clinicFragment.roadNumber.length() > 0) {
                            if (clinicFragment.areaThana.length() > 0) {
                                if (clinicFragment.districtName.length() > 0) {
                                    // requireNonNull throws NullPointerException when the fragment
                                    // has no context, before any request is built.
                                    final Context context = Objects.requireNonNull(clinicFragment.context);
                                    // Lazily creates the shared DoctorApi2 instance with
                                    // double-checked locking on the class, so two threads cannot
                                    // both construct it. The first caller's context seeds it.
                                    if (DoctorApi2.instance == null) {
                                        synchronized (DoctorApi2.class) {
                                            if (DoctorApi2.instance == null) {
                                                DoctorApi2.instance = new DoctorApi2(context);
                                            }
                                        }
                                    }
                                    final BaseApiClient apiClient = DoctorApi2.instance;
                                    // The shared client's context is replaced on each submit, so
                                    // headers and callbacks use this screen's context rather than
                                    // whichever screen created the instance.
                                    apiClient.setContext(context);
                                    final DoctorApi2 doctorApi = DoctorApi2.instance;
                                    final String clinicName = clinicFragment.clinicName;
                                    final String houseNumber = clinicFragment.houseNumber;
                                    final String roadNumber = clinicFragment.roadNumber;
                                    final String areaThana = clinicFragment.areaThana;
                                    final String districtName = clinicFragment.districtName;
                                    final boolean isUpdate = clinicFragment.isUpdate;
                                    final int clinicId = clinicFragment.clinicId;
                                    // Wraps the fragment so the job can report its result back to
                                    // this screen.
                                    final ClinicSubmitCallback callback = new ClinicSubmitCallback(clinicFragment);
                                    // The add or update runs on IO; the job adds unless isUpdate,
                                    // and clinicId names the clinic it updates.
                                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0,
                                            new AddClinicJob(doctorApi, areaThana, districtName, clinicName, houseNumber, roadNumber, !isUpdate, clinicId, callback, null), 3);
                                    // Leaves before the invalid-input toast, which is meant only
                                    // for the failure path.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached whenever any of the five fields is empty, after their field errors have
                // been set.
                ToastUtils.show(clinicFragment.context, clinicFragment.getResources().getString(R.string.label_inputs_are_invalid));
                break;
            }
            case 18: {
                // Empties the search text and hides the clear button, because there is nothing
                // left to clear.
                final FormBinding formBinding = (FormBinding) this.target;
                ((AutoCompleteTextView) formBinding.searchInput).setText((CharSequence) "");
                ((ImageView) formBinding.clearButton).setVisibility(View.GONE);
                break;
            }
            case 19: {
                final OtpFragment otpFragment = (OtpFragment) this.target;
                // The OTP fields are cleared before the resend, so a code typed for the old OTP is
                // not left in place.
                otpFragment.resetOtpFields();
                otpFragment.resendOtp();
                break;
            }
            case 20: {
                final UploadProfilePictureFragment uploadProfilePictureFragment = (UploadProfilePictureFragment) this.target;
                // Logs under the fragment's own tag on every click.
                Log.d(uploadProfilePictureFragment.logTag, "initListeners: clicked");
                if (uploadProfilePictureFragment.isAdded()) {
                    // Manager and activity are read before the pop: once it removes this fragment,
                    // getParentFragmentManager throws and getActivity returns null.
                    final FragmentManager fragmentManager = uploadProfilePictureFragment.getParentFragmentManager();
                    final ComponentActivity activity = uploadProfilePictureFragment.getActivity();
                    // popBackStackImmediate runs the pop synchronously, so the entry count read
                    // next already reflects it.
                    fragmentManager.popBackStackImmediate();
                    // When the pop leaves the stack empty, the activity's back handling runs as
                    // well. For example, one entry before the click gives a count of 0, and the
                    // activity goes back.
                    if (fragmentManager.getBackStackEntryCount() == 0) {
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                }
                break;
            }
            case 21: {
                final SimpleLoginVerificationFragment simpleLoginVerificationFragment = (SimpleLoginVerificationFragment) this.target;
                // There is no isAdded check here. requireFragmentManager throws when the fragment
                // has no manager.
                simpleLoginVerificationFragment.requireFragmentManager().popBackStack();
                break;
            }
            case 22: {
                final AppInfoFragment profileSectionFragment = (AppInfoFragment) this.target;
                // Same guard as the other back buttons: pop only while added.
                if (profileSectionFragment.isAdded()) {
                    profileSectionFragment.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 23: {
                final ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                // requireNonNull throws NullPointerException when the fragment has no context.
                // Otherwise the app cache for that context is cleared.
                final Context context = Objects.requireNonNull(contactUsFragment.context);
                CacheUtils.clear(context);
                break;
            }
            case 24: {
                final EditPersonalInfoFragment editPersonalInfoFragment = (EditPersonalInfoFragment) this.target;
                final ModelUser user = editPersonalInfoFragment.user;
                // Only doctors have their name, title, contact and email read from the
                // personalInfo inputs. For other roles the fields keep whatever values the
                // fragment already holds.
                if ("doctor".equals(user.userRole)) {
                    editPersonalInfoFragment.title = ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.titleInput.getText().toString();
                    editPersonalInfoFragment.firstName = ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.firstNameInput.getText().toString();
                    editPersonalInfoFragment.lastName = ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.lastNameInput.getText().toString();
                    editPersonalInfoFragment.contactNo = ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.contactNoInput.getText().toString();
                    editPersonalInfoFragment.email = ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.emailInput.getText();
                    final ModelUser genderSource = editPersonalInfoFragment.user;
                    // Gender is taken from the stored user model, not from an input.
                    editPersonalInfoFragment.gender = genderSource != null ? genderSource.gender : null;
                }
                // The district is checked first, then the sub-district. Only the first missing one
                // gets an error and nothing is sent. The email checks run only when both ids are
                // set.
                if (editPersonalInfoFragment.districtId == null) {
                    final TextInputLayout districtLayout = ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.districtLayout;
                    final Context context = editPersonalInfoFragment.context;
                    districtLayout.setError((CharSequence) context.getString(R.string.district_error));
                }
                else if (editPersonalInfoFragment.subDistrictId == null) {
                    final TextInputLayout areaThanaLayout = ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.areaThanaLayout;
                    final Context context = editPersonalInfoFragment.context;
                    areaThanaLayout.setError((CharSequence) context.getString(R.string.area_thana_error));
                }
                else {
                    final String email = editPersonalInfoFragment.email;
                    editPersonalInfoFragment.isValid = false;
                    // A non-empty email must pass isValidEmail. An empty email is an error for
                    // doctors but accepted for other roles. For example, a patient with "" becomes
                    // valid, while a doctor with "" gets emptyEmailMessage.
                    if (email.length() > 0) {
                        if (!DateValidator.isValidEmail(editPersonalInfoFragment.email)) {
                            final ModelUser roleSource = editPersonalInfoFragment.user;
                            if ("doctor".equals(roleSource.userRole)) {
                                ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.emailInput.setErrorMessage(editPersonalInfoFragment.invalidEmailMessage);
                            }
                            else {
                                DateValidator.showError(((DistrictBinding) editPersonalInfoFragment.binding).patientInfo.emailLayout, editPersonalInfoFragment.invalidEmailMessage);
                            }
                        }
                        else {
                            editPersonalInfoFragment.isValid = true;
                        }
                    }
                    else {
                        final ModelUser roleSource = editPersonalInfoFragment.user;
                        if ("doctor".equals(roleSource.userRole)) {
                            ((DistrictBinding) editPersonalInfoFragment.binding).personalInfo.emailInput.setErrorMessage(editPersonalInfoFragment.emptyEmailMessage);
                        }
                        else {
                            editPersonalInfoFragment.isValid = true;
                        }
                    }
                    // isValid is reset to false at the start of this branch, so each click must
                    // pass the email checks again before it submits.
                    if (editPersonalInfoFragment.isValid) {
                        // Same context check and lazy shared-client setup as the clinic submit,
                        // with this fragment's context installed on the client.
                        final Context context = Objects.requireNonNull(editPersonalInfoFragment.context);
                        if (DoctorApi2.instance == null) {
                            synchronized (DoctorApi2.class) {
                                if (DoctorApi2.instance == null) {
                                    DoctorApi2.instance = new DoctorApi2(context);
                                }
                            }
                        }
                        final BaseApiClient apiClient = DoctorApi2.instance;
                        apiClient.setContext(context);
                        final DoctorApi2 doctorApi = DoctorApi2.instance;
                        if (doctorApi != null) {
                            final ModelUser roleSource = editPersonalInfoFragment.user;
                            final String userRole = roleSource.userRole;
                            final String firstName = String.valueOf(editPersonalInfoFragment.firstName);
                            final String lastName = String.valueOf(editPersonalInfoFragment.lastName);
                            // Gender is passed through LocaleUtils before it is sent. Whether it
                            // is included depends on the result being non-empty.
                            final String gender = LocaleUtils.formatGender(editPersonalInfoFragment.gender);
                            final String title = String.valueOf(editPersonalInfoFragment.title);
                            final String emailValue = String.valueOf(editPersonalInfoFragment.email);
                            final String contact_no = String.valueOf(editPersonalInfoFragment.contactNo);
                            String month;
                            // month is formatted only when non-empty, and is then written to the
                            // debug log under the tag "Month".
                            if (editPersonalInfoFragment.month.length() > 0) {
                                month = LocaleUtils.formatMonth(editPersonalInfoFragment.month);
                            }
                            else {
                                month = editPersonalInfoFragment.month;
                            }
                            final Integer districtId = editPersonalInfoFragment.districtId;
                            // Unboxing cannot meet null here, because this branch runs only when
                            // both ids are set.
                            final int intValue = districtId;
                            final Integer subDistrictId = editPersonalInfoFragment.subDistrictId;
                            final int intValue2 = subDistrictId;
                            final EmailUpdateCallback userSessionCallback = new EmailUpdateCallback(editPersonalInfoFragment);
                            final JSONObject jsonObject = new JSONObject();
                            final StringBuilder sb4 = new StringBuilder();
                            sb4.append("updateProfile: ");
                            sb4.append(month);
                            Log.d("Month", sb4.toString());
                            try {
                                // Optional text fields are added only when non-empty. district_id
                                // and sub_district_id are always sent. For example, an empty title
                                // is omitted, while the ids 5 and 12 are put as numbers.
                                if (title.length() != 0) {
                                    jsonObject.put("title", (Object) title);
                                }
                                if (firstName.length() != 0) {
                                    jsonObject.put("first_name", (Object) firstName);
                                }
                                if (lastName.length() != 0) {
                                    jsonObject.put("last_name", (Object) lastName);
                                }
                                jsonObject.put("district_id", intValue);
                                if (contact_no.length() != 0) {
                                    jsonObject.put("contact_no", (Object) contact_no);
                                }
                                // email is always present in the body, as an empty string when
                                // blank, unlike the other optional fields.
                                if (emailValue.length() != 0) {
                                    jsonObject.put("email", (Object) emailValue);
                                }
                                else {
                                    jsonObject.put("email", (Object) "");
                                }
                                jsonObject.put("sub_district_id", intValue2);
                                if (gender.length() != 0) {
                                    jsonObject.put("gender", (Object) gender);
                                }
                            }
                            catch (JSONException ex2) {
                                // A JSONException is only logged, and the request below is still
                                // sent with whatever was put before the failure.
                                ex2.printStackTrace();
                            }
                            // Sends the body to the "doctors" path with headers built from the
                            // client's current context. The tag argument differs by role. The
                            // result reaches this fragment through UserSessionCallback wrapping
                            // EmailUpdateCallback.
                            doctorApi.sendJsonRequest(doctorApi.buildUrl("doctors"), 2, "doctor".equals(userRole) ? "H" : "E", jsonObject,
                                    doctorApi.buildHeaders(doctorApi.getContext()), true, new UserSessionCallback(doctorApi, userSessionCallback));
                        }
                    }
                }
                break;
            }
            case 25: {
                final MoreFragment moreFragment = (MoreFragment) this.target;
                // Each dialog text uses the fragment's custom string when it is non-null and
                // non-empty, and otherwise falls back to a string resource.
                final AlertDialog create2 = new AlertDialog.Builder(moreFragment.context).create();
                final String logoutTitle = moreFragment.logoutTitle;
                String titleText;
                if (logoutTitle == null || logoutTitle.length() == 0) {
                    final Context context = moreFragment.context;
                    titleText = context.getString(R.string.btn_logout);
                }
                else {
                    titleText = moreFragment.logoutTitle;
                }
                create2.setTitle((CharSequence) titleText);
                final String logoutMessage = moreFragment.logoutMessage;
                String messageText;
                if (logoutMessage == null || logoutMessage.length() == 0) {
                    final Context context = moreFragment.context;
                    messageText = context.getString(R.string.message_are_you_sure_logout);
                }
                else {
                    messageText = moreFragment.logoutMessage;
                }
                create2.setMessage((CharSequence) messageText);
                create2.setIcon(R.drawable.ic_logout);
                // The positive button reuses logoutTitle, so a custom title also becomes the
                // button label.
                final String positiveTitle = moreFragment.logoutTitle;
                String positiveText;
                if (positiveTitle == null || positiveTitle.length() == 0) {
                    final Context context = moreFragment.context;
                    positiveText = context.getString(R.string.btn_logout);
                }
                else {
                    positiveText = moreFragment.logoutTitle;
                }
                // -1 is the positive button and -2 the negative one. The negative button gets the
                // listener that holds the dialog.
                create2.setButton(-1, (CharSequence) positiveText, new DialogClickListener(create2, moreFragment, 3));
                final String cancelText = moreFragment.cancelText;
                String negativeText;
                if (cancelText == null || cancelText.length() == 0) {
                    final Context context = moreFragment.context;
                    negativeText = context.getString(R.string.btn_cancel);
                }
                else {
                    negativeText = moreFragment.cancelText;
                }
                create2.setButton(-2, (CharSequence) negativeText, new AlertDismissListener(create2, 1));
                create2.show();
                break;
            }
            case 26: {
                final ReceiptDetailsFragment receiptDetailsFragment = (ReceiptDetailsFragment) this.target;
                final LoadingDialog loadingDialog = receiptDetailsFragment.loadingDialog;
                // The loading dialog is shown only if it is not already visible, so repeated
                // clicks do not show it twice.
                if (!loadingDialog.isShowing()) {
                    final LoadingDialog dialogToShow = receiptDetailsFragment.loadingDialog;
                    dialogToShow.show();
                }
                final BaseApiClient apiClient = AppApiClient.getInstance(receiptDetailsFragment.context);
                final int visitId = receiptDetailsFragment.visitId;
                final ContentSourceCallback contentSourceCallback = new ContentSourceCallback(receiptDetailsFragment);
                // The path is patients/visits/ followed by the visit id and /receipt. For example,
                // visitId 42 yields buildUrl("patients/visits/") + "42/receipt". The response goes
                // to PdfDownloadCallback wrapping this fragment's ContentSourceCallback.
                apiClient.sendRequest(apiClient.buildUrl("patients/visits/") + visitId + "/receipt", 0, "BW",
                        apiClient.buildHeaders(apiClient.getContext()), false, new PdfDownloadCallback(contentSourceCallback));
                break;
            }
            case 27: {
                final SetPasswordFragment setPasswordFragment = (SetPasswordFragment) this.target;
                // Pops only while the fragment is added, because getParentFragmentManager throws
                // once it is detached.
                if (setPasswordFragment.isAdded()) {
                    setPasswordFragment.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 28: {
                // This click has no action.
                break;
            }
            // Any index other than 0 through 28 lands here. It opens EditPersonalInfoFragment with
            // an empty argument bundle through the profile fragment's addFragment.
            default: {
                final PatientProfileFragment patientProfileFragment = (PatientProfileFragment) this.target;
                final Bundle arguments = new Bundle();
                final Fragment fragment = new EditPersonalInfoFragment();
                fragment.setArguments(arguments);
                patientProfileFragment.addFragment(fragment, "AS");
                break;
            }
        }
    }

    /**
     * The arguments come as target first, then index, which is the reverse of the field order.
     * Callers must not swap them.
     */
    public DispatchClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
