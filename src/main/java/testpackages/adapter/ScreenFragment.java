package testpackages.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.core.PreferenceStore;
import app.databinding.TestAndPackagesBinding2;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;

/**
 * The tests-and-packages sheet the investigation section of the e-prescription opens
 * ("TestAndPackagesDialogFragment"): the doctor searches the diagnostic partner's tests, picks
 * some, and proceeds. It shares the section's view model (the parent fragment owns it), so the
 * picked items are there when the sheet closes.
 */
public final class ScreenFragment extends BaseBindingHiltFragment<TestAndPackagesBinding2> {
    /**
     * Read by the search view's focus listener before it touches the fragment.
     */
    public static final int classInitMarker = 0;

    public TestAndPackagesViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireParentFragment()).get(TestAndPackagesViewModel.class);
        TestAndPackagesBinding2 binding = getBinding();
        binding.setViewModel(viewModel);
        binding.searchView.setOnQueryTextFocusChangeListener(new FocusBackgroundListener(this));
        // Proceed stores the picks on the prescription (the one the sections use), which the section
        // then lists; back leaves them as they are. Either closes the sheet.
        viewModel.navigateEvent.observe(getViewLifecycleOwner(), event -> {
            if (event != null && !event.handled) {
                event.handled = true;
                viewModel.submit(PreferenceStore.getCachedPr(requireContext()));
                dismiss();
            }
        });
        viewModel.doneEvent.observe(getViewLifecycleOwner(), unit -> dismiss());
        if (savedInstanceState == null) {
            viewModel.selectFilter(1);
            viewModel.search("");
        }
    }
}
