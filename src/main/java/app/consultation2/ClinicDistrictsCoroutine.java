package app.consultation2;

import mc.Unit;
import md.MapUtils;
import qc.Continuation2;
import sc.DebugMetadata;
import sc.SuspendLambda;
import vh.DatabaseProvider;
import xc.Function2;
import y3.Preconditions2;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ClinicFragment$getDistricts$2", f = "ClinicFragment.kt", l = {}, m = "invokeSuspend")
public final class ClinicDistrictsCoroutine extends SuspendLambda implements Function2 {
    public final ClinicFragment clinicFragment;

    public ClinicDistrictsCoroutine(ClinicFragment clinicFragment, Continuation2<? super ClinicDistrictsCoroutine> continuation) {
        super(2, continuation);
        this.clinicFragment = clinicFragment;
    }

    @Override
    public Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ClinicDistrictsCoroutine(clinicFragment, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new ClinicDistrictsCoroutine(clinicFragment, (Continuation2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        MapUtils.throwOnFailure(obj);
        // Clears then refills in place, so the list object held by the fragment stays the same.
        clinicFragment.districts.clear();
        DatabaseProvider clinicDb = clinicFragment.clinicDb;
        // Throws if clinicDb is null; the list will already have been emptied by then.
        Preconditions2.checkNotNull(clinicDb);
        // Returns the addAll boolean as the coroutine result, not Unit.
        return clinicFragment.districts.addAll(clinicDb.getDistricts());
    }
}
