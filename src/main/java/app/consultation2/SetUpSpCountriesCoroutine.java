package app.consultation2;

import android.content.Context;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import mc.Unit;
import md.MapUtils;
import qc.Continuation2;
import sc.DebugMetadata;
import sc.SuspendLambda;
import vh.DatabaseProvider;
import xc.Function2;
import y3.Preconditions2;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment$setUpSpCountries$2", f = "QualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpSpCountriesCoroutine extends SuspendLambda implements Function2 {
    public final QualificationFragment fragment;

    public SetUpSpCountriesCoroutine(QualificationFragment fragment, Continuation2<? super SetUpSpCountriesCoroutine> continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetUpSpCountriesCoroutine(fragment, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SetUpSpCountriesCoroutine countriesCoroutine = new SetUpSpCountriesCoroutine(fragment, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; the caller always gets Unit.
        countriesCoroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public Object invokeSuspend( Object obj) {
        MapUtils.throwOnFailure( obj );
        QualificationFragment qualificationFragment = fragment;
        QualificationFragment.Companion companion = QualificationFragment.Companion;

        Context context = qualificationFragment.context;
        Preconditions2.checkNotNull(context);
        // Built only for its side effect; the database is then read from the static field.
        new DatabaseProvider(context);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        // Throws if the static database was not set.
        Preconditions2.checkNotNull(myRoomDatabase);

         // The countryNames order sets which index CountrySpinnerListener positions refer to.
         qualificationFragment.countryNames = myRoomDatabase.reportDao().getCountryNames();
        return Unit.INSTANCE;
    }
}
