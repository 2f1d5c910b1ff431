/*
 * Wraps an upstream flow of paged doctor items so that each emitted page passes through
 * insertSeparators before it reaches the downstream collector. Collecting the wrapper collects the
 * upstream through SearchDoctorCollector. For each emission, that collector builds a fresh
 * SearchDoctorContinuation from the view model and uses it as the separator generator.
 */
package app.refer.flow

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.insertSeparators
import listitems.DoctorListItem as DoctorItem
import net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel

class ReferPatientFlow(
    private val upstream: Flow<PagingData<DoctorItem>>,
    private val viewModel: ReferPatientViewModel
) : Flow<PagingData<DoctorItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<DoctorItem>>) {
        upstream.collect(SearchDoctorCollector(collector,viewModel))
    }

    class SearchDoctorCollector<T : Any>(private val collector: FlowCollector<PagingData<DoctorItem>>,
                                         private val viewModel: ReferPatientViewModel
                                        ) : FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            val transformationFun = SearchDoctorContinuation(viewModel, null)
            // Paging calls the generator with each adjacent pair of items, and each non-null
            // result it returns is inserted between that pair.
            val mappedData = (value as PagingData<DoctorItem>).insertSeparators(generator = transformationFun as suspend (DoctorItem?, DoctorItem?) -> DoctorItem?)
            collector.emit(mappedData)
        }
    }
}
