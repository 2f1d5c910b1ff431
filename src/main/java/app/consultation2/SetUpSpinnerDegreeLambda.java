/*
 * A suspendable block that replaces a shared list reference's element with the names returned by
 * the Room database's draft DAO, for QualificationFragment's degree spinner. The caller reads
 * list.element after the block has run. create and invoke each build a fresh copy that shares the
 * same list reference and fragment, and invoke runs that copy at once.
 */
package app.consultation2;

import android.content.Context;

import api2.BaseFragmentNewViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import database.DatabaseProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.List;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationFragment$setUpSpinnerDegree$2", f = "QualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpSpinnerDegreeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QualificationFragment fragment;

    public final Ref.ObjectRef<List<String>> list;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any database work starts.
        ResultKt.throwOnFailure(result);
        Ref.ObjectRef<List<String>> degreeList = this.list;
        BaseFragmentNewViewBinding owner = this.fragment;
        Context context = owner.context;
        Intrinsics.checkNotNull(context);
        // The new provider instance is discarded. Only the static DatabaseProvider.database is
        // read next, and a null there fails the following check.
        new DatabaseProvider(context);
        MyRoomDatabase roomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(roomDatabase);
        // getNames runs on the thread that runs this block, and the list reference is replaced,
        // not appended to.
        degreeList.element = roomDatabase.draftDao().getNames();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        SetUpSpinnerDegreeLambda lambda = new SetUpSpinnerDegreeLambda(this.list, this.fragment, completion);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and always returns Unit, whatever invokeSuspend returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    public SetUpSpinnerDegreeLambda(Ref.ObjectRef<List<String>> degreeList, QualificationFragment fragment, Continuation<? super SetUpSpinnerDegreeLambda> completion) {
        super(2, (Continuation) completion);
        this.list = degreeList;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetUpSpinnerDegreeLambda(this.list, this.fragment, (Continuation) completion);
    }
}
