package app.doctor.callbacks;

import android.content.Context;

import database.DatabaseProvider;
import net.lorvabex.professionals.models.fields.Service;

/**
 * Body of the suspend lambda run inside prescriptionEnableTask; it reads two service flags from
 * the local database.
 */
@sc.e_2(c = "net.lorvabex.professionals.ui.fragments.doctor.PostConsultationFragment$prescriptionEnableTask$2", f = "PostConsultationFragment.kt", l = {}, m = "invokeSuspend")
public final class PrescriptionEnableLambda extends sc.h_2 implements xc.p {
    public final PostConsultationFragment this$0;

    public PrescriptionEnableLambda(PostConsultationFragment postConsultationFragment, qc.d_2<? super PrescriptionEnableLambda> continuation) {
        super(2, (qc.d_2) continuation);
        this.this$0 = postConsultationFragment;
    }

    @Override
    public final qc.d_2<mc.o_2> a(Object value, qc.d_2<?> continuation) {
        // Each start builds a fresh instance so state is not shared between runs.
        return (qc.d_2<mc.o_2>) (qc.d_2) new PrescriptionEnableLambda(this.this$0, (qc.d_2) continuation);
    }

    @Override
    public final Object E(Object scope, Object continuation) {
        qc.d_2 completion = (qc.d_2) continuation;
        PrescriptionEnableLambda lambda = new PrescriptionEnableLambda(this.this$0, completion);
        mc.o_2 unit = mc.o_2.a;
        lambda.B(unit);
        return unit;
    }

    @Override
    public final Object B(Object result) {
        // Rethrows if the incoming result carries a failure before any work is done.
        md.q_2.O(result);
        PostConsultationFragment postConsultationFragment = this.this$0;
        Context context = postConsultationFragment.context;
        // The "ePrescription" service sets directCallEnabled and "upload_prescription" sets
        // notAnsweredEnabled; a missing service or a non-true isEnabled leaves the flag false.
        Service service = new DatabaseProvider(context).getService("ePrescription");
        // Compared to Boolean.TRUE so a null isEnabled counts as disabled instead of throwing on
        // unboxing.
        postConsultationFragment.directCallEnabled = service != null ? y3.b_2.h(service.isEnabled(), Boolean.TRUE) : false;
        PostConsultationFragment uploadFragment = this.this$0;
        Context uploadContext = uploadFragment.context;
        Service uploadService = new DatabaseProvider(uploadContext).getService("upload_prescription");
        uploadFragment.notAnsweredEnabled = uploadService != null ? y3.b_2.h(uploadService.isEnabled(), Boolean.TRUE) : false;
        return mc.o_2.a;
    }
}
