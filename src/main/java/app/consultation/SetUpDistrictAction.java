package app.consultation;

import android.content.Context;

import database.DatabaseProvider;

import java.util.List;

import net.lorvabex.professionals.models.fields.District;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "net.lorvabex.professionals.ui.fragments.patient.PatientProfileFragment$setUpDistrict$2",
        f = "PatientProfileFragment.kt",
        l = {},
        m = "invokeSuspend"
)
final class SetUpDistrictAction extends sc.h_2 implements kotlin.jvm.functions.Function2 {
    // The result is written into this holder's f field and not returned.
    private final yc.u_2<List<District>> districtsHolder;
    private final PatientProfileFragment owner;

    @Override
    public final Object E(final Object scope, final Object continuation) {
        return ((SetUpDistrictAction) this.a(scope, (kotlin.coroutines.Continuation) continuation)).B(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(@Nullable final Object o, @NotNull final kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetUpDistrictAction(this.districtsHolder, this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object B(@NotNull final Object o) {
        // Called first, before the database read.
        md.q_2.O(o);
        final yc.u_2<List<District>> districtsHolder = this.districtsHolder;
        final PatientProfileFragment owner = this.owner;
        PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
        final Context context = owner.context;
        // The fragment must still have a context when this runs.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        // The district list is read from the database here.
        districtsHolder.f = new DatabaseProvider(context).getDistricts();
        return kotlin.Unit.INSTANCE;
    }

    SetUpDistrictAction(final yc.u_2<List<District>> districtsHolder, final PatientProfileFragment owner, final kotlin.coroutines.Continuation<? super SetUpDistrictAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.districtsHolder = districtsHolder;
        this.owner = owner;
    }
}
