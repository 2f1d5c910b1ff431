/*
 * Saves and restores the thread-local state of each ThreadContextElement in a coroutine context
 * around code run on a thread. updateThreadContext must run first, and its result must be handed
 * back to restoreThreadContext. That result is a marker when the context has no such element, the
 * lone element's own saved value when there is exactly one, and a SlotStore holding every
 * element's value when there are more.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffers

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

object ThreadContext {
    internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

    internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState skips the counting fold, so a caller can pass in a count or an
        // element it found earlier.
        val state = oldState ?: countThreadElements(context)
        when {
            state === 0 -> return NO_THREAD_ELEMENTS
            // With two or more elements, each one updates the thread in fold order, and its
            // returned value is stored in the slot store at the matching index.
            state is Int -> return context.fold(SlotStore(context, state), updateState)
            else -> return (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    /**
     * The fold yields 0 for no elements, the element itself for one, and the count for more. For
     * elements A and B it goes from 0 to A, then to 1 + 1 = 2.
     */
    internal fun countThreadElements(context: CoroutineContext): Any = context.fold(0, countAll)!!

    private val countAll =
        CountAll

    private object CountAll : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
        override fun invoke(acc: Any?, element: CoroutineContext.Element) = when (element) {
            is ThreadContextElement<*> -> (acc as? Int ?: 1).let { if (it == 0) element else it + 1 }
            else -> acc
        }
    }
    private val findElement =
        FindElement


    /**
     * Keeps the first ThreadContextElement met in fold order and passes over any later ones.
     */
    private object FindElement : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
        override fun invoke(result: Any?, element: CoroutineContext.Element) =
            (result as ThreadContextElement<*>?) ?: if (element is ThreadContextElement<*>) element else null
    }

    internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        // Undo the thread updates; stored elements are restored in reverse order
        when {
            oldState === NO_THREAD_ELEMENTS -> return // nothing to do, there were no changed context elements
            oldState is SlotStore -> {
                // Walking backwards undoes the last applied element first, so the changes unwind
                // in stack order.
                for (i in oldState.callbacks.size - 1 downTo 0) {
                    oldState.callbacks[i]!!.restoreThreadContext(oldState.owner, oldState.values[i])
                }
            }
            else -> (context.fold(null, findElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        }
    }

    private val updateState =
        UpdateState

    private object UpdateState :
        Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
        override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
            if (element is ThreadContextElement<*>) {
                // The element is updated against the owner context the store was built with.
                val slot = element.updateThreadContext((state as SlotStore).owner)
                (state as SlotStore).let {
                    it.values[it.count] = slot
                    // count advances only after both arrays are written at the same index, which
                    // keeps values and callbacks paired for the restore loop.
                    it.callbacks[it.count++] = element as ThreadContextElement<Any?>
                }
            }
            return state
        }

    }

}
