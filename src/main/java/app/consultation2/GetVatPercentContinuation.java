/*
 * Holds the paused state of ConsultationFragment.fetchFeeValues: the fragment and two holders kept
 * across a pause, the resumed result, and label. On resume, invokeSuspend stores the result, sets
 * the sign bit of label, and calls fetchFeeValues again with this object so it can pick up from
 * the saved fields.
 */
package app.consultation2;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ConsultationFragment", f = "ConsultationFragment.kt", l = 94, m = "getVatPercent")
public final class GetVatPercentContinuation extends ContinuationImpl {
    public ConsultationFragment savedFragment;
    public ObjectRef holderOne;
    public ObjectRef holderTwo;
    public Object result;
    public int label;
    public final ConsultationFragment fragment;
    public GetVatPercentContinuation(ConsultationFragment weakFragment, Continuation<? super GetVatPercentContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = weakFragment;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the low bits as they are, so a label of 1 becomes 0x80000001, that is
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return ConsultationFragment.fetchFeeValues(this.fragment, this);
    }
}
