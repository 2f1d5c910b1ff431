package net.lorvabex.professionals.networking.retrofit_latest

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lorvabex.professionals.R
import org.json.JSONObject
import resource.ApiResource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs one kind of request for a screen and posts its state to liveData: LOADING when sent, then
 * SUCCESS with the body, or ERROR with the server's message (else "Something went wrong. HTTP
 * code").
 */
class NetworkRequestHelper<T>(@JvmField val context: Application) {
    @JvmField
    val tag = "NetworkRequestHelper"
    @JvmField
    val liveData = MutableLiveData<ApiResource<T>>()
    /** The same state as liveData, under the name the Rx error handlers post to. */
    @JvmField
    val state = liveData

    fun execute(request: Observable<T>) {
        liveData.postValue(ApiResource(ApiResource.Status.LOADING, null))
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body -> liveData.setValue(ApiResource(ApiResource.Status.SUCCESS, body)) },
                { error ->
                    Log.d(tag, "networkCall: " + error.localizedMessage)
                    val code = (error as? HttpException)?.code()
                    val message = (error as? HttpException)?.response()?.errorBody()?.string()
                    liveData.setValue(ApiResource(errorMessage(message, code), null))
                }
            )
    }

    // B: the call's own body type, so a call typed Call<X> also feeds a helper of X?.
    fun <B : T> execute(request: Call<B>) {
        liveData.postValue(ApiResource(ApiResource.Status.LOADING, null))
        request.enqueue(object : Callback<B> {
            override fun onResponse(call: Call<B>, response: Response<B>) {
                if (response.isSuccessful) {
                    liveData.postValue(ApiResource(ApiResource.Status.SUCCESS, response.body()))
                } else {
                    liveData.postValue(ApiResource(errorMessage(response.errorBody()?.string(), response.code()), null))
                }
            }

            override fun onFailure(call: Call<B>, t: Throwable) {
                Log.d(tag, "networkCall: " + t.localizedMessage)
                liveData.postValue(ApiResource(errorMessage(null, null), null))
            }
        })
    }

    /** [execute] under the names the registration screens' handlers use. */
    fun <B : T> update(request: Call<B>) = execute(request)

    fun <B : T> submit(request: Call<B>) = execute(request)

    private fun errorMessage(errorBody: String?, code: Int?): String {
        try {
            if (errorBody != null) {
                val json = JSONObject(errorBody)
                if (json.has("message")) return json.getString("message")
            }
        } catch (e: Exception) {
            Log.d(tag, "networkCall: $errorBody")
        }
        val httpCode = if (code != null) "HTTP $code" else ""
        return context.getString(R.string.label_something_went_wrong) + ". " + httpCode
    }
}
