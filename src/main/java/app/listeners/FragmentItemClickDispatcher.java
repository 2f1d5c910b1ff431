/*
 * Dispatches list item clicks to one of six owners, chosen by kind when the listener is built,
 * with target cast to that owner's type. The handlers clear a DTSpinner's error, store the clicked
 * Profession in the patient-info view model, or append the qualification input to the shared city
 * list. Others toggle an extra input field on the sign-up or authentication screen and start that
 * screen's init coroutine, or post the clicked item from a bottom sheet as a fragment result and
 * close the sheet. A target of the wrong type for its kind fails with ClassCastException.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthenticationFragment;
import app.auth.AuthenticationInitCoroutine;
import kotlinx.coroutines.Dispatchers;
import app.consultation2.ProfessionalQualificationFragment;
import app.core.AppConfig;
import app.databinding.FragmentAuthenticationBinding;
import app.databinding.CountryCodeBinding;
import net.lorvabex.professionals.databinding.FragmentProfessionalQualificationBinding;
import app.filters.CoroutineLauncher;
import app.patientinfo.dialog.DialogUpdatePatientInfo;
import app.refer.flow.PatientInfoViewModel;
import app.signup.SignUpFragment;
import app.signup.SignUpInitCoroutine;

import bottomsheet.BottomSheetFragment;

import com.media365ltd.doctime.models.ehr.config.Profession;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.customs.DTSpinner;
import net.lorvabex.professionals.customs.MaterialEditText;

import kotlin.collections.CollectionsKt;

public final class FragmentItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public FragmentItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // kind selects which owner's handler runs; target is that owner
        switch (this.kind) {
            case 0:
                DTSpinner dtSpinner = ((DTSpinner) this.target);
                int spinnerCompanion = DTSpinner.DEFAULT_VALUE;

                // Passing null clears the spinner's error message; the clicked position itself is
                // not used.
                dtSpinner.setErrorMessage(null);
                break;

            case 1:
                DialogUpdatePatientInfo patientInfoDialog = ((DialogUpdatePatientInfo) this.target);

                int dialogCompanion = DialogUpdatePatientInfo.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(patientInfoDialog, "this$0");

                PatientInfoViewModel viewModel = patientInfoDialog.getViewModel();
                List<Profession> professions = viewModel.professions;
                // getOrNull yields null for a position outside the list, so position 5 in a 3-item
                // list clears the profession rather than throwing; a null list also clears it.
                viewModel.profession = professions != null ? CollectionsKt.getOrNull(professions, position) : null;
                break;

            case 2:
                ProfessionalQualificationFragment qualificationFragment = ((ProfessionalQualificationFragment) this.target);

                ProfessionalQualificationFragment.Companion qualificationCompanion =
                        ProfessionalQualificationFragment.Companion;
                Intrinsics.checkNotNullParameter(qualificationFragment, "this$0");

                // AppConfig.cities is a static list, so this cap counts entries added anywhere.
                // Starting from 0 entries, two clicks add two, and once it holds 2, further clicks
                // add nothing.
                if (AppConfig.cities.size() < 2) {
                    ArrayList<String> cities = AppConfig.cities;
                    FragmentProfessionalQualificationBinding inputBinding = (FragmentProfessionalQualificationBinding)
                            qualificationFragment.binding;
                    Intrinsics.checkNotNull(inputBinding);
                    // The current qualification input text is appended. notifyDataSetChanged then
                    // rebinds every row of qualificationList, and a null adapter is skipped.
                    cities.add(String.valueOf(inputBinding.qualificationInput.getText()));
                    FragmentProfessionalQualificationBinding listBinding = (FragmentProfessionalQualificationBinding)
                            qualificationFragment.binding;
                    Intrinsics.checkNotNull(listBinding);
                    RecyclerView.Adapter adapter = listBinding.qualificationList.getAdapter();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
                break;

            case 3:
                SignUpFragment signUpFragment = ((SignUpFragment) this.target);

                SignUpFragment.Companion signUpCompanion = SignUpFragment.Companion;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");

                ArrayAdapter<String> signUpAdapter = signUpFragment.leadSourceAdapter;
                // leadSourceAdapter must be set before the list can be clicked, or this throws a
                // NullPointerException.
                Intrinsics.checkNotNull(signUpAdapter);

                final var signUpItem = signUpAdapter.getItem(position);
                // Only the exact, case-sensitive text Others shows the extra input; every other
                // item hides it, so switching away from Others hides it again.
                if (Intrinsics.areEqual(signUpItem, "Others")) {
                    CountryCodeBinding shownBinding = (CountryCodeBinding) signUpFragment.binding;
                    Intrinsics.checkNotNull(shownBinding);
                    shownBinding.otherInput.setVisibility(View.VISIBLE);
                } else {
                    CountryCodeBinding hiddenBinding = (CountryCodeBinding) signUpFragment.binding;
                    Intrinsics.checkNotNull(hiddenBinding);
                    hiddenBinding.otherInput.setVisibility(View.GONE);
                }

                // The coroutine runs on the IO dispatcher within the fragment's lifecycle scope,
                // so it is cancelled when that lifecycle is destroyed; each click starts another
                // one.
                LifecycleCoroutineScope signUpScope = LifecycleOwnerKt.getLifecycleScope(signUpFragment);
                CoroutineDispatcher signUpDispatcher = Dispatchers.getDefault();

                SignUpInitCoroutine signUpCoroutine = new SignUpInitCoroutine(signUpFragment, null);

                CoroutineLauncher.launch(
                        signUpScope,
                        Dispatchers.getIO(),
                        0,
                        signUpCoroutine,
                        2
                );
                break;

            case 4:
                AuthenticationFragment authFragment = ((AuthenticationFragment) this.target);

                AuthenticationFragment.Companion authCompanion = AuthenticationFragment.Companion;
                Intrinsics.checkNotNullParameter(authFragment, "this$0");

                ArrayAdapter<String> leadSourceAdapter = authFragment.leadSourceAdapter;
                Intrinsics.checkNotNull(leadSourceAdapter);

                final var authItem = leadSourceAdapter.getItem(position);
                // This is the same rule as the sign-up case: only an exact Others match shows the
                // MaterialEditText in otherSection.
                if (Intrinsics.areEqual(authItem, "Others")) {
                    FragmentAuthenticationBinding shownAuthBinding = (FragmentAuthenticationBinding) authFragment.binding;
                    Intrinsics.checkNotNull(shownAuthBinding);
                    ((MaterialEditText) shownAuthBinding.otherSection.otherInput).setVisibility(View.VISIBLE);
                } else {
                    FragmentAuthenticationBinding hiddenAuthBinding = (FragmentAuthenticationBinding) authFragment.binding;
                    Intrinsics.checkNotNull(hiddenAuthBinding);
                    ((MaterialEditText) hiddenAuthBinding.otherSection.otherInput).setVisibility(View.GONE);
                }

                // As in the sign-up case, every click starts a new coroutine in the fragment's
                // lifecycle scope on the IO dispatcher.
                LifecycleCoroutineScope authScope = LifecycleOwnerKt.getLifecycleScope(authFragment);
                CoroutineDispatcher authDispatcher = Dispatchers.getDefault();

                AuthenticationInitCoroutine authCoroutine = new AuthenticationInitCoroutine(authFragment, null);

                CoroutineLauncher.launch(
                        authScope,
                        Dispatchers.getIO(),
                        0,
                        authCoroutine,
                        2
                );
                break;

            default:
                BottomSheetFragment sheetFragment = (BottomSheetFragment) this.target;

                BottomSheetFragment.BottomSheetConstants sheetCompanion = BottomSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");

                ArrayAdapter<String> sheetAdapter = sheetFragment.adapter;
                // With no adapter, the result still goes out, carrying a null selected_item and
                // the clicked position.
                String selectedItem = null;
                if (sheetAdapter != null) {
                    selectedItem = sheetAdapter.getItem(position);
                }

                Bundle result = new Bundle();
                result.putString("selected_item", selectedItem);
                result.putInt("selected_position", position);

                // Setting the result on the activity's fragment manager under the key search lets
                // any listener registered there for that key receive it. requireActivity throws
                // IllegalStateException if the sheet is not attached.
                sheetFragment.requireActivity()
                        .getSupportFragmentManager()
                        .setFragmentResult("search", result);

                // The sheet is dismissed only after the result is posted, so requireActivity above
                // still finds its activity.
                sheetFragment.dismiss();
                break;
        }
    }
}
