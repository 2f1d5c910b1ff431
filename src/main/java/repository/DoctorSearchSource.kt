package repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.investigation.DoctorPagingSource
import listitems.DoctorListItem
import referral.ReferralRepository

/**
 * Pages of the referral doctor search (GET doctors/search), for the given specialities, sorted by
 * eventName, filtered by the typed query; the refer screen's name for DoctorPagingSource, which
 * loads them (departmentId goes where DoctorPagingSource takes its filter). Each doctor becomes
 * one DoctorItem row.
 */
class DoctorSearchSource(
    specialtyIds: ArrayList<Int>?,
    departmentId: Int?,
    eventName: String?,
    query: String?,
    requester: ReferralRepository
) : PagingSource<Int, DoctorListItem>() {

    @Suppress("UNCHECKED_CAST")
    private val pages = DoctorPagingSource(
        specialtyIds, departmentId, eventName ?: "", query ?: "", requester.doctorSearchApi
    ) as PagingSource<Int, DoctorListItem>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DoctorListItem> = pages.load(params)

    override fun getRefreshKey(state: PagingState<Int, DoctorListItem>): Int? = pages.getRefreshKey(state)
}
