package app.api.flow

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Emits one body per successful response; a failed call emits nothing and the flow stays open
 * until the collector cancels.
 */
fun <R : Any> bodyCallFlow(call: Call<R>): Flow<R> = callbackFlow {
    call.enqueue(object : Callback<R> {
        override fun onFailure(call: Call<R>, t: Throwable) {
            // Failures are not emitted.
        }

        override fun onResponse(call: Call<R>, response: Response<R>) {
            if (!isClosedForSend) {
                val body=response.body()
                // A null body (error status or empty response) is not emitted.
                if (body != null) trySend(body)
            }
        }
    })
    awaitClose {
        // Cancelling the collector cancels the underlying HTTP call.
        call.cancel()
    }
}
