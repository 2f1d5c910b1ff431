package app.consultation2;

import android.content.Context;

import java.util.ArrayList;

import mc.Unit;
import md.MapUtils;
import qc.Continuation2;
import sc.DebugMetadata;
import sc.SuspendLambda;
import vh.DatabaseProvider;
import xc.Function2;
import y3.Preconditions2;
import net.lorvabex.professionals.local.room.MyRoomDatabase;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ProfessionalQualificationFragment$setUpSpecialiseSpinner$2", f = "ProfessionalQualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpSpecialiseSpinnerCoroutine extends SuspendLambda implements Function2 {
    public final ProfessionalQualificationFragment fragment;

    public SetUpSpecialiseSpinnerCoroutine(ProfessionalQualificationFragment fragment, Continuation2<? super SetUpSpecialiseSpinnerCoroutine> continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetUpSpecialiseSpinnerCoroutine(fragment, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SetUpSpecialiseSpinnerCoroutine specialiseSpinnerCoroutine = new SetUpSpecialiseSpinnerCoroutine(fragment, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; the caller always gets Unit.
        specialiseSpinnerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MapUtils.throwOnFailure( obj );
        ProfessionalQualificationFragment professionalQualificationFragment = fragment;
        ProfessionalQualificationFragment.Companion companion=ProfessionalQualificationFragment.Companion;
        Context context = professionalQualificationFragment.context;
        // Throws if the fragment has no context.
        Preconditions2.checkNotNull(context);
        // Built only for its side effect; DatabaseProvider.database is read statically on the next
        // line.
        new DatabaseProvider(context);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        // Throws if the static database was not set.
        Preconditions2.checkNotNull(myRoomDatabase);

         // The list comes from languageDao and is cast to ArrayList; this only holds if the DAO
         // returns an ArrayList.
         professionalQualificationFragment.expertiseNames = (ArrayList) myRoomDatabase.languageDao().getAll();

        return Unit.INSTANCE;
    }
}
