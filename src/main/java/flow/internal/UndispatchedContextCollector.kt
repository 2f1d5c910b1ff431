/*
 * Emits each value downstream inside a fixed context, switching in place rather than dispatching.
 * The suppression lets it call internal kotlinx.coroutines helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    @JvmField val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once at construction, then reused by every emit.
     */
    @JvmField
    val collector = threadContextElements(context)
    @JvmField
    val emitRef: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        // Runs the downstream emit in [context] without dispatching
        withContextUndispatched(context, value, collector, emitRef)
    }
}
