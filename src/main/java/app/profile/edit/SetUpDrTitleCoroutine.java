package app.profile.edit;

import checks.Preconditions;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import database.DatabaseProvider;

import eventloop.CoroutineScope;

import functions.Function2;

import app.collections.ListHolder;

import java.util.ArrayList;
import java.util.Objects;

import lang.Unit;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import utils.MapUtils;

/**
 * Reads the saved doctor titles from the database into {@code titles}.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.EditPersonalInfoFragment$setUpDrTitle$2", f = "EditPersonalInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpDrTitleCoroutine extends SuspendLambda implements Function2 {
    public final ListHolder<ArrayList<String>> titles;
    public final DatabaseProvider provider;

    @Override
    public final Object invokeSuspend(Object obj) {
        MapUtils.throwOnFailure(obj);
        ListHolder<ArrayList<String>> listHolder = this.titles;
        // Only the non-null check uses the provider; the titles come from the static
        // DatabaseProvider.database, which must already be open.
        Objects.requireNonNull(provider);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Preconditions.checkNotNull(myRoomDatabase);
        // Whatever the version DAO returns replaces the holder's value and is cast to ArrayList.
        listHolder.value = (ArrayList) myRoomDatabase.versionDao().getAll();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        SetUpDrTitleCoroutine coroutine = new SetUpDrTitleCoroutine(titles, provider, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SetUpDrTitleCoroutine(ListHolder<ArrayList<String>> listHolder, DatabaseProvider databaseProvider, Continuation2<? super SetUpDrTitleCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.titles = listHolder;
        this.provider = databaseProvider;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetUpDrTitleCoroutine(titles, provider, (Continuation2) continuation);
    }
}
