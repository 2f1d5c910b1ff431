/*
 * Saves the locals of a suspended EditPersonalInfoFragment call. On resume it hands itself back to
 * loadTitleSpinner, which reads label and result to continue where it stopped.
 */
package app.profile.edit;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

/**
 * Continuation of {@code setUpDrTitle}: keeps its saved locals and resumes it.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.EditPersonalInfoFragment", f = "EditPersonalInfoFragment.kt", l = 301, m = "setUpDrTitle")
public final class SetUpDrTitleContinuation extends ContinuationImpl {
    public EditPersonalInfoFragment fragment;
    /**
     * Saved holder of the titles list, kept across the suspension.
     */
    public ObjectRef titles;
    public Object result;
    public int label;
    public final EditPersonalInfoFragment owner;

    public SetUpDrTitleContinuation(EditPersonalInfoFragment editPersonalInfoFragment, Continuation<? super SetUpDrTitleContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = editPersonalInfoFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as being resumed rather than newly
        // created; the lower bits keep the resume point.
        this.label |= 0x80000000;
        return EditPersonalInfoFragment.loadTitleSpinner(this.owner, this);
    }
}
