/*
 * Routes BannerEvent callbacks into DoctorHomeFragment. DataLoaded and DataLoading stop and start
 * the banner shimmer. A click logs analytics, then, in the view model's scope, fetches a result
 * for the clicked banner and hands it to refreshChannel.
 */
package app.doctor.home

import androidx.lifecycle.viewModelScope
import events.BannerEvent
import kotlinx.coroutines.launch
import app.adapters.BannerEventListener
import net.lorvabex.professionals.models.ModelBanner
import app.common.AnalyticsLogger as AnalyticsTracker

/**
 * Reads the fragment's binding and viewModel each time an event arrives instead of keeping them,
 * so events must come while the fragment's view exists.
 */
class BannerEventHandler(val fragment: DoctorHomeFragment) : BannerEventListener {
    override fun onEvent(data: Any?, event: BannerEvent) {
        when (event) {
            BannerEvent.DataLoaded -> {
                // Stop loading animation for the banner shimmer
                fragment.binding.bannerShimmer.stop()

            }

            BannerEvent.Clicked -> {
                fragment.binding.bannerShimmer.stop()
                // The cast throws when data is null or is not a ModelBanner, so the click source
                // must pass the clicked banner.
                val banner = data as ModelBanner
                // The click is logged before the action check below, so banners without an action
                // are still counted.
                AnalyticsTracker.logEvent(
                    fragment.mContext,
                    listOf("action_doctor_home", "event_banner"),
                    listOf("Banner_Click", null),
                    listOf(banner.id.toString(), banner.id.toString())
                )
                fragment.viewModel.viewModelScope.launch {
                    // A banner whose button is null, or whose actionKey is null or empty, ends the
                    // coroutine here with nothing fetched or posted.
                    if (banner.button?.actionKey.isNullOrEmpty()) {
                        return@launch
                    }
                    fragment.viewModel.analytics.fetch(banner).let {
                       val result = it
                        fragment.viewModel.refreshChannel.postValue(result)
                    }
                }
            }

            BannerEvent.DataLoading -> {
                // Start loading animation for the banner shimmer
                fragment.binding.bannerShimmer.start()
            }

            // Loading is a no-op; only DataLoading starts the shimmer.
            BannerEvent.Loading -> {
            }

        }
    }
}

/** Sends without suspending (the channel is conflated), as LiveData.postValue hands on a value. */
private fun <E> kotlinx.coroutines.channels.SendChannel<E>.postValue(value: E) {
    // The trySend result is discarded, so a value the channel refuses is dropped without notice.
    trySend(value)
}
