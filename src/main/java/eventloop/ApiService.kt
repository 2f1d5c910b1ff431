package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the request blocks of a repository on its dispatcher (the IO dispatcher the component
 * provides) and hands back what the block returns.
 */
class ApiService(@JvmField val dispatcher: CoroutineDispatcher) {
    suspend fun <T> execute(block: suspend CoroutineScope.() -> T): T = withContext(dispatcher, block)
}
