/*
 * Continuation that re-enters SignUpFragment.setupDoctorType on resume, keeping the resume value
 * and a marked state label.
 */
package app.signup;

import kotlin.jvm.internal.Ref.ObjectRef;
import coroutines.BaseContinuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.SignUpFragment", f = "SignUpFragment.kt", l = 321, m = "setupDoctorType")
public final class SetupDoctorTypeContinuation extends BaseContinuation {
    /**
     * Value the continuation was resumed with, for setupDoctorType to read on re-entry.
     */
    public Object value;
    /**
     * State index for setupDoctorType; the top bit is added on every resume.
     */
    public int label;

    public SignUpFragment savedFragment;
    public ObjectRef result;

    public final SignUpFragment fragment;

    public SetupDoctorTypeContinuation(SignUpFragment fragment, Continuation<? super SetupDoctorTypeContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object RESULT) {
        this.value = RESULT;
        // Only bit 31 is set; the lower state bits are left as they were.
        this.label |= 0x80000000;
        // Hands itself to setupDoctorType so the same object keeps the state across the
        // suspension.
        return SignUpFragment.setupDoctorType(this.fragment, this);
    }
}
