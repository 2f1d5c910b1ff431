/*
 * Coroutine body that reloads a ClinicFragment's subDistricts list with the sub-districts of one
 * district. The district id is captured at construction and carried into each copy made by create
 * and invoke. invokeSuspend clears the list and refills it from the fragment's clinicDb. It
 * returns addAll's boolean result, and throws if clinicDb is null.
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
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ClinicFragment$getSubDistricts$2", f = "ClinicFragment.kt", l = {}, m = "invokeSuspend")
public final class ClinicSubDistrictsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClinicFragment clinicFragment;
    // Passed unchanged to getSubDistricts. Because it is a boxed Integer it can be null, and what
    // a null id yields depends on DatabaseProvider.
    public final Integer districtId;

    public ClinicSubDistrictsCoroutine(ClinicFragment clinicFragment, Integer districtId, Continuation<? super ClinicSubDistrictsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.clinicFragment = clinicFragment;
        this.districtId = districtId;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClinicSubDistrictsCoroutine(clinicFragment, districtId, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ClinicSubDistrictsCoroutine(clinicFragment, districtId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Cleared before the query, so choosing another district replaces the previous district's
        // entries instead of appending to them.
        clinicFragment. subDistricts.clear();
        DatabaseProvider clinicDb = clinicFragment.clinicDb;
        Intrinsics.checkNotNull(clinicDb);
        return clinicFragment.subDistricts.addAll( clinicDb.getSubDistricts(districtId));
    }
}
