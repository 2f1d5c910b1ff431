package app.network.response

import app.network.resource.Resource
import app.network.resource.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

abstract class NetworkResource<RequestType>(private val dispatcher: CoroutineDispatcher) {

    // Emits a loading state first, then maps each API result to a Resource
    suspend fun asFlow() = fetchResponse().transform<ApiResult<RequestType>, Resource<RequestType>> { response ->
        when(response){
            is ApiSuccessResponse -> {
                val data = response.body
                withContext(dispatcher) {
                    emit(Resource(Status.SUCCESS, data))
                }

            }
            is EmptyApiResponse -> {
                // An empty body still counts as success; observers get null data.
                emit(Resource(Status.SUCCESS, null))
            }
            is ApiErrorResponse -> {
                val msg = response.errorMessage
                val data = response.errorData
                // The error payload travels with the message so callers can show details.
                emit(Resource(msg, data))
            }
        }

    }.onStart {
        // Runs before fetchResponse is collected, so observers always see LOADING first.
        emit(Resource(Status.LOADING, null))
    }

    /**
     * Collected only when asFlow's flow is collected, not when asFlow is called.
     */
    protected abstract suspend fun fetchResponse(): Flow<ApiResult<RequestType>>

}
