/*
 * Holds the saved state of QualificationFragment's speciality-loading coroutine while it is
 * suspended. Its fields keep the fragment, the list reference and the result. invokeSuspend
 * re-enters QualificationFragment.loadSpecialities with this object, so the function resumes at
 * the step recorded in label.
 */
package app.consultation2;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment", f = "QualificationFragment.kt", l = {80}, m = "setUpSpecialitySpinner")
public final class SetUpSpecialitySpinnerContinuation extends ContinuationImpl {
    public QualificationFragment fragment;
    public ObjectRef specialityList;
    public Object result;
    public int label;
    public final QualificationFragment outer;

    public SetUpSpecialitySpinnerContinuation(QualificationFragment outer, Continuation<? super SetUpSpecialitySpinnerContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells loadSpecialities that this is a resumed call. It
        // then reuses this continuation instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return QualificationFragment.loadSpecialities(outer, this);
    }
}
