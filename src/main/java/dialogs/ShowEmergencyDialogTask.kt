package dialogs

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import database.DatabaseProvider

/**
 * Sets the emergency text fields on Dialogs before launching, so displayEmergencyDialog finds them
 * already filled.
 */
fun showEmergencyDialogTask(context: Context) {
    // Load all dialog texts by key first
    val dbWrapper = DatabaseProvider(context.applicationContext as Application)
    Dialogs.emergencyCheckItsNot = dbWrapper.getText("label_check_it_is_not_an_emergency")
    Dialogs.emergencyTripleNine = dbWrapper.getText("label_999")
    Dialogs.emergencyNowIf = dbWrapper.getText("label_now_if_you_have")
    Dialogs.emergencyIUnderstand = dbWrapper.getText("btn_i_understand")

    // Show the dialog on the main thread
    CoroutineScope(Dispatchers.Main).launch {
        Dialogs.showEmergencyDialog(context)
    }
}
