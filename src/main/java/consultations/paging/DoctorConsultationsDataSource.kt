/*
 * Supplies recent visits to the Paging library one page at a time, passing the current query and
 * page number to the API. The Paging library calls load for each page and getRefreshKey to choose
 * where a refresh restarts.
 */
package consultations.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiInterface as DoctorHomeApi
import net.lorvabex.professionals.models.ModelVisit
import timber.log.Timber

class DoctorConsultationsDataSource(
    private val apiInterface: DoctorHomeApi,
    var query: String?
) : PagingSource<Int, ModelVisit>() {

    override fun getRefreshKey(state: PagingState<Int, ModelVisit>): Int? {
        val page = state.anchorPosition ?: return null
        // Finds the page nearest the anchor and derives its own key from a neighbour, so a page
        // with prevKey 2 reloads page 3.
        return state.closestPageToPosition(page)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(page)?.nextKey?.minus(1)
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ModelVisit> {
        return try {
            // The first load has no key and starts at page 1.
            val currentPage = params.key ?: 1
            val response = apiInterface.getRecentVisits(query, currentPage)
            Timber.d("load--> $response")
            val list = response.body()?.data

            if (list != null) {
        // On page 3 with lastPage 5, nextKey is 4; on page 5 it is null, which ends appending.
        return  LoadResult.Page(
                    data =  list.toList(),
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    // the last page defaults to 1 when the response has no paging meta
                    nextKey = if (currentPage < (response.body()?.meta?.lastPage ?: 1)) currentPage + 1 else null
                )

            } else {
                // Only a null body or data lands here; an empty list still returns a Page.
                val errorMessage = "Data is null or empty"
                return LoadResult.Error(Exception(errorMessage))
            }



        } catch (e: Exception) {
            // Every exception from the request becomes a LoadResult.Error instead of propagating.
            Timber.d("Exception--> ${e}")
            return  LoadResult.Error(e)
        }
    }
}
