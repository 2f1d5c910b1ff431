package net.lorvabex.professionals.eprescription.fragments.test_and_packages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.events.Event;
import app.investigation.usecase.InvestigationUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.lorvabex.professionals.eprescription.models.Indication;

import testpackages.adapter.TestAndPackagesItem;

/**
 * State shared by the prescription's investigation section and the tests-and-packages picker: the
 * investigations on the prescription, the tests and packages picked for them, the prescription
 * they belong to, and the request to open the investigation note.
 */
public final class TestAndPackagesViewModel extends ViewModel {
    public final InvestigationUseCase useCase;
    /**
     * The investigations restored from the fetched prescription, for the section's list.
     */
    public final MutableLiveData<List<Indication>> investigationLiveData = new MutableLiveData<>();
    /**
     * One event per request to open the investigation note.
     */
    public final MutableLiveData<Event<Object>> investigationNoteLiveData = new MutableLiveData<>();
    /**
     * The prescription the picked investigations are saved to ("" while there is none).
     */
    public final MutableLiveData<String> prescriptionRefData = new MutableLiveData<>();
    /**
     * The investigations currently on the prescription.
     */
    public final MutableLiveData<List<Indication>> indications = new MutableLiveData<>(new ArrayList<>());
    /**
     * The tests and packages picked in the picker; selectedItems is the read side of the same
     * state.
     */
    public final MutableStateFlow<List<?>> selectedItemsFlow = StateFlowKt.MutableStateFlow(new ArrayList<TestAndPackagesItem>());
    public final MutableStateFlow<List<?>> selectedItems = selectedItemsFlow;

    public TestAndPackagesViewModel(InvestigationUseCase useCase) {
        this.useCase = useCase;
    }
}
