package usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import resource.ApiResource

/**
 * Base class for a use case that returns a Flow of ApiResource<R>.
 *
 * @param P The type of the parameter object for the use case.
 * @param R The type of the data wrapped inside the Resource.
 */
abstract class FlowUseCase<P, R>(val dispatcher: CoroutineDispatcher) {
    /**
     * Builds the Flow of results for the given parameters.
     *
     * @param params The parameters required for the use case.
     * @return A Flow emitting ApiResource<R>.
     */
    abstract suspend fun buildFlow(params: P): Flow<ApiResource<R>>

    /**
     * Only failures from the upstream flow are caught here. They become one final ApiResource with
     * status ERROR, whose message is the cause's toString(); for example, IOException("timeout") gives
     * "java.io.IOException: timeout".
     */
    suspend operator fun invoke(params: P): Flow<ApiResource<R>> {
            return buildFlow(params)
                .catch { throwable ->
                    // Ensure errors are captured within the flow.
                    emit(ApiResource(ApiResource.Status.ERROR, null, Exception(throwable).message))
                }
                .flowOn(dispatcher) // flowOn controls the dispatcher for upstream operations.
    }
}
