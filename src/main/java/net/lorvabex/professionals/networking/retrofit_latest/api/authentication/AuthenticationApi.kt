/*
 * Declares the phone login and password requests. authenticate and verifyLoginOtp both post a
 * SimpleAuthModel: the first parses a SimpleAuthOtpResponse, the second a ModelLoginResponse.
 * checkHashingStatus is a plain GET with the calling code and number in the query. The password
 * calls post an OtpVerifyModel to two different paths, then a SetPasswordModel. All three parse
 * the same SimpleAuthOtpResponse type.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.authentication

import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelLoginResponse
import net.lorvabex.professionals.models.OtpVerifyModel
import net.lorvabex.professionals.models.SetPasswordModel
import net.lorvabex.professionals.models.SimpleAuthModel
import net.lorvabex.professionals.models.SimpleAuthOtpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationApi {
    @POST("authenticate")
    fun authenticate(@Body simpleAuthModel: SimpleAuthModel) : Call<SimpleAuthOtpResponse>

    /**
     * Sends both values as query parameters of a GET, so no body is posted and the answer is a
     * bare BaseModel.
     */
    @GET("hashing/status")
    fun checkHashingStatus(
        @Query("country_calling_code") counterycode: String,
        @Query("contact_no") phone_no: String ): Call<BaseModel>

    /**
     * Takes the same body type as authenticate but parses a ModelLoginResponse rather than an OTP
     * response.
     */
    @POST("authenticate/otp/verify")
    fun verifyLoginOtp(@Body simpleAuthModel: SimpleAuthModel) : Call<ModelLoginResponse>

    /**
     * Sends the forgot-password OTP to the number ({contact} only: the model's null otp is left
     * out); verifyPasswordOtp checks it.
     */
    @POST("password/reset")
    fun sendPasswordOtp(@Body otpVerifyModel: OtpVerifyModel) : Call<SimpleAuthOtpResponse>

    /**
     * Posts under users/, unlike the password/reset request, yet sends the same OtpVerifyModel
     * type and parses the same response type.
     */
    @POST("users/password/otp/verify")
    fun verifyPasswordOtp(@Body otpVerifyModel: OtpVerifyModel) : Call<SimpleAuthOtpResponse>

    /**
     * Posts a SetPasswordModel and parses the same SimpleAuthOtpResponse type as the two OTP
     * calls.
     */
    @POST("users/password")
    fun setPassword(@Body setPasswordModel: SetPasswordModel): Call<SimpleAuthOtpResponse>

}
