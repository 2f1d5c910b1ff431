/*
 * One click handler shared by several fragments. The constructor's action number chooses which
 * class the stored Fragment is cast to and what the click does: 0 refers to a doctor, 1 validates
 * and submits the add-patient form, 2 opens a months picker, 3 forwards to the investigation
 * screen, 4 closes a disclaimer sheet, and any other value sends a referral event and goes back.
 * An action that does not match the fragment's class throws ClassCastException at click time. Most
 * of the code is add-patient validation, which checks every field, marks each failing one and
 * submits only when none failed.
 */
package app.patient.dialog;


import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.DateTimeUtil;
import app.common.LocaleUtils;
import app.core.NetworkUtils;
import app.databinding.AddPatientBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionInvestigation;
import net.lorvabex.professionals.events.PatientBeingReferredEvent;

import app.util.ToastUtils;
import app.validation.DateValidator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class FormClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and must agree with the concrete class of fragment, since
     * each branch casts it without a check.
     */
    public final int action;
    public final Fragment fragment;

    public FormClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReferDoctorDialog referDoctorDialog = (ReferDoctorDialog) this.fragment;
                int i = ReferDoctorDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(referDoctorDialog, "this$0");
                // Sends a result under key RPTDOH to the parent fragment manager, built from the
                // refer_to pair, then dismisses. Allowing state loss lets the dismiss go through
                // even after the host has saved its state.
                referDoctorDialog.getParentFragmentManager().setFragmentResult("RPTDOH", com.bumptech.glide.f_2.c(new mc.h_2<>("refer_to", "doctime-doctor")));
                referDoctorDialog.dismissAllowingStateLoss();
                return;
            case 1:
                DialogAddNewPatient dialogAddNewPatient = (DialogAddNewPatient) this.fragment;
                int i2 = DialogAddNewPatient.CLASS_INIT;
                Intrinsics.checkNotNullParameter(dialogAddNewPatient, "this$0");
                // Offline, no field is checked at all; control drops to the no-internet toast
                // below.
                if (NetworkUtils.isConnected(dialogAddNewPatient.requireContext())) {
                    // Failures are collected rather than returned early, so every invalid field
                    // shows its error after one click.
                    boolean hasError = false;
                    if (String.valueOf(((AddPatientBinding) dialogAddNewPatient.getBinding()).nameInput.getText()).length() == 0) {
                        ((AddPatientBinding) dialogAddNewPatient.getBinding()).nameInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_enter_your_name));
                        hasError = true;
                    }
                    // There are two age modes: typed years and months, or birth day, month and
                    // year pickers.
                    if (dialogAddNewPatient.useAgeInput) {
                        String valueOf = String.valueOf(((AddPatientBinding) dialogAddNewPatient.getBinding()).yearsInput.getText());
                        String valueOf2 = String.valueOf(((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.getText());
                        // Both empty: the error goes on years. The branches below cover one field
                        // filled, then both filled.
                        if (valueOf.length() == 0 && valueOf2.length() == 0) {
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).yearsInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_enter_an_age));
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).yearsInput.requestFocus();
                            hasError = true;
                        } else if (valueOf.length() == 0 && valueOf2.length() > 0) {
                            // Months only: 0 is rejected, 1 to 11 fills years with "0" so both
                            // fields hold a number, and anything above 11 is rejected. For
                            // example, months 5 becomes 0 years 5 months.
                            if (Integer.parseInt(valueOf2) == 0) {
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_enter_an_age));
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.requestFocus();
                                hasError = true;
                            } else if (Integer.parseInt(valueOf2) <= 11) {
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).yearsInput.setText("0");
                            } else {
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_months_can_not_be_more_than_11));
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.requestFocus();
                                hasError = true;
                            }
                        } else if (valueOf.length() > 0 && valueOf2.length() == 0) {
                            // Years only: a non-zero value fills months with "0", so 3 becomes 3
                            // years 0 months. Zero years puts the error on months but the focus on
                            // years.
                            if (Integer.parseInt(valueOf) != 0) {
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.setText("0");
                            } else {
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_enter_an_age));
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).yearsInput.requestFocus();
                                hasError = true;
                            }
                        } else if (Integer.parseInt(valueOf) == 0 && Integer.parseInt(valueOf2) == 0) {
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).yearsInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_age_years_and_month_can_not_be_zero));
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).yearsInput.requestFocus();
                            hasError = true;
                        } else if (Integer.parseInt(valueOf) != 0) {
                            if (Integer.parseInt(valueOf2) > 11) {
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_months_can_not_be_more_than_11));
                                ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.requestFocus();
                                hasError = true;
                            }
                        } else if (Integer.parseInt(valueOf2) > 11) {
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_months_can_not_be_more_than_11));
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).monthsInput.requestFocus();
                            hasError = true;
                        }
                    } else {
                        // Birth-date mode: day, month and year each get their own error when
                        // empty, and the combined date is only checked once all three are present.
                        CharSequence text = ((AddPatientBinding) dialogAddNewPatient.getBinding()).birthDayInput.getText();
                        String obj = text != null ? text.toString() : null;
                        if (obj == null || obj.length() == 0) {
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).birthDayInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_select_your_birth_day));
                            hasError = true;
                        }
                        CharSequence text2 = ((AddPatientBinding) dialogAddNewPatient.getBinding()).birthMonthInput.getText();
                        String obj2 = text2 != null ? text2.toString() : null;
                        if (obj2 == null || obj2.length() == 0) {
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).birthMonthInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_select_your_birth_month));
                            hasError = true;
                        }
                        CharSequence text3 = ((AddPatientBinding) dialogAddNewPatient.getBinding()).birthYearInput.getText();
                        String obj3 = text3 != null ? text3.toString() : null;
                        if (obj3 == null || obj3.length() == 0) {
                            ((AddPatientBinding) dialogAddNewPatient.getBinding()).birthYearInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_select_your_birth_year));
                            hasError = true;
                        }
                        if (!(obj == null || obj.length() == 0) && !(obj2 == null || obj2.length() == 0) && !(obj3 == null || obj3.length() == 0)) {
                            // Day and year go through toEnglishDigits, and the month name is
                            // normalized and mapped to its number before DateValidator judges the
                            // combination. A bad combination gets a toast rather than a field
                            // error.
                            if (!DateValidator.isValidDate(LocaleUtils.toEnglishDigits(obj), String.valueOf(DateTimeUtil.getMonthNumberFromName(LocaleUtils.normalizeMonth(obj2))), LocaleUtils.toEnglishDigits(obj3))) {
                                ToastUtils.showToast(dialogAddNewPatient.appContext, dialogAddNewPatient.requireContext().getString(R.string.label_invalid_date_of_birth));
                                hasError = true;
                            }
                        }
                    }
                    // Gender and relationship are required in both age modes.
                    CharSequence text4 = ((AddPatientBinding) dialogAddNewPatient.getBinding()).genderInput.getText();
                    String obj4 = text4 != null ? text4.toString() : null;
                    if (obj4 == null || obj4.length() == 0) {
                        ((AddPatientBinding) dialogAddNewPatient.getBinding()).genderInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_select_your_gender));
                        hasError = true;
                    }
                    CharSequence text5 = ((AddPatientBinding) dialogAddNewPatient.getBinding()).relationshipInput.getText();
                    String obj5 = text5 != null ? text5.toString() : null;
                    if (obj5 == null || obj5.length() == 0) {
                        ((AddPatientBinding) dialogAddNewPatient.getBinding()).relationshipInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_select_your_relationsip));
                        hasError = true;
                    }
                    // Weight must parse as a number other than zero; non-numeric text is
                    // rejected as invalid.
                    String obj6 = ((AddPatientBinding) dialogAddNewPatient.getBinding()).weightInput.getText();
                    // An empty weight gets the enter-weight message; non-empty text that
                    // isNonZeroWeight refuses gets the valid-weight message instead.
                    if (obj6 == null || obj6.length() == 0) {
                        ((AddPatientBinding) dialogAddNewPatient.getBinding()).weightInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_enter_your_weight));
                        hasError = true;
                    } else if (!isNonZeroWeight(obj6)) {
                        ((AddPatientBinding) dialogAddNewPatient.getBinding()).weightInput.setErrorMessage(dialogAddNewPatient.requireContext().getString(R.string.label_enter_valid_weight));
                        hasError = true;
                    }
                    // Only reached with no failed check: a SubmitToRemoteCoroutine for the dialog
                    // is passed along with Dispatchers.getMain(). When any check failed, the
                    // method just returns and the marked fields stay visible.
                    if (!hasError) {
                        androidx.lifecycle.m_2 lifecycleScope = com.bumptech.glide.e_2.k(dialogAddNewPatient);
                        wf.c_2 defaultDispatcher = nf.o0_2.a;
                        gf.c_2.O(lifecycleScope, Dispatchers.getMain(), 0, new SubmitToRemoteCoroutine(dialogAddNewPatient, null), 2);
                        return;
                    }
                    return;
                }
                // No field is checked here; only the toast is shown.
                ToastUtils.showToast(dialogAddNewPatient.requireContext(), dialogAddNewPatient.requireContext().getString(R.string.label_no_internet_connection));
                return;
            case 2:
                EPrescriptionAddMedicineFragment ePrescriptionAddMedicineFragment = (EPrescriptionAddMedicineFragment) this.fragment;
                // Opens the duration picker in months mode with rbMonths, the selector's current
                // text and 10 as arguments.
                ePrescriptionAddMedicineFragment.showDurationPicker(ePrescriptionAddMedicineFragment.rbMonths, ePrescriptionAddMedicineFragment.monthsSelector.getText().toString(), "Select number of months", 10);
                return;
            case 3:
                NewEPrescriptionInvestigation newEPrescriptionInvestigation = (NewEPrescriptionInvestigation) this.fragment;
                int i3 = NewEPrescriptionInvestigation.DEFAULT_POSITION;
                // The investigation fragment handles the click itself.
                newEPrescriptionInvestigation.handleActionClick();
                return;
            case 4:
                BottomSheetDialogFragment this$0 = (PatientChangeDisclaimerSheet) this.fragment;
                int i4 = PatientChangeDisclaimerSheet.NONE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Closes the disclaimer sheet without calling its listener, unlike action 3 of
                // FragmentClickListener.
                this$0.dismissAllowingStateLoss();
                return;
            default:
                ReferPatientFragment referPatientFragment = (ReferPatientFragment) this.fragment;
                ReferPatientFragment.Companion companion = ReferPatientFragment.Companion;
                Intrinsics.checkNotNullParameter(referPatientFragment, "this$0");
                // Only the specialty is set in the event; the other arguments are passed as null,
                // null, 3 and null. The event is sent before popBackStack, while the fragment is
                // still current.
                ak.b_2.b().f(new PatientBeingReferredEvent(null, null, referPatientFragment.specialty, 3, null));
                referPatientFragment.popBackStack();
                return;
        }
    }

    /**
     * Parses after toEnglishDigits. For example, "72.5" gives true, "0" and "0.0" give false, and
     * text such as "abc" throws NumberFormatException, which is caught and gives false.
     */
    private static boolean isNonZeroWeight(String s) {
        try {
            return Double.parseDouble(LocaleUtils.toEnglishDigits(s)) != 0.0d;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
