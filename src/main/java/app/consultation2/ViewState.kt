package app.consultation2

import android.util.Log
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import org.json.JSONObject
import resource.ApiResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The state of one request as VeterinaryTypeSelectionFragment reads it (Loading, Success with the
 * body, Error with the message). Each is an ApiResource with the matching status, so it travels in
 * a NetworkRequestHelper's liveData and the observers that read the status see it too.
 */
sealed class ViewState<T>(status: Status, data: T?, message: String?) : ApiResource<T>(status, data, message) {
    class Loading<T> : ViewState<T>(Status.LOADING, null, null)
    class Success<T>(data: T?) : ViewState<T>(Status.SUCCESS, data, null)
    class Error<T>(message: String?) : ViewState<T>(Status.ERROR, null, message)
}

/**
 * Sends the call and posts its states to the helper's liveData as ViewState: Loading when sent,
 * then Success with the body, or Error with the server's message (else "Something went wrong.
 * HTTP code").
 */
fun <T, B : T> NetworkRequestHelper<T>.load(request: Call<B>) {
    liveData.postValue(ViewState.Loading())
    request.enqueue(object : Callback<B> {
        override fun onResponse(call: Call<B>, response: Response<B>) {
            if (response.isSuccessful) {
                liveData.postValue(ViewState.Success<T>(response.body()))
            } else {
                liveData.postValue(ViewState.Error<T>(errorText(context, response.errorBody()?.string(), response.code())))
            }
        }

        override fun onFailure(call: Call<B>, t: Throwable) {
            Log.d(tag, "networkCall: " + t.localizedMessage)
            liveData.postValue(ViewState.Error<T>(errorText(context, null, null)))
        }
    })
}

/** Sends the registration record's specialty (see [DoctorData.submit]) through this helper. */
operator fun NetworkRequestHelper<BaseModel>.invoke(record: DoctorData?) {
    val request = record?.submit() ?: return
    load(request)
}

private fun errorText(context: android.content.Context, errorBody: String?, code: Int?): String {
    try {
        if (errorBody != null) {
            val json = JSONObject(errorBody)
            if (json.has("message")) return json.getString("message")
        }
    } catch (e: Exception) {
        Log.d("NetworkRequestHelper", "networkCall: $errorBody")
    }
    val httpCode = if (code != null) "HTTP $code" else ""
    return context.getString(R.string.label_something_went_wrong) + ". " + httpCode
}
