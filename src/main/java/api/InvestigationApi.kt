package api

import app.network.response.ApiResult
import kotlinx.coroutines.flow.Flow
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTest
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationsPayload
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.StoredInvestigations
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit calls of the tests-and-packages picker. Each returns every outcome as an ApiResult value
 * (FlowCallAdapterFactory), so the holders turn it into resources without catching.
 */
interface InvestigationApi {
    /** The diagnostic partner's tests matching the search key (paged: data, links, meta). */
    @GET("diagnostic-partner/investigations")
    fun getInvestigationTests(@Query("search_key") searchKey: String): Flow<ApiResult<InvestigationTest>>

    /** Stores the picked tests and packages on the prescription; answers the stored items. */
    @POST("eprescription/prescriptions/investigations")
    fun storeInvestigations(@Body payload: InvestigationsPayload): Flow<ApiResult<StoredInvestigations>>
}
