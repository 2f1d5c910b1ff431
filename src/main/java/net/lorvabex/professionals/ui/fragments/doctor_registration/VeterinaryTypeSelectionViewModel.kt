package net.lorvabex.professionals.ui.fragments.doctor_registration

import androidx.lifecycle.ViewModel
import app.consultation2.DoctorData
import app.consultation2.DoctorResponseGET
import app.consultation2.load
import app.core.PreferenceStore
import retrofit2.Call
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelSpecialtyListResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.AddEditSpecialtyApi

/**
 * Holds one request helper per call so add, edit and both specialty list loads each keep separate
 * results and do not overwrite one another.
 */
class VeterinaryTypeSelectionViewModel(
    val specialtyApi: AddEditSpecialtyApi,
    val addRequest: NetworkRequestHelper<BaseModel>,
    val editRequest: NetworkRequestHelper<DoctorResponseGET>,
    val specialtyListRequest: NetworkRequestHelper<ModelSpecialtyListResponse>,
    val secondSpecialtyListRequest: NetworkRequestHelper<ModelSpecialtyListResponse>,
) : ViewModel() {

    /** The specialty requests of the screen, on [specialtyApi]. */
    @JvmField
    val repository = Repository()

    /** The doctor's own specialities request, whose answer marks the chosen ones in the list. */
    val typeSelection: NetworkRequestHelper<ModelSpecialtyListResponse>
        get() = secondSpecialtyListRequest

    /** Adding one specialty to the doctor's (the list's check); its answer is the add request's. */
    @JvmField
    val addRequests: NetworkRequestHelper<BaseModel> = addRequest

    /** Removing one specialty from the doctor's (the list's uncheck). */
    @JvmField
    val removeRequests = NetworkRequestHelper<BaseModel>(addRequest.context)

    inner class Repository {
        /** configs/specialities of a role for what they apply to (for example "doctor", "species"). */
        fun getSpecialtyList(role: String, applicableFor: String): Call<ModelSpecialtyListResponse> =
            specialtyApi.getConfigSpecialties(role, applicableFor)

        /** The doctor's own specialities (GET doctors/specialities). */
        fun getVeterinaryTypes(): Call<ModelSpecialtyListResponse> = specialtyApi.getSpecialties()

        /** Adds a specialty (a configs value) to the doctor's. */
        fun addSpecialty(value: Int): Call<BaseModel> = specialtyApi.addSpecialty(value)

        /** Removes a specialty (a configs value) from the doctor's. */
        fun removeSpecialty(value: Int): Call<BaseModel> = specialtyApi.deleteSpecialty(value)
    }

    /** The signed-in doctor from the app's preferences, read anew each time. */
    private val user get() = PreferenceStore.getUser(addRequest.context)

    val doctorId: String?
        get() = user?.doctor?.id?.toString()

    val doctorPhoneNumber: String?
        get() = user?.phone

    /** The signed-in doctor as the screens pass it on. */
    val doctorData: DoctorData?
        get() = user?.let { DoctorData(doctorId, it.phone) }

    /** The registration record this screen fills in (the chosen specialty) and sends with addRequest. */
    val doctorData3: DoctorData? by lazy { (doctorData ?: DoctorData()).also { it.specialtyApi = specialtyApi } }

    /** Sends the given fields of the doctor's profile (PUT doctors); editRequest gets the answer. */
    fun editRequest(doctorId: String?, data: Map<String, String>) {
        editRequest.load(specialtyApi.updateDoctor(data))
    }
}
