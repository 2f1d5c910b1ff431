package net.lorvabex.professionals.eprescription.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import net.lorvabex.professionals.models.ModelPatient
import net.lorvabex.professionals.models.ModelPatientResponse
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The patient shown at the top of the prescription: NewEPrescriptionPatientInfo.loadPatient asks
 * the store for the visit patient's operating profile and binds whatever the store's result holds.
 */
class PrescriptionPatientViewModel(application: Application) : AndroidViewModel(application) {
    val store = PatientStore(RetroFitInstance.getInstance(application).create(DoctorsApi::class.java))
}

class PatientStore(api: DoctorsApi) {
    val actions = PatientActions(api)
    val patientDispatcher = PatientDispatcher()
}

/** Builds the requests the store can run. */
class PatientActions(private val api: DoctorsApi) {
    /** One operating profile of a patient user; includeAdditionalData goes out as include_additional_data. */
    fun loadPatient(patientUserId: Int, patientPersonId: Int, includeAdditionalData: Int): Call<ModelPatientResponse> =
        api.getPatientOperatingProfile(patientUserId, patientPersonId, includeAdditionalData)
}

/** Runs a patient request and posts the patient it returns to result; failures are only logged. */
class PatientDispatcher {
    val result = MutableLiveData<ModelPatient>()

    fun dispatch(request: Call<ModelPatientResponse>) {
        request.enqueue(object : Callback<ModelPatientResponse> {
            override fun onResponse(call: Call<ModelPatientResponse>, response: Response<ModelPatientResponse>) {
                val patient = response.body()?.patient
                if (response.isSuccessful && patient != null) {
                    result.postValue(patient)
                } else {
                    Log.e("PatientDispatcher", "loadPatient: HTTP ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ModelPatientResponse>, t: Throwable) {
                Log.e("PatientDispatcher", "loadPatient: " + t.localizedMessage)
            }
        })
    }
}
