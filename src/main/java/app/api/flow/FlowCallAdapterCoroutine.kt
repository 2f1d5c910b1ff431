/*
 * Turns a Retrofit call into a Flow that enqueues the call when collected and sends an ApiResult
 * from its callbacks. Thrown failures become ApiErrorResponse. A successful response becomes
 * EmptyApiResponse when there is no body or the status is 204, and ApiSuccessResponse otherwise.
 * An unsuccessful response becomes ApiErrorResponse, with a message taken from the parsed error
 * JSON, the raw error text or the HTTP status message. When the collector stops, awaitClose
 * cancels the call.
 */
package app.api.flow

import app.network.response.ApiErrorResponse
import app.network.response.ApiResult
import app.network.response.ApiSuccessResponse
import app.network.response.EmptyApiResponse
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.StringReader
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.ResponseBody
import net.lorvabex.professionals.api.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

fun <R : Any> flowCallFlow(call: Call<R>): Flow<ApiResult<R>> = callbackFlow {
    call.enqueue(object : Callback<R> {
        override fun onFailure(call: Call<R>, throwable: Throwable) {

            Timber.d(throwable.toString())

            // Any IOException, such as a failed connect or read, gets the fixed text; any other
            // throwable uses its own message, or "unknown error" when it has none.
            trySend(
                when (throwable) {
                    is IOException -> ApiErrorResponse("No internet connection")
                    else -> ApiErrorResponse(throwable.message ?: "unknown error")
                }
            )

        }

        override fun onResponse(call: Call<R>, response: Response<R>) {
            // trySend never suspends; this check skips building a result once the collector has
            // gone.
            if (!isClosedForSend) {
                trySend(
                    if (response.isSuccessful()) {
                        val body = response.body()
                        // A 204 reply is treated as empty even when a non-null body object is
                        // present.
                        if (body == null || response.raw().code == 204) {
                            EmptyApiResponse<R>()
                        } else {
                            ApiSuccessResponse<R>(response.body()!!)
                        }
                    } else {
                        val errorBody: ResponseBody? = response.errorBody()
                        var errorMsg: String? = null
                        var apiError: ApiError? = null
                        // string() consumes the error body, so it is read only once and the same
                        // text is used for parsing and as the raw payload.
                        val errorMsgResponse = errorBody?.string()
                        if (errorMsgResponse == null || errorMsgResponse.isEmpty()) {
                            // With no error text, the HTTP reason phrase (for example "Not Found"
                            // for a 404) becomes the message.
                            errorMsg = response.raw().message
                        } else {
                            try {
                                val xy = Gson().getAdapter(
                                    ApiError::class.java
                                )
                                val jsonReader = JsonReader(
                                    StringReader(errorMsgResponse)
                                )
                                // Text that does not parse, such as an HTML error page, is only
                                // logged, and apiError stays null.
                                apiError = xy.read(jsonReader)
                            } catch (e: Exception) {
                                Timber.d(e.message)
                            }
                            // The message is chosen in this order: a non-empty ApiError message,
                            // then the raw error text, then "unknown error". For example, a body
                            // of {"message":""} falls through to its raw text.
                            if (apiError != null && apiError.message.isNotEmpty()) {
                                errorMsg = apiError.message
                            }
                            if (errorMsg == null) errorMsg = errorMsgResponse
                        }

                        if (errorMsg == null) errorMsg = "unknown error"
                        ApiErrorResponse<R>(errorMsg, errorMsgResponse)
                    }
                )
            }
        }
    })

    awaitClose {
        call.cancel()

    }
}
