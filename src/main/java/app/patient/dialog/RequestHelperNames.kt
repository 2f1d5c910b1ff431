package app.patient.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import resource.ApiResource
import retrofit2.Call

/** The names the patient and refer screens use for a request helper's result and request. */
val <T> NetworkRequestHelper<T>.state: LiveData<ApiResource<T>>
    get() = liveData

val <T> NetworkRequestHelper<T>.data: LiveData<ApiResource<T>>
    get() = liveData

fun <T> NetworkRequestHelper<T>.load(request: Call<T>) = execute(request)

/** True while the helper's request is in flight (its last state is LOADING). */
val <T> NetworkRequestHelper<T>.waiting: LiveData<Boolean>
    get() = liveData.map { it.status == ApiResource.Status.LOADING }

/** Loads the doctors' specialities (GET configs/specialities?role=doctor) through the screen's request helper. */
fun net.lorvabex.professionals.eprescription.viewmodel.SpecialistByDepartmentViewModel.getAllSpecialities() =
    specialtiesRequestHelper.execute(addEditSpecialtyApi.getRoleSpecialties("doctor"))
