package app.investigations

import app.network.response.ApiResult
import app.network.response.NetworkResource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationsPayload
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.StoredInvestigations
import resource.ApiResource

/**
 * The request block the submit use case hands to the holder's request runner: stores the picked
 * investigations on the prescription and answers the flow of resources (LOADING, then the stored
 * items or the error). Invoked by the runner as (scope, continuation); completion is unused here.
 */
class StoreInvestigationsBlock(
    private val repository: StoredInvestigationsHolder,
    private val payload: InvestigationsPayload,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val cont = continuation as Continuation<Flow<ApiResource<StoredInvestigations>>>
        return suspend { store() }.startCoroutineUninterceptedOrReturn(cont)
    }

    private suspend fun store(): Flow<ApiResource<StoredInvestigations>> =
        object : NetworkResource<StoredInvestigations>(repository.requestRunner.dispatcher) {
            override suspend fun fetchResponse(): Flow<ApiResult<StoredInvestigations>> =
                repository.localSource.storeInvestigations(payload)
        }.asFlow()
}
