/*
 * Exposes one Retrofit GET as a property getter, returning the doctor-role field configs that
 * apply to species.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api

import net.lorvabex.professionals.models.fields.ModelFieldsResponse
import retrofit2.Call
import retrofit2.http.GET

interface ApiFields {
    @get:GET("configs/fields/roles/doctor?applicable_for=species")
    val fieldsForRole:Call<ModelFieldsResponse>
}
