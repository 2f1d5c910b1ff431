package app.investigations

import app.network.response.ApiResult
import app.network.response.NetworkResource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTest
import resource.ApiResource

/**
 * The request block the test use case hands to the holder's request runner: searches the
 * diagnostic partner's tests for the query and answers the flow of resources (LOADING, then the
 * result). Invoked by the runner as (scope, continuation); completion is the runner's, unused here.
 */
class InvestigationTestsBlock(
    private val repository: InvestigationTestHolder,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val cont = continuation as Continuation<Flow<ApiResource<InvestigationTest>>>
        return suspend { search() }.startCoroutineUninterceptedOrReturn(cont)
    }

    private suspend fun search(): Flow<ApiResource<InvestigationTest>> =
        object : NetworkResource<InvestigationTest>(repository.requestRunner.dispatcher) {
            override suspend fun fetchResponse(): Flow<ApiResult<InvestigationTest>> =
                repository.localSource.getInvestigationTests(query)
        }.asFlow()
}
