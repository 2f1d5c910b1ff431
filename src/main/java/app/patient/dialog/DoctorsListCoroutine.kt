/*
 * Streams paged doctor search results, filtered by specialties, department and event name, into
 * the fragment's doctor adapter. The Pager's flow is wrapped in ReferPatientFlow, cached in the
 * view model's scope, and collected until the calling coroutine is cancelled.
 */
package app.patient.dialog

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import app.refer.flow.ReferPatientFlow
import kotlinx.coroutines.flow.collectLatest
import repository.DoctorSearchSource

suspend fun ReferPatientFragment.Companion.doctorsListCoroutine(
    referPatientFragment: ReferPatientFragment,
    specialtyIds: ArrayList<Int>?,
    departmentId: Int?,
    eventName: String?
) {
    val viewModel = referPatientFragment.viewModel

    // Paging requires maxSize to be at least pageSize plus twice prefetchDistance: 20 + 2×5 = 30,
    // which 45 meets.
    Pager(
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 5,
            enablePlaceholders = true,
            initialLoadSize = 20,
            maxSize = 45
        ),
        null
    ) {
        DoctorSearchSource(
            specialtyIds,
            departmentId,
            eventName,
            referPatientFragment.searchQuery,
            viewModel.referralRequester
        )
    }
        .flow
        .let {
            ReferPatientFlow(it, viewModel)
                .cachedIn(viewModel.viewModelScope)
        }
        .let {
            it.collectLatest {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                referPatientFragment.doctorAdapter?.submitData(referPatientFragment.lifecycle, it)
            }
        }
}
