package app.consultation2

import api2.BaseApiClient
import app.api.DoctorApi2
import app.api.UpdateExpertiseJob
import app.api.PrescriptionListCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * GET doctors/degrees under the given loading tag. PrescriptionListCallback puts the degrees of
 * the reply into AppConfig.degrees before [callback] runs, since the qualification screen draws
 * its cards from there.
 */
fun DoctorApi2.getDegreeList(loadingMessage: String, callback: BaseApiClient.ApiCallback) {
    sendStringRequest(buildUrl("doctors/degrees"), 0, loadingMessage, buildHeaders(context), true,
        PrescriptionListCallback(callback))
}

/**
 * PUT doctors/specialities with the chosen areas of expertise (by name). The names are turned
 * into ids from the database, so the job starts on the IO dispatcher.
 */
fun DoctorApi2.updateExpertise(expertiseSelected: ArrayList<String>, showToast: Boolean, callback: BaseApiClient.ApiCallback) {
    CoroutineScope(Dispatchers.IO).launch {
        UpdateExpertiseJob(this@updateExpertise, expertiseSelected, showToast, callback)
    }
}
