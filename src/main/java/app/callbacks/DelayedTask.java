/*
 * Holds the arguments for one of two delayed actions in shared untyped fields, and what each field
 * means depends on the constructor used. The ClinicFragment constructor feeds runTask, which
 * enqueues the tasks and then schedules the request on the fragment's api at the fragment's clock
 * time plus the delay. The ScheduledExecutor constructor feeds schedule, which wraps the command
 * in a ScheduledRunnable and passes it to the executor. Call only the method that matches the
 * constructor, because each one casts the fields back to the types its own constructor stored.
 */
package app.callbacks;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.scheduling.ScheduledExecutor;
import app.scheduling.ScheduledRunnable;
import app.scheduling.Scheduler;

import requests.Request;

import sync.Client;

public final class DelayedTask
        implements Client.Dispatchable, Scheduler.Task {

    public final Object manager;
    public final Object tasks;
    public final Object request;

    /**
     * runTask reads this as milliseconds, but schedule reads it in whatever TimeUnit the second
     * constructor stored.
     */
    public final long delayMillis;

    public DelayedTask(ClinicFragment f,
                       Iterable iterable,
                       Request request,
                       long delayMillis)
    {
        this.manager = f;
        this.tasks = iterable;
        this.request = request;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object runTask() {
        ClinicFragment clinic = (ClinicFragment) manager;
        Iterable tasks = (Iterable)this.tasks;
        Request req = (Request) request;
        long delay = delayMillis;

        clinic.api.enqueueAll(tasks);
        // The due time is absolute: with a clock time of 10000 and a delay of 500, the request is
        // scheduled for 10500. The tasks are enqueued before this call.
        clinic.api.scheduleRequest(req, clinic.clock.getTime() + delay);

        return null;
    }

    public DelayedTask(ScheduledExecutor scheduledExecutor,
                       Runnable command,
                       long delay,
                       TimeUnit unit) {

        this.manager = scheduledExecutor;
        this.tasks = command;
        this.delayMillis = delay;
        // The TimeUnit is kept in the request field, and schedule casts it back from there.
        this.request = unit;
    }

    @Override
    public final ScheduledFuture schedule(Scheduler.Handle future) {
        ScheduledExecutor scheduledExecutor = (ScheduledExecutor) manager;
        Runnable command = (Runnable) tasks;
        long delay = delayMillis;
        TimeUnit unit = (TimeUnit)request;

        // The executor's ScheduledFuture is returned so the caller can cancel or wait on the
        // delayed command.
        return scheduledExecutor.executor.
                schedule(new ScheduledRunnable(scheduledExecutor, command, future, 0), delay, unit);
    }
}
