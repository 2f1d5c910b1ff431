package app.adapters

import events.BannerEvent

/**
 * The screen showing a [BannerAdapter]: told each slide's loading and taps, with the slide's banner.
 */
interface BannerEventListener {
    fun onEvent(item: Any?, event: BannerEvent)
}
