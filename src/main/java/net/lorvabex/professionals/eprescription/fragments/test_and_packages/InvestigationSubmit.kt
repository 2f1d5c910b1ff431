package net.lorvabex.professionals.eprescription.fragments.test_and_packages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationsPayload
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.StoredInvestigations
import resource.ApiResource
import usecase.FlowUseCase

/**
 * Stores the picked tests and packages through the picker's submit use case (InvestigationsSubmitUseCase) in the
 * view model's scope and hands each state of it (LOADING, then the stored items or the error) back to the view model.
 */
class InvestigationSubmit(private val viewModel: TestAndPackagesViewModel) {

    fun launch(payload: InvestigationsPayload): Job = viewModel.viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        val submit = viewModel.useCase.investigationsSubmitUseCase as FlowUseCase<InvestigationsPayload, StoredInvestigations>
        val states: Flow<ApiResource<StoredInvestigations>> = submit(payload)
        states.collect { viewModel.onSubmitState(it) }
    }
}
