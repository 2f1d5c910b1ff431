/*
 * Holds the suspended state of PostConsultationFragment.prescriptionEnableTask, so that when the
 * awaited work finishes, the task is called again with this object and carries on.
 */
package app.doctor.callbacks;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor.PostConsultationFragment", f = "PostConsultationFragment.kt", l = 185, m = "prescriptionEnableTask")
public final class PrescriptionEnableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PostConsultationFragment L$0;
    public Object result;
    public int label;
    public final PostConsultationFragment this$0;

    public PrescriptionEnableContinuation(PostConsultationFragment postConsultationFragment, qc.d_2<? super PrescriptionEnableContinuation> continuation) {
        super((qc.d_2) continuation);
        this.this$0 = postConsultationFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the delivered result and sets the sign bit of label before re-entering
        // prescriptionEnableTask, which reads both values from this object.
        this.label |= Integer.MIN_VALUE;
        return PostConsultationFragment.prescriptionEnableTask(this.this$0, this);
    }
}
