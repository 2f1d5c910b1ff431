/*
 * Connects a flow to a subscriber with a demand count. collectSafely collects the flow through a
 * SubscriptionCollector, then passes the subscriber either the thrown exception or completion. g
 * adds to requested atomically, and it resumes the stored producer continuation when demand had
 * been zero or below. cancel sets a flag that can keep an exception from reaching the subscriber.
 */
package pririlio

import a6.i_2
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import eventloop.a_2
import eventloop.j_2
import ok.b_2
import ok.c_2

class FlowSubscription<T>(
    @JvmField val flow: qf.f_2<T>,
    @JvmField val subscriber: b_2<in T>,
    context: qc.f_2
) : a_2<Unit>(context, false, true), c_2{

    @Volatile
    private var cancellationRequested = false

    @Volatile
    @JvmField
    var requested = 0L

    @Volatile
    @JvmField
    var producer: Any? = ProducerContinuation(g, this)

    suspend fun collectSafely() {
        try {
            flow.a(SubscriptionCollector(this))
        } catch (e: Throwable) {
            // The exception is passed on unless cancel was called, a() is false and e is the very
            // object n() returns.
            if (!cancellationRequested || a() || e !== n()) {
                try {
                    subscriber.a(e)
                } catch (e2: Throwable) {
                    j_2.c(e, e2)
                    i_2.i(g, e)
                }
            }
            return
        }


        try{
            subscriber.onComplete()
        }catch (e: Throwable){
            i_2.i(g, e)
        }
    }

    public override fun cancel() {
        cancellationRequested = true
        c(null)
    }

    public override fun g(n: Long) {
        if (n <= 0L) return // ignore non-positive requests
        while (true) {
            val currentRequested = this.requested
            var updatedRequested = currentRequested + n
            // A sum past Long.MAX_VALUE wraps negative, so demand saturates, e.g. MAX_VALUE - 1
            // plus 5 stays MAX_VALUE.
            if (updatedRequested <= 0L) updatedRequested = Long.MAX_VALUE
            // If another thread changed requested first, the loop rereads it and retries.
            if (!requestedUpdater.compareAndSet(this, currentRequested, updatedRequested)) continue
            // Only the call that lifts demand from zero or below resumes the producer.
            if (currentRequested <= 0L) {
                // Wait until producer is in correct state, then resume it
                var producer: qc.d_2<Unit>?
                while (true) {
                    // The loop spins until a continuation is stored, and getAndSet gives it to one
                    // caller only.
                    producer =
                        producerUpdater.getAndSet(this, null) as qc.d_2<Unit>?
                    if (producer == null) continue
                    break
                }
                producer!!.m(Unit)
            }
            return
        }
    }

    companion object {
        @JvmField
        val requestedUpdater = AtomicLongFieldUpdater.newUpdater(FlowSubscription::class.java, "requested")

        @JvmField
        val producerUpdater: AtomicReferenceFieldUpdater<FlowSubscription<*>?, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(FlowSubscription::class.java, Any::class.java, "producer")
    }
}
