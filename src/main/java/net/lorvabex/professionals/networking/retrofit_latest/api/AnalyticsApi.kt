/*
 * Declares the Retrofit call that posts an AnalyticsRequest body to the analytics path and parses
 * the reply as a BaseModel.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api

import analytics.AnalyticsRequest
import net.lorvabex.professionals.models.BaseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApi {
    @POST("analytics")
    fun sendAnalytics(@Body analyticsApiRequest: AnalyticsRequest): Call<BaseModel>
}
