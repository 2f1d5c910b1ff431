/*
 * Loads the four emergency-dialog texts from the local database into Dialogs, then shows the
 * emergency dialog on the main dispatcher, which reads those fields.
 */
package dialogs

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import database.DatabaseProvider

fun showEmergencyDialogTask(context: Context) {
    // Load all dialog texts by key first
    val dbWrapper = DatabaseProvider(context.applicationContext as Application)
    Dialogs.emergencyCheckItsNot = dbWrapper.getString("label_check_it_is_not_an_emergency")
    Dialogs.emergencyTripleNine = dbWrapper.getString("label_999")
    Dialogs.emergencyNowIf = dbWrapper.getString("label_now_if_you_have")
    Dialogs.emergencyIUnderstand = dbWrapper.getString("btn_i_understand")

    // Show the dialog on the main thread
    CoroutineScope(Dispatchers.Main).launch {
        Dialogs.showEmergencyDialog(context)
    }
}
