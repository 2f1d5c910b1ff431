/*
 * Dispatches list item clicks to one of four owners, chosen by kind, with target cast to that
 * owner's type. The handlers clear a MaterialSpinner's error, record a chosen name in the
 * patient-info view model, clear a clinic search and reload clinics in a coroutine, or record the
 * sign-up doctor type and set the matching registration-number hint. A target of the wrong type
 * for its kind fails with ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import kotlinx.coroutines.Dispatchers;
import app.consultation2.ClinicFragment;
import app.consultation2.ClinicLoadCoroutine;
import app.databinding.ClinicFragmentBinding;
import app.databinding.CountryCodeBinding;
import app.filters.CoroutineLauncher;
import app.patientinfo.dialog.DialogUpdatePatientInfo;
import app.refer.flow.PatientInfoViewModel;
import app.signup.SignUpFragment;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;

import input.InputType;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;


import kotlin.collections.CollectionsKt;

public final class SpinnerItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public SpinnerItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // kind selects which owner's handler runs; target is that owner
        switch (this.kind) {
            case 0:
                MaterialSpinner materialSpinner = ((MaterialSpinner) this.target);

                MaterialSpinner.Companion spinnerCompanion = MaterialSpinner.Companion;
                Intrinsics.checkNotNullParameter(materialSpinner, "this$0");

                // Only the error is cleared; the clicked position is not read.
                materialSpinner.setErrorMessage(null);
                break;

            case 1:
                DialogUpdatePatientInfo patientInfoDialog = (DialogUpdatePatientInfo) this.target;

                int dialogCompanion = DialogUpdatePatientInfo.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(patientInfoDialog, "this$0");

                PatientInfoViewModel viewModel = patientInfoDialog.getViewModel();
                List<String> names = viewModel.names;
                // getOrNull gives null for a null list or an out-of-range position, for example
                // position 4 of a 4-item list, so selectedName is cleared instead of an exception
                // being thrown.
                viewModel.selectedName = names != null ? CollectionsKt.getOrNull(names, position) : null;
                // The submit sends bloodGroup, so the choice is handed on to it.
                viewModel.bloodGroup = viewModel.selectedName;
                break;

            case 2:
                ClinicFragment clinicFragment = ((ClinicFragment) this.target);

                ClinicFragment.Companion clinicCompanion = ClinicFragment.Companion;
                Intrinsics.checkNotNullParameter(clinicFragment, "this$0");

                ClinicFragmentBinding clinicBinding = (ClinicFragmentBinding) clinicFragment.binding;
                Intrinsics.checkNotNull(clinicBinding);

                // The search box is emptied before the load coroutine is created, so the field
                // holds no query when the load starts.
                clinicBinding.searchInput.setText(null);

                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // A fresh scope on the IO dispatcher is built for every click rather than taken
                // from the fragment.
                var clinicScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

                ClinicLoadCoroutine clinicCoroutine = new ClinicLoadCoroutine(clinicFragment, null);

                CoroutineLauncher.launch(clinicScope, null, 0, clinicCoroutine, 3);
                break;

            default:
                SignUpFragment signUpFragment = ((SignUpFragment) this.target);

                SignUpFragment.Companion signUpCompanion = SignUpFragment.Companion;
                InputType digitRegistration = InputType.DIGIT_REGISTRATION;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");

                // With a null parent, String.valueOf gives the text null, which then becomes the
                // doctor type and falls into the non-veterinary branch.
                String itemText = String.valueOf(parent != null ? parent.getItemAtPosition(position) : null);
                // Lowercasing with Locale.ROOT makes the match ignore case without depending on
                // the device language, so Veterinary and VETERINARY both match.
                String itemTextLowerCase = itemText.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(itemTextLowerCase, "this as java.lang.String)" + ".toLowerCase(Locale.ROOT)");

                // doctorType keeps the text as shown, not the lowercased copy.
                signUpFragment.doctorType = itemText;

                // Any item other than veterinary, including an unknown one, gets the
                // registration-number hint.
                if (Intrinsics.areEqual(itemTextLowerCase, "veterinary")) {
                    CountryCodeBinding bvaBinding = (CountryCodeBinding) signUpFragment.binding;
                    Intrinsics.checkNotNull(bvaBinding);

                    MaterialEditText bvaNumberInput = bvaBinding.registrationNumber;
                    // With no context, the hint passed on is null.
                    Context context = signUpFragment.context;

                    bvaNumberInput.applyDigitHint((context != null) ? context.getString(R.string.hint_doctor_bva_number) : null, true, digitRegistration);
                } else {
                    CountryCodeBinding registrationBinding = (CountryCodeBinding) signUpFragment.binding;
                    Intrinsics.checkNotNull(registrationBinding);

                    MaterialEditText registrationNumberInput = registrationBinding.registrationNumber;
                    Context registrationContext = signUpFragment.context;

                    registrationNumberInput.applyDigitHint((registrationContext != null) ? registrationContext.getString(R.string.hint_doctor_registration_number) : null, true, digitRegistration);
                }
                break;
        }
    }
}
