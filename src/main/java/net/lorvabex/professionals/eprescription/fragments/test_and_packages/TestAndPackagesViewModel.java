package net.lorvabex.professionals.eprescription.fragments.test_and_packages;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.core.PreferenceStore;
import app.events.Event;
import app.investigation.usecase.InvestigationUseCase;

import eventloop.DiagnosticItemUseCase;

import kotlin.Unit;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import livedata.EventLiveData;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.Investigation;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationData;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationPackageData;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTest;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTestData;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationsPayload;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.PackageItem;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.StoredInvestigations;

import net.lorvabex.professionals.eprescription.models.Indication;

import resource.ApiResource;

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

    /**
     * The picked tests and packages, as the picker's list reads them: the proceed button is
     * enabled while it holds any.
     */
    public final StateFlow<List<?>> visibleItems = selectedItemsFlow;

    /**
     * Whether a search is running; while it is, the list gets a fresh adapter on each pass.
     */
    public final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(false);
    /**
     * The text last searched for.
     */
    public final MutableStateFlow<String> searchText = StateFlowKt.MutableStateFlow("");
    /**
     * The rows of the latest search, each marked when it is among the picked items.
     */
    public final MutableStateFlow<List<TestAndPackagesItem>> searchRows = StateFlowKt.MutableStateFlow(new ArrayList<>());
    /**
     * The search rows as the list observers set them.
     */
    public final app.flow.LiveStringData<List<TestAndPackagesItem>> testAndPackages = new app.flow.LiveStringData<>(searchRows);
    /**
     * The rows the list shows: the search rows under filter 1, the picked items under filter 2.
     */
    public final MutableStateFlow<List<TestAndPackagesItem>> results = StateFlowKt.MutableStateFlow(new ArrayList<>());
    /**
     * True while filter 2 (the picked items only) is on; the button of the other filter shows.
     */
    public final MutableStateFlow<Boolean> emptyFlag = StateFlowKt.MutableStateFlow(false);
    /**
     * The state of the search for an empty query (the partner's first tests).
     */
    public final MutableStateFlow<ApiResource<?>> contentState = StateFlowKt.MutableStateFlow(null);
    /**
     * The state of the search for a typed query.
     */
    public final MutableStateFlow<ApiResource<?>> filterState = StateFlowKt.MutableStateFlow(null);
    /**
     * The last search that failed (its message and error payload); null after a success.
     */
    public final MutableStateFlow<ApiResource<?>> errorState = StateFlowKt.MutableStateFlow(null);
    /**
     * The failed submit the section reports; the picker is closed by then. Null once reported.
     */
    public final MutableLiveData<ApiResource<?>> submitErrorData = new MutableLiveData<>();
    /**
     * Searches as the doctor types and on submit.
     */
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            search(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            search(newText);
            return true;
        }
    };
    /**
     * One event per tap on proceed: the host takes the picked items.
     */
    public final MutableLiveData<Event<Boolean>> navigateEvent = new MutableLiveData<>();
    /**
     * Back: the picking is abandoned (pendingEvent) and the picker closes (doneEvent).
     */
    public final EventLiveData<Unit> pendingEvent = new EventLiveData<>();
    public final EventLiveData<Unit> doneEvent = new EventLiveData<>();

    /**
     * The running search; a new query cancels it.
     */
    public Job searchJob;

    public TestAndPackagesViewModel(InvestigationUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * Searches the diagnostic partner's tests for the query (null counts as empty).
     */
    public void search(String query) {
        String text = query == null ? "" : query.trim();
        searchText.setValue(text);
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        searchJob = new InvestigationSearch(this).launch(text);
    }

    /**
     * Takes one state of the running search: LOADING, then the found tests or the error.
     */
    public void onSearchState(ApiResource<InvestigationTest> state) {
        boolean loading = state.status == ApiResource.Status.LOADING;
        isLoading.setValue(loading);
        if (searchText.getValue().isEmpty()) {
            contentState.setValue(state);
        } else {
            filterState.setValue(state);
        }
        if (loading) {
            return;
        }
        if (state.status == ApiResource.Status.SUCCESS) {
            errorState.setValue(null);
            List<TestAndPackagesItem.TestItem> tests = state.data == null ? null : state.data.getInvestigationTestList();
            searchRows.setValue(useCase.previousDiagnosticItemSelectionUseCase.invoke(tests, selectedItemsFlow.getValue()));
            showRows();
        } else {
            errorState.setValue(state);
        }
    }

    /**
     * 1 shows the search rows, 2 only the picked items.
     */
    public void selectFilter(int filter) {
        emptyFlag.setValue(filter == 2);
        showRows();
    }

    /**
     * Picks a test or package row, or unpicks it when it is picked already.
     */
    public void onItemClick(TestAndPackagesItem item) {
        if (item == null) {
            return;
        }
        List<Object> picked = new ArrayList<>();
        boolean wasPicked = false;
        for (Object current : selectedItemsFlow.getValue()) {
            if (DiagnosticItemUseCase.sameItem((TestAndPackagesItem) current, item)) {
                wasPicked = true;
            } else {
                picked.add(current);
            }
        }
        if (!wasPicked) {
            picked.add(DiagnosticItemUseCase.withSelection(item, true));
        }
        selectedItemsFlow.setValue(picked);
        searchRows.setValue(useCase.previousDiagnosticItemSelectionUseCase.invoke(searchRows.getValue(), picked));
        showRows();
    }

    /**
     * Proceed: stores the picked tests and packages on the prescription; the stored items then reach the
     * section's list (investigationLiveData).
     */
    public void submit(String prescriptionRef) {
        List<Investigation> investigations = new ArrayList<>();
        for (Object picked : selectedItemsFlow.getValue()) {
            if (picked instanceof TestAndPackagesItem.TestItem) {
                InvestigationTestData test = ((TestAndPackagesItem.TestItem) picked).getData();
                investigations.add(new Investigation(test.isPackage(), test.getName(), null, test.getRef()));
            } else if (picked instanceof TestAndPackagesItem.PackageItem) {
                InvestigationPackageData pack = ((TestAndPackagesItem.PackageItem) picked).getData();
                List<PackageItem> items = new ArrayList<>();
                if (pack.getInvestigations() != null) {
                    for (InvestigationPackageData.Investigation test : pack.getInvestigations()) {
                        items.add(new PackageItem(test.getName(), test.getRef()));
                    }
                }
                investigations.add(new Investigation(pack.isPackage(), pack.getName(), items, pack.getRef()));
            }
        }
        new InvestigationSubmit(this).launch(new InvestigationsPayload(investigations, prescriptionRef));
    }

    /**
     * Takes one state of the submit: the stored items, as the prescription's investigations, go to the section.
     */
    public void onSubmitState(ApiResource<StoredInvestigations> state) {
        if (state.status != ApiResource.Status.SUCCESS && state.status != ApiResource.Status.LOADING) {
            submitErrorData.setValue(state);
        }
        if (state.status != ApiResource.Status.SUCCESS || state.data == null || state.data.getInvestigationData() == null) {
            return;
        }
        List<Indication> stored = new ArrayList<>();
        for (InvestigationData item : state.data.getInvestigationData()) {
            stored.add(PreferenceStore.getJsonMapper().fromJson(PreferenceStore.getJsonMapper().toJson(item), Indication.class));
        }
        investigationLiveData.setValue(stored);
    }

    private void showRows() {
        if (Boolean.TRUE.equals(emptyFlag.getValue())) {
            List<TestAndPackagesItem> rows = new ArrayList<>();
            for (Object current : selectedItemsFlow.getValue()) {
                rows.add((TestAndPackagesItem) current);
            }
            results.setValue(rows);
        } else {
            results.setValue(searchRows.getValue());
        }
    }
}
