package net.lorvabex.professionals.eprescription.fragments.test_and_packages

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTest
import resource.ApiResource
import usecase.FlowUseCase

/**
 * Runs a test search of the picker's view model in its scope and hands each state of it
 * (LOADING, then the found tests or the error) back to the view model.
 */
class InvestigationSearch(private val viewModel: TestAndPackagesViewModel) {

    fun launch(query: String): Job = viewModel.viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        val search = viewModel.useCase.investigationTestUseCase as FlowUseCase<String, InvestigationTest>
        val states: Flow<ApiResource<InvestigationTest>> = search(query)
        states.collect { viewModel.onSearchState(it) }
    }

    companion object {
        /** The view model's search: a new run of the query in its scope. */
        @JvmStatic
        fun launchSearch(viewModel: TestAndPackagesViewModel, query: String): Job = InvestigationSearch(viewModel).launch(query)
    }
}
