/*
 * Loads the stored title names for the personal info screen. The body reads
 * versionDao().getNames() from the shared MyRoomDatabase and writes the list into the titles
 * holder, so the caller sees it through the same ObjectRef. The body has no suspension point and
 * completes in one call.
 */
package app.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import net.lorvabex.professionals.local.room.MyRoomDatabase;

import kotlin.ResultKt;
/**
 * Reads the saved doctor titles from the database into {@code titles}.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.EditPersonalInfoFragment$setUpDrTitle$2", f = "EditPersonalInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpDrTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holder shared with the caller; its element is replaced, not appended to, on each run.
    public final Ref.ObjectRef<ArrayList<String>> titles;
    public final DatabaseProvider provider;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Ref.ObjectRef<ArrayList<String>> listHolder = this.titles;
        // provider is only null-checked. The database comes from the static
        // DatabaseProvider.database, which must be set before this runs or checkNotNull throws.
        Objects.requireNonNull(provider);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(myRoomDatabase);
        // The DAO result is cast to ArrayList, so getNames must return an ArrayList at runtime or
        // the cast throws.
        listHolder.element = (ArrayList) myRoomDatabase.versionDao().getNames();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke builds a fresh instance with the same holder and provider, runs its body at once
        // with Unit, and returns Unit.
        SetUpDrTitleCoroutine coroutine = new SetUpDrTitleCoroutine(titles, provider, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SetUpDrTitleCoroutine(Ref.ObjectRef<ArrayList<String>> listHolder, DatabaseProvider databaseProvider, Continuation<? super SetUpDrTitleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.titles = listHolder;
        this.provider = databaseProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetUpDrTitleCoroutine(titles, provider, (Continuation) continuation);
    }
}
