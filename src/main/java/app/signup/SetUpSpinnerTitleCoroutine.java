/*
 * Suspend block that loads the spinner title names from versionDao into an ObjectRef shared with
 * its caller. It builds a DatabaseProvider from the fragment's context, requires
 * DatabaseProvider.database to be non-null and stores getNames() in the holder's element. The
 * caller reads the list from the holder after the block finishes; invoke builds a fresh instance
 * through create and runs it with Unit.
 */
package app.signup;

import android.content.Context;

import java.util.List;

import api2.BaseFragmentNewViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import net.lorvabex.professionals.local.room.MyRoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;


@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.SignUpFragment$setUpSpinnerTitle$2", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpSpinnerTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpFragment fragment;
    // Holder shared with the caller; the list is written here rather than returned.
    public final Ref.ObjectRef<List<String>> list;

    public SetUpSpinnerTitleCoroutine(Ref.ObjectRef<List<String>> listHolder, SignUpFragment signUpFragment, Continuation<? super SetUpSpinnerTitleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.list = listHolder;
        this.fragment = signUpFragment;
    }

    @Override
    public final Object invokeSuspend(Object RESULT) {
        // A failure passed in is rethrown before the database is queried.
        ResultKt.throwOnFailure(RESULT);
        Ref.ObjectRef<List<String>> $list = this.list;
        BaseFragmentNewViewBinding $fragment = this.fragment;
        Context context = ($fragment).getContext();
        Intrinsics.checkNotNull(context);
        // Only the static database field is used after this; if it is null, checkNotNull throws
        // NullPointerException.
        new DatabaseProvider(context);
        MyRoomDatabase access = DatabaseProvider.database;
        Intrinsics.checkNotNull(access);
        // Replaces any earlier list in the holder with this query's result.
        $list.element=access.versionDao().getNames();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object obj) {
        // Each invoke makes a new instance bound to the given continuation and runs it with Unit
        // straight away.
        return ((SetUpSpinnerTitleCoroutine) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Keeps the same holder and fragment, so every instance writes into the same shared list.
        return (Continuation<Unit>) (Continuation) new SetUpSpinnerTitleCoroutine(this.list, this.fragment, (Continuation) continuation);
    }
}
