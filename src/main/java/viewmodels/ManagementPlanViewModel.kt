/*
 * Each action builds a fresh Call from the nested Retrofit interface and hands it to its own
 * NetworkRequestHelper, whose LiveData the screen observes through the matching getter. With one
 * helper per action, add, edit and delete results stay on separate streams, so an observer of one
 * never sees another's response. The API is created once per view model from the shared
 * RetroFitInstance client.
 */
package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import net.lorvabex.professionals.eprescription.models.ModelManagementPlan
import net.lorvabex.professionals.eprescription.models.ModelManagementPlanAddResponse
import net.lorvabex.professionals.eprescription.models.ModelManagementPlanResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import resource.ApiResource
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Adds, edits and deletes the management plan of a prescription; each request's state is posted
 * to its own LiveData.
 */
class ManagementPlanViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each method returns an unexecuted Call, and its path is relative to the client's base URL.
     */
    interface ManagementPlanApi {
        @POST("eprescription/prescriptions/{prescription_ref}/management-plans")
        fun addManagementPlan(
            @Path("prescription_ref") prescriptionRef: String,
            @Body managementPlan: ModelManagementPlan
        ): Call<ModelManagementPlanAddResponse>

        /**
         * Edit and delete name the plan by its own ref as well as by the prescription's ref.
         */
        @PUT("eprescription/prescriptions/{prescription_ref}/management-plans/{ref}")
        fun updateManagementPlan(
            @Path("prescription_ref") prescriptionRef: String,
            @Path("ref") ref: String,
            @Body managementPlan: ModelManagementPlan
        ): Call<ModelManagementPlanAddResponse>

        /**
         * Delete answers with ModelManagementPlanResponse rather than the add response type.
         */
        @DELETE("eprescription/prescriptions/{prescription_ref}/management-plans/{ref}")
        fun deleteManagementPlan(
            @Path("prescription_ref") prescriptionRef: String,
            @Path("ref") ref: String
        ): Call<ModelManagementPlanResponse>
    }

    private val api: ManagementPlanApi =
        RetroFitInstance.getInstance(application).create(ManagementPlanApi::class.java)

    private val addHelper = NetworkRequestHelper<ModelManagementPlanAddResponse>(application)
    /**
     * Edit shares the add response type but keeps its own helper, so its results stay apart from
     * those of add.
     */
    private val editHelper = NetworkRequestHelper<ModelManagementPlanAddResponse>(application)
    private val deleteHelper = NetworkRequestHelper<ModelManagementPlanResponse>(application)

    /**
     * Observers read this to learn the add request's state and result.
     */
    fun getManagementPlanAddResponseLiveData(): LiveData<ApiResource<ModelManagementPlanAddResponse>> = addHelper.liveData

    fun getManagementPlanEditResponseLiveData(): LiveData<ApiResource<ModelManagementPlanAddResponse>> = editHelper.liveData

    fun getManagementPlanDeleteResponseLiveData(): LiveData<ApiResource<ModelManagementPlanResponse>> = deleteHelper.liveData

    fun addManagementPlan(prescriptionRef: String, managementPlan: ModelManagementPlan) {
        // A Retrofit Call can run only once, so each request creates a new one.
        addHelper.execute(api.addManagementPlan(prescriptionRef, managementPlan))
    }

    fun updateManagementPlan(prescriptionRef: String, ref: String, managementPlan: ModelManagementPlan) {
        editHelper.execute(api.updateManagementPlan(prescriptionRef, ref, managementPlan))
    }

    fun deleteManagementPlan(prescriptionRef: String, ref: String) {
        deleteHelper.execute(api.deleteManagementPlan(prescriptionRef, ref))
    }
}
