/*
 * A suspend block run for PostConsultationFragment that refreshes two of the fragment's switches
 * from services stored in the local database. The "ePrescription" service sets directCallEnabled,
 * and the "upload_prescription" service sets notAnsweredEnabled. Each switch becomes true only
 * when the service exists and its isEnabled equals Boolean.TRUE, so a missing service or a null
 * flag reads as false.
 */
package app.doctor.callbacks;

import android.content.Context;

import database.DatabaseProvider;
import net.lorvabex.professionals.models.fields.Service;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor.PostConsultationFragment$prescriptionEnableTask$2", f = "PostConsultationFragment.kt", l = {}, m = "invokeSuspend")
public final class PrescriptionEnableLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PostConsultationFragment this$0;

    public PrescriptionEnableLambda(PostConsultationFragment postConsultationFragment, kotlin.coroutines.Continuation<? super PrescriptionEnableLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = postConsultationFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a new instance bound to the same fragment, so runs share no state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PrescriptionEnableLambda(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // Builds a fresh instance and runs its body straight through, returning Unit; the block
        // has no suspension points.
        PrescriptionEnableLambda lambda = new PrescriptionEnableLambda(this.this$0, completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before any database read.
        kotlin.ResultKt.throwOnFailure(result);
        PostConsultationFragment postConsultationFragment = this.this$0;
        Context context = postConsultationFragment.context;
        Service service = new DatabaseProvider(context).getService("ePrescription");
        postConsultationFragment.directCallEnabled = service != null ? Intrinsics.areEqual(service.isEnabled(), Boolean.TRUE) : false;
        PostConsultationFragment uploadFragment = this.this$0;
        Context uploadContext = uploadFragment.context;
        Service uploadService = new DatabaseProvider(uploadContext).getService("upload_prescription");
        uploadFragment.notAnsweredEnabled = uploadService != null ? Intrinsics.areEqual(uploadService.isEnabled(), Boolean.TRUE) : false;
        return kotlin.Unit.INSTANCE;
    }
}
