package app.patient.dialog

import app.refer.flow.PatientInfoViewModel
import data.PatientInfoRepository
import net.lorvabex.professionals.models.ModelPatient
import net.lorvabex.professionals.models.ModelPatientResponse
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorsApi
import profiles.ModelOperatingProfilesResponse
import retrofit2.Call

/** The name the patient dialogs use for the view model's repository. */
val PatientInfoViewModel.repository: PatientInfoRepository
    get() = doctorRepository

/** The account's patient profiles (GET doctors/patient-users/{user_id}/operating-profiles). */
fun DoctorsApi.getPatients(userId: Int): Call<ModelOperatingProfilesResponse> =
    getOperatingProfiles(userId)

/** Adds a patient profile under the account (POST doctors/patient-users/{user_id}/operating-profiles). */
fun DoctorsApi.addPatient(userId: Int, patient: ModelPatient): Call<ModelPatientResponse> =
    saveOperatingProfile(userId, patient)

/** The profiles of a patient-list reply. */
fun ModelOperatingProfilesResponse.patients(): List<ModelPatient>? = profiles
