package app.consultation2;

import continuations.Continuation2;

import suspending.ContinuationBase;
import suspending.DebugMetadata;

/**
 * Continuation state for setAutoCompleteTv. Resuming it calls populateFeeAdapters again with this
 * state.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ConsultationFragment", f = "ConsultationFragment.kt", l = 111, m = "setAutoCompleteTv")
public final class SetAutoCompleteContinuation extends ContinuationBase {
    public ConsultationFragment savedFragment;
    public Object result;
    public int label;
    public final ConsultationFragment fragment;
    public SetAutoCompleteContinuation(ConsultationFragment weakFragment, Continuation2<? super SetAutoCompleteContinuation> continuation) {
        super((Continuation2) continuation);
        this.fragment = weakFragment;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ConsultationFragment.populateFeeAdapters(this.fragment, this);
    }
}
