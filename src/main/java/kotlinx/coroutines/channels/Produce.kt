@file:JvmName("ProduceAwaitCloseKt")

package kotlinx.coroutines.channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

// Suspends until the channel is closed, then always runs block (also on cancellation or failure)
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
        // The producer scope is also its own Job, so this fails when called from any other
        // coroutine.
        check(coroutineContext[Job] === this) {
            "awaitClose() can only be invoked from the producer context"
        }
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose {
                    // Resumes once the channel closes; cancellation throws here instead, and
                    // finally still runs block.
                    cont.resume(Unit)
                }
            }
        }
        finally {
            block()
        }
    }
