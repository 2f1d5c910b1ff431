package app.consultation2;

import mc.Unit;
import md.MapUtils;
import qc.Continuation2;
import sc.DebugMetadata;
import sc.SuspendLambda;
import vh.DatabaseProvider;
import xc.Function2;
import y3.Preconditions2;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ClinicFragment$getSubDistricts$2", f = "ClinicFragment.kt", l = {}, m = "invokeSuspend")
public final class ClinicSubDistrictsCoroutine extends SuspendLambda implements Function2 {
    public final ClinicFragment clinicFragment;
    public final Integer districtId;

    public ClinicSubDistrictsCoroutine(ClinicFragment clinicFragment, Integer districtId, Continuation2<? super ClinicSubDistrictsCoroutine> continuation) {
        super(2, continuation);
        this.clinicFragment = clinicFragment;
        this.districtId = districtId;
    }

    @Override
    public Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ClinicSubDistrictsCoroutine(clinicFragment, districtId, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ClinicSubDistrictsCoroutine(clinicFragment, districtId, (Continuation2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        MapUtils.throwOnFailure(obj);
        // Cleared before the lookup, so a failed lookup leaves the list empty.
        clinicFragment. subDistricts.clear();
        DatabaseProvider clinicDb = clinicFragment.clinicDb;
        // Throws if clinicDb is null.
        Preconditions2.checkNotNull(clinicDb);
        // districtId is passed as the boxed Integer given at construction and may be null.
        return clinicFragment.subDistricts.addAll( clinicDb.getSubDistricts(districtId));
    }
}
