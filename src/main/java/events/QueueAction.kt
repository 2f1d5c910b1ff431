package events

import android.content.Intent
import androidx.annotation.StringRes

/**
 * A one-off action the patient queue's view model asks its screen to carry out.
 */
sealed class QueueAction {
    /** Start the activity the intent names (for example a banner's target). */
    class Navigate(val intent: Intent) : QueueAction()

    /** Show the string resource as an error message. */
    class ShowMessage(@StringRes val messageRes: Int) : QueueAction()
}
