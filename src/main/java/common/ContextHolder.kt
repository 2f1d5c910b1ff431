package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import events.QueueAction
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelBanner

/**
 * Holds the application context for the view models that are built with it.
 */
class ContextHolder(val context: Context) {

    /**
     * The banner action lookup: what tapping a banner's button does. A button whose action value is
     * a link (it has a scheme: https, tel, market ...) opens it; any other value cannot be opened
     * here and gives the "something went wrong" message.
     */
    fun fetch(banner: ModelBanner): QueueAction {
        val value = banner.button?.actionValue?.trim()
        val uri = if (value.isNullOrEmpty()) null else Uri.parse(value)
        if (uri?.scheme.isNullOrEmpty()) {
            return QueueAction.ShowMessage(R.string.label_something_went_wrong)
        }
        return QueueAction.Navigate(Intent(Intent.ACTION_VIEW, uri))
    }

    /** The same lookup, named on the banner (the patient queue's screens call it so). */
    fun ModelBanner.resolveAction(): QueueAction = fetch(this)
}
