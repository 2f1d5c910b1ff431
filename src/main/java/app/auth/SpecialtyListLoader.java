/*
 * Runs as a coroutine body that loads the names list from the Room database's reviewDao and stores
 * it in a shared Ref.ObjectRef. Whoever holds the same ref can read the list after the body runs.
 * create() and invoke() build copies that carry the same ref and repository, so every run writes
 * into the one shared holder.
 */
package app.auth;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;
import kotlin.ResultKt;
import java.util.List;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment$initListeners$4", f = "AuthenticationFragment.kt", l = {}, m = "invokeSuspend")
public final class SpecialtyListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // A mutable holder shared with the code that launched the coroutine; its element is replaced
    // on each run.
    public final Ref.ObjectRef<List<String>> result;
    public final DatabaseProvider repository;

    public SpecialtyListLoader(Ref.ObjectRef<List<String>> result, DatabaseProvider repository, Continuation<? super SpecialtyListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SpecialtyListLoader(this.result, this.repository, (Continuation) continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The new instance keeps the same ref, and its body runs immediately and synchronously
        // with Unit as input.
        SpecialtyListLoader loader = new SpecialtyListLoader(this.result, this.repository, continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The static database field is read directly, and checkNotNull throws if it has not been
        // set.
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(myRoomDatabase);
        // Replaces any earlier value in the holder with the list that getNames returns.
        this.result.element = myRoomDatabase.reviewDao().getNames();
        return Unit.INSTANCE;
    }
}
