package app.patient.dialog

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.refer.flow.ReferPatientFlow
import kotlinx.coroutines.flow.Flow
import listitems.DoctorListItem
import net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel
import repository.DoctorSearchSource

/** The refer screen's name for the page the doctor search restarts from. */
var ReferPatientViewModel.page: Int
    get() = currentPage
    set(value) {
        currentPage = value
    }

/**
 * Pages of doctors of the given specialities (20 a page, about two pages kept), with the
 * specialist/experienced headers put in by ReferPatientFlow.
 */
fun ReferPatientViewModel.getDoctors(
    specialtyIds: ArrayList<Int>?,
    departmentId: Int?,
    eventName: String?,
    query: String? = null
): Flow<PagingData<DoctorListItem>> =
    ReferPatientFlow(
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
            DoctorSearchSource(specialtyIds, departmentId, eventName, query, referralRequester)
        }.flow,
        this
    ).cachedIn(viewModelScope)
