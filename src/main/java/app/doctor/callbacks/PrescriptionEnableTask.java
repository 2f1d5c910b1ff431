package app.doctor.callbacks;

import android.content.Context;

import app.data.DatabaseProvider;

import net.lorvabex.professionals.models.fields.Service;

/**
 * Coroutine body that reads the two service flags from the local database on behalf of the
 * fragment.
 */
@sc.e_2(c = "net.lorvabex.professionals.ui.fragments.doctor.PrescriptionPendingFragment$prescriptionEnableTask$2", f = "PrescriptionPendingFragment.kt", l = {}, m = "invokeSuspend")
public final class PrescriptionEnableTask extends sc.h_2 implements xc.p {

    public final PendingPrescriptionFragment owner;

    public PrescriptionEnableTask(PendingPrescriptionFragment fragment, qc.d_2<? super PrescriptionEnableTask> continuation) {
        super(2, (qc.d_2) continuation);
        owner=fragment;
    }

    @Override
    public final qc.d_2<mc.o_2> a(Object obj, qc.d_2<?> continuation) {
        // Each invocation runs on a fresh copy bound to the new continuation.
        return (qc.d_2) new PrescriptionEnableTask(owner, (qc.d_2) continuation);
    }


    @Override
    public final Object E(Object scope, Object continuation) {
        return ((PrescriptionEnableTask) a(scope, (qc.d_2) continuation)).B(mc.o_2.a);
    }


    @Override
    public final Object B(Object value) {
        md.q_2.O(value);
        Context context = owner.context;
        y3.b_2.j(context);
        Service service = new DatabaseProvider(context).getService("ePrescription");
        // A missing service or a null enabled value counts as disabled; only Boolean.TRUE enables
        // it.
        owner.isEPrescriptionEnabled = service != null ? y3.b_2.h(service.isEnabled(), Boolean.TRUE) : false;
        PendingPrescriptionFragment fragment = owner;
        Context fragmentContext = fragment.context;
        y3.b_2.j(fragmentContext);
        Service uploadService = new DatabaseProvider(fragmentContext).getService("upload_prescription");
        fragment.isPrescriptionUpload = uploadService != null ? y3.b_2.h(uploadService.isEnabled(), Boolean.TRUE) : false;
        return mc.o_2.a;
    }
}
