/*
 * Coroutine body that reloads a ClinicFragment's districts list from its DatabaseProvider. create
 * and invoke each build a fresh instance bound to the same fragment. invokeSuspend clears the list
 * and refills it with getDistricts() in one pass without suspending. It returns addAll's boolean
 * result rather than Unit, and throws if clinicDb is null.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;
import kotlin.jvm.functions.Function2;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ClinicFragment$getDistricts$2", f = "ClinicFragment.kt", l = {}, m = "invokeSuspend")
public final class ClinicDistrictsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClinicFragment clinicFragment;

    public ClinicDistrictsCoroutine(ClinicFragment clinicFragment, Continuation<? super ClinicDistrictsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.clinicFragment = clinicFragment;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClinicDistrictsCoroutine(clinicFragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ClinicDistrictsCoroutine(clinicFragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the list is touched.
        ResultKt.throwOnFailure(obj);
        // Clearing first keeps the list equal to the current database contents, so repeated calls
        // do not pile up duplicates.
        clinicFragment.districts.clear();
        DatabaseProvider clinicDb = clinicFragment.clinicDb;
        Intrinsics.checkNotNull(clinicDb);
        return clinicFragment.districts.addAll(clinicDb.getDistricts());
    }
}
