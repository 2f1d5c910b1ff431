package net.lorvabex.professionals.ext.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.common.provider.ValueSupplier
import androidx.paging.PagingSource
import app.common.provider.ServiceHolder
import entities.ModelReview
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.coroutines.launch

/**
 * Takes a constructor argument, so it must be created through a ViewModelProvider factory.
 */
class DPReviewViewModel(private val reviewRepository: ServiceHolder) : ViewModel() {

    /**
     * The doctor's reviews page by page, for ReviewAdapter.submitData. The pages are cached in
     * the view model's scope; each PagingData is delivered on the main thread, and cancelling the
     * subscription stops the collection.
     */
    fun getReviews(doctorId: String): Flowable<PagingData<ModelReview>> {
        // ValueSupplier builds each new KeyedValue page source from the holder's current source.
        @Suppress("UNCHECKED_CAST")
        val sources = ValueSupplier(doctorId, reviewRepository) as () -> PagingSource<Int, ModelReview>
        val pages = Pager(PagingConfig(pageSize = 10), pagingSourceFactory = sources)
            .flow
            .cachedIn(viewModelScope)
        return Flowable.create({ emitter ->
            val job = viewModelScope.launch { pages.collect { emitter.onNext(it) } }
            emitter.setCancellable { job.cancel() }
        }, BackpressureStrategy.LATEST)
    }
}
