/*
 * Coroutine body that reads two service switches from the local database into
 * PendingPrescriptionFragment. isOnlineVisit follows the "ePrescription" service, and
 * isPrescriptionUpload follows the "upload_prescription" service. create and invoke follow the
 * Kotlin suspend-lambda shape: each run gets a fresh instance bound to the same fragment.
 * invokeSuspend does all of the work in one step, with no suspension point, and returns Unit.
 */
package app.doctor.callbacks;

import android.content.Context;

import database.DatabaseProvider;

import net.lorvabex.professionals.models.fields.Service;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor.PrescriptionPendingFragment$prescriptionEnableTask$2", f = "PrescriptionPendingFragment.kt", l = {}, m = "invokeSuspend")
public final class PrescriptionEnableTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final PendingPrescriptionFragment owner;

    public PrescriptionEnableTask(PendingPrescriptionFragment fragment, kotlin.coroutines.Continuation<? super PrescriptionEnableTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        owner=fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PrescriptionEnableTask(owner, (kotlin.coroutines.Continuation) continuation);
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is built on every invoke, so the same task object can be launched
        // repeatedly without sharing continuation state.
        return ((PrescriptionEnableTask) (kotlin.coroutines.Continuation) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object value) {
        // If the value passed in is a failed Result, its exception is rethrown and the database is
        // never read.
        kotlin.ResultKt.throwOnFailure(value);
        Context context = owner.context;
        // The fragment must still have a context when this runs, or checkNotNull throws a
        // NullPointerException.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        Service service = new DatabaseProvider(context).getService("ePrescription");
        // A missing service row, or an isEnabled value of null or false, both give false. Only
        // Boolean.TRUE sets the flag.
        owner.isOnlineVisit = service != null ? kotlin.jvm.internal.Intrinsics.areEqual(service.isEnabled(), Boolean.TRUE) : false;
        PendingPrescriptionFragment fragment = owner;
        Context fragmentContext = fragment.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentContext);
        Service uploadService = new DatabaseProvider(fragmentContext).getService("upload_prescription");
        fragment.isPrescriptionUpload = uploadService != null ? Intrinsics.areEqual(uploadService.isEnabled(), Boolean.TRUE) : false;
        return kotlin.Unit.INSTANCE;
    }
}
