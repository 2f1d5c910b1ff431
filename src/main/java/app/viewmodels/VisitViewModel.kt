/*
 * Fetches a prescription by ref through the shared PrescriptionApi instance and publishes the
 * outcome on two LiveData fields. Success posts the parsed Prescription to data, and failure posts
 * a message to error. Neither result clears the other field, so observers see the latest value of
 * each.
 */
package app.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api2.BaseApiClient
import app.api.PrescriptionApi
import app.core.PreferenceStore
import net.lorvabex.professionals.models.appointment.Prescription

/**
 * Loads the prescription of a visit, by its ref (or id), for the consultation history screen.
 */
class VisitViewModel(application: Application) : AndroidViewModel(application) {

    /** The latest loaded prescription, and the message of the last failed load. */
    class PrescriptionState {
        val data = MutableLiveData<Prescription?>()
        val error = MutableLiveData<String?>()
    }

    val prescriptionState = PrescriptionState()

    fun loadPrescription(ref: String?) {
        // A null or empty ref sends no request and posts nothing.
        if (ref.isNullOrEmpty()) {
            return
        }
        PrescriptionApi.getInstance(getApplication()).fetchPrescription(ref, object : BaseApiClient.ApiCallback {
            override fun onSuccess2(toastMessage: String, data: String) {
                try {
                    // The body goes through PreferenceStore's JSON mapper. A parse exception goes
                    // to error instead of data.
                    prescriptionState.data.value = PreferenceStore.getJsonMapper().fromJson(data, Prescription::class.java)
                } catch (e: Exception) {
                    Log.e("VisitViewModel", "loadPrescription: ${e.message}")
                    prescriptionState.error.value = e.message
                }
            }

            override fun onFailure(failureTitle: String, failureMessage: String) {
                // Only the failure title is published, not failureMessage.
                prescriptionState.error.value = failureTitle
            }
        })
    }
}
