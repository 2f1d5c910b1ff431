/*
 * Loads the district list from the local database for PatientProfileFragment's setUpDistrict, as
 * named by the annotation, and places it in a holder shared with the caller. E builds a fresh copy
 * through a and runs B on it with Unit. B returns Unit, so the list reaches the caller only
 * through the holder's f field.
 */
package app.consultation;

import android.content.Context;

import database.DatabaseProvider;

import java.util.List;

import net.lorvabex.professionals.models.fields.District;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@sc.e_2(
        c = "net.lorvabex.professionals.ui.fragments.patient.PatientProfileFragment$setUpDistrict$2",
        f = "PatientProfileFragment.kt",
        l = {},
        m = "invokeSuspend"
)
final class SetUpDistrictAction extends sc.h_2 implements xc.p {
    private final yc.u_2<List<District>> districtsHolder;
    private final PatientProfileFragment owner;

    @Override
    public final Object E(final Object scope, final Object continuation) {
        // The cast result of a, not this instance, is the object that runs B.
        return ((SetUpDistrictAction) (qc.d_2) this.a(scope, (qc.d_2) continuation)).B(Unit.INSTANCE);
    }

    @Override
    public final qc.d_2<Unit> a(@Nullable final Object o, @NotNull final qc.d_2<?> continuation) {
        // A new instance receives the same districtsHolder and owner, bound to the given
        // continuation.
        return (qc.d_2<Unit>) (qc.d_2) new SetUpDistrictAction(this.districtsHolder, this.owner, (qc.d_2) continuation);
    }

    @Override
    @Nullable
    public final Object B(@NotNull final Object o) {
        md.q_2.O(o);
        final yc.u_2<List<District>> districtsHolder = this.districtsHolder;
        final PatientProfileFragment owner = this.owner;
        PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
        final Context context = owner.context;
        Intrinsics.checkNotNull(context);
        // The owner's context must be non-null here. The query result replaces whatever the holder
        // held before.
        districtsHolder.f = new DatabaseProvider(context).getDistricts();
        return Unit.INSTANCE;
    }

    SetUpDistrictAction(final yc.u_2<List<District>> districtsHolder, final PatientProfileFragment owner, final qc.d_2<? super SetUpDistrictAction> continuation) {
        super(2, (qc.d_2) continuation);
        this.districtsHolder = districtsHolder;
        this.owner = owner;
    }
}
