package ui

/**
 * The doctor's digital card once fetched: the card image's address and the text shared with it.
 * Kept by the home view model so later share taps need no new request.
 */
class ShareState(@JvmField val cardCode: String, @JvmField val message: String) {
    /** The card image's address under the name the share button's click handler reads. */
    @JvmField
    val ratio: String = cardCode
}
