/*
 * Holds the saved state of QualificationFragment's degree-loading coroutine while it is suspended.
 * Its fields keep the fragment, the degree list reference and the result. invokeSuspend re-enters
 * QualificationFragment.loadDegrees with this object, so the function resumes at the step recorded
 * in label.
 */
package app.consultation2;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment", f = "QualificationFragment.kt", l = {95}, m = "setUpSpinnerDegree")
public final class SetUpSpinnerDegreeContinuation extends ContinuationImpl {
    public QualificationFragment fragment;
    public ObjectRef degreeList;
    public Object result;
    public int label;
    public final QualificationFragment outer;

    public SetUpSpinnerDegreeContinuation(QualificationFragment outer, Continuation<? super SetUpSpinnerDegreeContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this as a resumed call, so loadDegrees reuses this
        // continuation rather than building a new one.
        this.label |= Integer.MIN_VALUE;
        return QualificationFragment.loadDegrees(outer, this);
    }
}
