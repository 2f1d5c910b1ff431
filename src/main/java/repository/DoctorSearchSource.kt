package repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listitems.DoctorListItem
import referral.ReferralRepository

/**
 * Pages of the referral doctor search (GET doctors/search), for the given specialities, sorted by
 * eventName, filtered by the typed query. Each doctor becomes one DoctorItem row.
 */
class DoctorSearchSource(
    private val specialtyIds: ArrayList<Int>?,
    private val departmentId: Int?,
    private val eventName: String?,
    private val query: String?,
    private val requester: ReferralRepository
) : PagingSource<Int, DoctorListItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DoctorListItem> {
        val page = params.key ?: 1
        return try {
            // A department narrows the search like a speciality does.
            val specialities = ArrayList<Int?>()
            specialtyIds?.let { specialities.addAll(it) }
            departmentId?.let { specialities.add(it) }
            val response = withContext(Dispatchers.IO) {
                requester.doctorSearchApi.searchDoctors(
                    eventName ?: "", null, query ?: "", specialities, page
                ).blockingGet()
            }
            val items = response.doctors.map { DoctorListItem.DoctorItem(it) }
            val lastPage = response.metadata?.lastPage ?: page
            LoadResult.Page(
                data = items,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (page < lastPage && items.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DoctorListItem>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
