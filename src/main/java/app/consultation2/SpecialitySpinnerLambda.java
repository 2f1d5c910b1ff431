/*
 * A suspendable block that replaces a shared list reference's element with the names returned by
 * the Room database's language DAO, for QualificationFragment's speciality spinner. It relies on
 * DatabaseProvider.database already being set. create and invoke each build a fresh copy that
 * shares the same list reference and provider, and invoke runs that copy at once.
 */
package app.consultation2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import database.DatabaseProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.List;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment$setUpSpecialitySpinner$2", f = "QualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SpecialitySpinnerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef<List<String>> list;
    // This is only passed on to copies. The body reads the static DatabaseProvider.database, not
    // this instance.
    public final DatabaseProvider repository;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before the database is read.
        ResultKt.throwOnFailure(result);
        Ref.ObjectRef<List<String>> list = this.list;
        MyRoomDatabase roomDatabase = DatabaseProvider.database;
        // No DatabaseProvider is constructed here, so a database that has not been set yet fails
        // this check.
        Intrinsics.checkNotNull(roomDatabase);
        list.element = roomDatabase.languageDao().getNames();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        SpecialitySpinnerLambda lambda = new SpecialitySpinnerLambda(list, repository, completion);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns Unit, ignoring what invokeSuspend returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    public SpecialitySpinnerLambda(Ref.ObjectRef<List<String>> list, DatabaseProvider repository, Continuation<? super SpecialitySpinnerLambda> completion) {
        super(2, (Continuation) completion);
        this.list = list;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SpecialitySpinnerLambda(list, repository, (Continuation) completion);
    }
}
