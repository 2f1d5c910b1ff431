/*
 * Coroutine body, launched by CountrySpinnerListener, that turns a spinner position into a country
 * id for QualificationFragment. It takes the name at that position in the fragment's countryNames,
 * looks it up with reportDao().findByName, and stores the row's id as a string in countryId. The
 * position is captured at construction and copied into each new instance made by create or invoke.
 */
package app.consultation2;


import android.content.Context;

import java.util.List;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;
import kotlin.jvm.functions.Function2;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment$setUpSpCountries$3$onSpinnerItemSelected$1", f = "QualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SpinnerSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QualificationFragment fragment;
    public final int position;

    public SpinnerSelectionCoroutine(QualificationFragment fragment, int position, Continuation<? super SpinnerSelectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SpinnerSelectionCoroutine selectionCoroutine = new SpinnerSelectionCoroutine(fragment, position, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) selectionCoroutine;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SpinnerSelectionCoroutine selectionCoroutine = new SpinnerSelectionCoroutine(fragment, position, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        selectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend( Object obj) {
        ResultKt.throwOnFailure( obj );
        QualificationFragment qualificationFragment = fragment;
        Context context = qualificationFragment.context;
        Intrinsics.checkNotNull(context);
        // The provider is built only for its constructor's effect, since the lookup below reads
        // the static DatabaseProvider.database.
        new DatabaseProvider(context);
        // countryNames is set by SetUpSpCountriesCoroutine. If the spinner fires before that,
        // checkNotNull throws, and a position past the end throws IndexOutOfBoundsException. For
        // example, position 2 in ["A", "B", "C"] picks "C".
        List<String> list = fragment.countryNames;
        Intrinsics.checkNotNull(list);
        String str = list.get(position);
        Intrinsics.checkNotNullParameter(str, "name");
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(myRoomDatabase);
        // findByName must return a row for the name, or getId fails on null. The id is stored as
        // text, so an id of 14 becomes "14".
        qualificationFragment.countryId = String.valueOf(myRoomDatabase.reportDao().findByName(str).getId());
        return Unit.INSTANCE;
    }
}
