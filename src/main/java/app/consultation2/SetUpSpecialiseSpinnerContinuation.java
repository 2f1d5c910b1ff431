/*
 * Continuation for the suspending setupExpertise call on ProfessionalQualificationFragment. When
 * resumed, it stores the result, sets the sign bit of label, and calls setupExpertise again with
 * itself, so that call resumes with the state saved here.
 */
package app.consultation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ProfessionalQualificationFragment", f = "ProfessionalQualificationFragment.kt", l = {165}, m = "setUpSpecialiseSpinner")
public final class SetUpSpecialiseSpinnerContinuation extends ContinuationImpl {
    public final ProfessionalQualificationFragment owner;
    public int label;
    public Object result;
    public ProfessionalQualificationFragment fragment;

    public SetUpSpecialiseSpinnerContinuation(ProfessionalQualificationFragment owner, Continuation<? super SetUpSpecialiseSpinnerContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Stored before re-entry, so setupExpertise can read the value it was resumed with.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfessionalQualificationFragment.setupExpertise(this.owner, this);
    }
}
