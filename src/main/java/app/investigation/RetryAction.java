package app.investigation;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Function with no arguments, as super(0) shows, that triggers a retry on the host's paging
 * source.
 */
public final class RetryAction extends Lambda implements Function0 {
    public final InvestigationLoadStateAdapter adapter;

    // Runs the host's retry callback, if it has one.
    @Override
    public final Object invoke() {
        DoctorListAdapter retry;
        retry = this.adapter.host;
        if (retry != null) {
            retry.retry();
        }
        // Always returns the unit value Unit.INSTANCE, whether or not a retry ran.
        return Unit.INSTANCE;
    }

    public RetryAction(InvestigationLoadStateAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }
}
