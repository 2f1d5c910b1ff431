/*
 * Continuation object for the suspending loadCountries call on QualificationFragment. When
 * resumed, it records the result, flags itself in label, and calls loadCountries again with itself
 * as the continuation, so that call can continue from where it suspended.
 */
package app.consultation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment", f = "QualificationFragment.kt", l = {141}, m = "setUpSpCountries")
public final class SetUpSpCountriesContinuation extends ContinuationImpl {
    public final QualificationFragment owner;
    public int label;
    public Object result;
    public QualificationFragment fragment;

    public SetUpSpCountriesContinuation(QualificationFragment owner, Continuation<? super SetUpSpCountriesContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend( Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed and leaves the lower bits of
        // label unchanged.
        this.label |= Integer.MIN_VALUE;
        return QualificationFragment.loadCountries(owner, this);
    }
}
