package app.network.response

import resource.ApiResource
import resource.ApiResource.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

abstract class NetworkResource<RequestType>(private val dispatcher: CoroutineDispatcher) {

    // Emits a loading state first, then maps each API result to an ApiResource
    suspend fun asFlow() = fetchResponse().transform<ApiResult<RequestType>, ApiResource<RequestType>> { response ->
        when(response){
            is ApiSuccessResponse -> {
                val data = response.body
                emit(ApiResource(Status.SUCCESS, data))

            }
            is EmptyApiResponse -> {
                // An empty body still counts as success; observers get null data.
                emit(ApiResource(Status.SUCCESS, null))
            }
            is ApiErrorResponse -> {
                val msg = response.errorMessage
                val data = response.errorData
                // The error payload travels with the message so callers can show details.
                // Nothing reads data on an error, so the payload text rides in the data slot.
                @Suppress("UNCHECKED_CAST")
                emit(ApiResource(msg, data as RequestType?))
            }
        }

    }.onStart {
        // Runs before fetchResponse is collected, so observers always see LOADING first.
        emit(ApiResource(Status.LOADING, null))
    }
        // The request and the mapping run on the dispatcher (a flow may not emit from another
        // context itself).
        .flowOn(dispatcher)

    /**
     * Collected only when asFlow's flow is collected, not when asFlow is called.
     */
    protected abstract suspend fun fetchResponse(): Flow<ApiResult<RequestType>>

}
