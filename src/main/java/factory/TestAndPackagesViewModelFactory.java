/*
 * Whenever a ViewModelProvider asks for a class, create builds a new TestAndPackagesViewModel over
 * the one use case passed in, or rejects the request.
 */
package factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.investigation.usecase.InvestigationUseCase;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;

/**
 * Builds the tests-and-packages view model with the investigation use cases it works with.
 */
public final class TestAndPackagesViewModelFactory implements ViewModelProvider.Factory {
    public final InvestigationUseCase useCase;

    public TestAndPackagesViewModelFactory(InvestigationUseCase useCase) {
        this.useCase = useCase;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This passes for TestAndPackagesViewModel itself and also for any of its supertypes, such
        // as ViewModel.
        if (modelClass.isAssignableFrom(TestAndPackagesViewModel.class)) {
            return (T) new TestAndPackagesViewModel(useCase);
        }
        // Any other requested class fails here instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
