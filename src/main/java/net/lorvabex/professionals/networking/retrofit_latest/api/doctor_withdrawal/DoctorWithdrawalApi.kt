/*
 * Fetches the branches of one bank, whose String id fills the path, as a ModelBranchesResponse.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.doctor_withdrawal

import net.lorvabex.professionals.models.ModelBranchesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DoctorWithdrawalApi {
    @GET("configs/banks/{id}/branches")
    fun getBankBranches(@Path("id") id: String) : Call<ModelBranchesResponse>
}
