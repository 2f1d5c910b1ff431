package app.auth;

import app.collections.ListHolder;
import checks.Preconditions2;
import continuation.Continuation2;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import database.DatabaseProvider;
import functions.Function2;
import java.util.List;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import runtime.Unit;
import utils.MapUtils;

/**
 * Coroutine body that loads every lead source name from the local Room database into the shared
 * holder; the caller reads the list from result after this completes.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment$initListeners$4", f = "AuthenticationFragment.kt", l = {}, m = "invokeSuspend")
public final class SpecialtyListLoader extends SuspendLambda implements Function2 {
    public final ListHolder<List<String>> result;
    public final DatabaseProvider repository;

    public SpecialtyListLoader(ListHolder<List<String>> result, DatabaseProvider repository, Continuation2<? super SpecialtyListLoader> continuation) {
        super(2, (Continuation2) continuation);
        this.result = result;
        this.repository = repository;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SpecialtyListLoader(this.result, this.repository, (Continuation2) continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 continuation = (Continuation2) obj2;
        SpecialtyListLoader loader = new SpecialtyListLoader(this.result, this.repository, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit, so the load is finished by the time invoke
        // returns.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MapUtils.throwOnFailure(obj);
        // Relies on DatabaseProvider having been constructed earlier; if the static database is
        // still null, the next check throws.
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Preconditions2.checkNotNull(myRoomDatabase);
        // Replaces the holder's list rather than appending, so repeated runs never duplicate
        // names.
        this.result.value = myRoomDatabase.leadSourceDao().getAllNames();
        return Unit.INSTANCE;
    }
}
