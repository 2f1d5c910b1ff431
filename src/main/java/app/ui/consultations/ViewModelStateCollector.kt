/*
 * Mirrors a paging adapter's load states into the consultations view model. run collects the
 * adapter's loadStateFlow into ViewModelStateSink and returns at once if the adapter or its flow
 * is null.
 */
package app.ui.consultations

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel

internal class ViewModelStateCollector(
    private val holder: ConsultationsAdapter?,
    private val viewModel: DoctorConsultationsViewModel
) {
    suspend fun run() {
        holder?.let { adapter ->
            adapter.loadStateFlow?.let { flow ->
                flow.collect(
                    ViewModelStateSink(viewModel, adapter)
                )
            }
        }
    }

    /** [run] as a coroutine block, for the consultations data binding to launch from Java. */
    val block: suspend CoroutineScope.() -> Unit = { run() }

    private class ViewModelStateSink(
        private val viewModel: DoctorConsultationsViewModel,
        private val adapter: ConsultationsAdapter
    ) : FlowCollector<CombinedLoadStates> {

        override suspend fun emit(value: CombinedLoadStates) {
            // Both flags are rewritten on every emission: append loading sets refreshing, refresh
            // loading sets active.
            viewModel._isRefreshingState.value = value.append is LoadState.Loading
            viewModel._isActiveState.value = value.refresh is LoadState.Loading
            // Emptiness is set only once the source reports no further pages, for example 0 items
            // at that point gives true. Earlier emissions keep the previous value.
            if (value.source.append.endOfPaginationReached) {
                viewModel._isEmptyState.value = adapter.itemCount == 0
            }
        }
    }
}
