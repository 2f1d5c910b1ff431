package app.investigation;

import j1.l2_2;

import mc.o_2;

import app.collections.i_2;

/**
 * Function with no arguments, as super(0) shows, that triggers a retry on the host's paging
 * source.
 */
public final class RetryAction extends i_2 implements xc.a_2 {
    public final InvestigationLoadStateAdapter adapter;

    // Runs the host's retry callback, if it has one.
    @Override
    public final Object invoke() {
        l2_2 retry;
        retry = this.adapter.host.b.f.d;
        if (retry != null) {
            retry.a();
        }
        // Always returns the unit value o_2.a, whether or not a retry ran.
        return o_2.a;
    }

    public RetryAction(InvestigationLoadStateAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }
}
