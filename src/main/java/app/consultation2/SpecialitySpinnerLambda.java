package app.consultation2;

import async.Continuation2;
import checks.Preconditions2;
import app.collections.ListHolder;
import core.UnitValue;
import database.DatabaseProvider;
import eventloop.TaskScope;
import functions.Invokable2;
import suspend.SuspendBlock;
import suspend.SuspendMetadata;
import utils.MapUtils;

import java.util.List;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

/**
 * Block run by setUpSpecialitySpinner. It fills the shared holder with all specialities from the
 * Room database, and the caller reads the holder afterwards.
 */
@SuspendMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment$setUpSpecialitySpinner$2", f = "QualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SpecialitySpinnerLambda extends SuspendBlock implements Invokable2 {
    public final ListHolder<List<String>> list;
    public final DatabaseProvider repository;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as result is rethrown before any database access.
        MapUtils.throwOnFailure(result);
        ListHolder<List<String>> list = this.list;
        // This reads the static DatabaseProvider.database, not the repository field. The database
        // must already exist, or checkNotNull fails.
        MyRoomDatabase roomDatabase = DatabaseProvider.database;
        Preconditions2.checkNotNull(roomDatabase);
        list.value = roomDatabase.languageDao().getAllSpecialities();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        Continuation2 completion = (Continuation2) continuation;
        // A fresh block is built with the given completion and run at once. The scope argument is
        // not used.
        SpecialitySpinnerLambda lambda = new SpecialitySpinnerLambda(list, repository, completion);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public SpecialitySpinnerLambda(ListHolder<List<String>> list, DatabaseProvider repository, Continuation2<? super SpecialitySpinnerLambda> completion) {
        super(2, (Continuation2) completion);
        this.list = list;
        this.repository = repository;
    }

    @Override
    public final Continuation2<UnitValue> create(Object value, Continuation2<?> completion) {
        return (Continuation2<UnitValue>) (Continuation2) new SpecialitySpinnerLambda(list, repository, (Continuation2) completion);
    }
}
