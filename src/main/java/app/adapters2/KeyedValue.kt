package app.adapters2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import doctorapi.DoctorReviewApi
import entities.ModelReview
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The pages of one doctor's patient reviews (the key of the value it is built from is the doctor
 * id; the source is the review API). Pages are numbered from 1; a page's previous key is the page
 * before it, its next key the page after it while it is before the response's last page.
 * Written as a plain PagingSource loading the Rx request, since the Rx paging artifact is not
 * served; it does the work DoctorReviewPagingSource describes for RxPagingSource.
 */
class KeyedValue(
    @JvmField val key: String,
    @JvmField val source: DoctorReviewApi
) : PagingSource<Int, ModelReview>() {

    /** The page around the anchor: the page after its previous page, else the page before its next. */
    override fun getRefreshKey(state: PagingState<Int, ModelReview>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ModelReview> {
        // A null key, as on the first load, starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = source.getReviews(key, page).subscribeOn(Schedulers.io()).await()
            // A response without review data or reviews is an empty page rather than a failure.
            val reviews = response.reviewsData?.reviews ?: emptyList()
            // Without last_page metadata the last page is taken as 1.
            val lastPage = response.metadata?.lastPage ?: 1
            LoadResult.Page(
                data = reviews,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < lastPage) page + 1 else null
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

/** Waits for the single's value; cancelling the wait disposes of the request. */
private suspend fun <T : Any> Single<T>.await(): T = suspendCancellableCoroutine { cont ->
    val disposable = subscribe({ cont.resume(it) }, { cont.resumeWithException(it) })
    cont.invokeOnCancellation { disposable.dispose() }
}
