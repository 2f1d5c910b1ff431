/*
 * A dispatcher base that holds dispatched tasks in a first-in, first-out queue, created on first
 * enqueue, and runs one per processNextTask. It counts its uses in activeCount. Once the count
 * falls to zero or below after any confined use was registered, decrementUseCount calls the
 * overridable shutdown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

internal abstract class EventLoop : CoroutineDispatcher() {

    var activeCount: Long = 0

    var queue: ArrayDeque<DispatchedTask<*>>? = null

    var shutdownRequested = false

    fun processNextTask(): Boolean    // returns 'true' when a task was run

    {
        val task = queue?.removeFirstOrNull() ?: return false
        task.run()
        return true

    }

    open fun shutdown() {
    }

    fun enqueue(task: DispatchedTask<*>)

    {
        queue = (queue ?: ArrayDeque<DispatchedTask<*>>()).apply {
            addLast(task)
        }

    }

    fun incrementUseCount(unconfined: Boolean) {

        activeCount += useCountStep(unconfined)

        if (!unconfined)  shutdownRequested = true

    }

    fun decrementUseCount(unconfined: Boolean = false) {
        // Subtracts the step that the matching incrementUseCount added.
        activeCount -= useCountStep(unconfined)
        if (activeCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    // unconfined uses are counted in the upper 32 bits
    fun useCountStep(unconfined: Boolean): Long {
        if (unconfined) return 0x100000000L
        else return 1L
    }

    /**
     * True while at least one unconfined use is counted. One such use adds exactly 0x100000000, so
     * confined uses alone stay below it.
     */
    val isUnconfinedLoopActive:Boolean get()= (activeCount >= useCountStep(unconfined = true))
}
