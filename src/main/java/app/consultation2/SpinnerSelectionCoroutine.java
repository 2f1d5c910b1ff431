package app.consultation2;

import android.content.Context;

import java.util.List;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import mc.Unit;
import md.MapUtils;
import qc.Continuation2;
import sc.DebugMetadata;
import sc.SuspendLambda;
import vh.DatabaseProvider;
import xc.Function2;
import y3.Preconditions2;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment$setUpSpCountries$3$onSpinnerItemSelected$1", f = "QualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SpinnerSelectionCoroutine extends SuspendLambda implements Function2 {
    public final QualificationFragment fragment;
    public final int position;

    public SpinnerSelectionCoroutine(QualificationFragment fragment, int position, Continuation2<? super SpinnerSelectionCoroutine> continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        SpinnerSelectionCoroutine selectionCoroutine = new SpinnerSelectionCoroutine(fragment, position, (Continuation2) continuation);
        return (Continuation2<Unit>) (Continuation2) selectionCoroutine;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SpinnerSelectionCoroutine selectionCoroutine = new SpinnerSelectionCoroutine(fragment, position, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; the caller always gets Unit.
        selectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend( Object obj) {
        MapUtils.throwOnFailure( obj );
        QualificationFragment qualificationFragment = fragment;
        QualificationFragment.Companion companion = QualificationFragment.Companion;
        Context context = qualificationFragment.context;
        Preconditions2.checkNotNull(context);
        new DatabaseProvider(context);
        List<String> list = fragment.countryNames;
        // countryNames must have been loaded first; a null list throws here.
        Preconditions2.checkNotNull(list);
        // position must index countryNames as loaded; a stale or out-of-range index throws.
        String str = list.get(position);
        Preconditions2.checkNotNullParameter(str, "name");
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Preconditions2.checkNotNull(myRoomDatabase);
        // Throws if findByName returns null for the name; the id is stored as a string, so 12
        // becomes "12".
        qualificationFragment.countryId = String.valueOf(myRoomDatabase.reportDao().findByName(str).getId());
        return Unit.INSTANCE;
    }
}
