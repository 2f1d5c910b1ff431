// Stand-in for androidx.paging.rxjava2.RxPagingSource (paging-rxjava2 is not served), under the name the code uses: a paging-common PagingSource whose load hands on to the Single that d (loadSingle) returns.
package k1

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class a_2<K : Any, V : Any> : PagingSource<K, V>() {

    /** loadSingle: the result of loading the page the params ask for. */
    abstract fun d(params: LoadParams<K>): Single<LoadResult<K, V>>

    /** getRefreshKey. */
    abstract fun b(state: PagingState<K, V>): K?

    override fun getRefreshKey(state: PagingState<K, V>): K? = b(state)

    // Waits for the single; cancelling the load disposes of its subscription.
    override suspend fun load(params: LoadParams<K>): LoadResult<K, V> =
        suspendCancellableCoroutine { cont ->
            val disposable = d(params).subscribe({ cont.resume(it) }, { cont.resumeWithException(it) })
            cont.invokeOnCancellation { disposable.dispose() }
        }
}
