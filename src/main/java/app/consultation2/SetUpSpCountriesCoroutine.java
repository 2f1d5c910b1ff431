/*
 * Coroutine body that loads country names from the Room database into QualificationFragment's
 * countryNames. invokeSuspend constructs a DatabaseProvider from the fragment's context, discards
 * it, and then reads the static DatabaseProvider.database field. That constructor must therefore
 * have set the field, or checkNotNull throws. invoke runs the body on a fresh copy and returns
 * Unit.
 */
package app.consultation2;


import android.content.Context;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;
import kotlin.jvm.functions.Function2;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment$setUpSpCountries$2", f = "QualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpSpCountriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QualificationFragment fragment;

    public SetUpSpCountriesCoroutine(QualificationFragment fragment, Continuation<? super SetUpSpCountriesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetUpSpCountriesCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SetUpSpCountriesCoroutine countriesCoroutine = new SetUpSpCountriesCoroutine(fragment, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        countriesCoroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public Object invokeSuspend( Object obj) {
        ResultKt.throwOnFailure( obj );
        QualificationFragment qualificationFragment = fragment;

        // A null context, such as after the fragment is detached, makes checkNotNull throw before
        // any query runs.
        Context context = qualificationFragment.getContext();
        Intrinsics.checkNotNull(context);
        new DatabaseProvider(context);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(myRoomDatabase);

         // Replaces the list reference instead of filling an existing list.
         // SpinnerSelectionCoroutine later indexes this list by spinner position, so its order
         // must match the spinner's items.
         qualificationFragment.countryNames = myRoomDatabase.reportDao().getCountryNames();
        return Unit.INSTANCE;
    }
}
