/*
 * Uploads a proof document for one speciality as a multipart POST. The id fills the path and
 * proof_type is a named part. The file is a MultipartBody.Part that carries its own name and
 * headers, so its @Part has no name.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof

import okhttp3.MultipartBody
import okhttp3.RequestBody
import net.lorvabex.professionals.models.ModelSpecialtyProofResponse
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface UploadSpecialtyApi {
    @Multipart
    @POST("doctors/specialities/{id}/documents")
    fun uploadSpecialtyProof(@Path("id") id: String,
                             @Part("proof_type") proofType : RequestBody,
                             @Part file: MultipartBody.Part) : Call<ModelSpecialtyProofResponse>
}
