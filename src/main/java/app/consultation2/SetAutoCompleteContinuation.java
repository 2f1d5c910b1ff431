/*
 * Holds the paused state of ConsultationFragment.populateFeeAdapters: the fragment saved across a
 * pause, the resumed result and label. On resume it stores the result, sets the sign bit of label,
 * and calls populateFeeAdapters again with this object.
 */
package app.consultation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ConsultationFragment", f = "ConsultationFragment.kt", l = 111, m = "setAutoCompleteTv")
public final class SetAutoCompleteContinuation extends ContinuationImpl {
    public ConsultationFragment savedFragment;
    public Object result;
    public int label;
    public final ConsultationFragment fragment;
    public SetAutoCompleteContinuation(ConsultationFragment weakFragment, Continuation<? super SetAutoCompleteContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = weakFragment;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the low bits as they are, so a label of 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return ConsultationFragment.populateFeeAdapters(this.fragment, this);
    }
}
