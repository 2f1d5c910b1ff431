/*
 * Runs as a coroutine body. It reads the current text of the lead-source spinner on the
 * authentication form and looks up a row of that name through the Room database's reviewDao.
 * create() makes a new instance bound to the same fragment for each coroutine start. invoke()
 * builds one and runs invokeSuspend at once with Unit, and the body completes without suspending.
 */
package app.auth;

import android.content.Context;
import app.databinding.FragmentAuthenticationBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;
import kotlin.jvm.functions.Function2;
import net.lorvabex.professionals.customs.MaterialSpinner;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment$setLeadSourceVal$2", f = "AuthenticationFragment.kt", l = {}, m = "invokeSuspend")
public final class LeadSourceSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthenticationFragment fragment;

    public LeadSourceSaver(AuthenticationFragment authenticationFragment, Continuation<? super LeadSourceSaver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = authenticationFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LeadSourceSaver(this.fragment, (Continuation) continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument, the coroutine receiver, is ignored, and Unit is returned whatever
        // the body does.
        LeadSourceSaver saver = new LeadSourceSaver(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this coroutine was resumed with is a failed Result, before any
        // database work starts.
        ResultKt.throwOnFailure(obj);
        AuthenticationFragment authenticationFragment = this.fragment;
        // Uses the fragment's context field; checkNotNull throws if the fragment currently has
        // none.
        Context context = authenticationFragment.context;
        Intrinsics.checkNotNull(context);
        // The provider is constructed with the context before the static DatabaseProvider.database
        // field is read below. checkNotNull on that field throws if it is still null.
        new DatabaseProvider(context);
        FragmentAuthenticationBinding viewBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        // The spinner text is turned into a String with String.valueOf, and that string is the
        // name passed to findByName.
        String valueOf = String.valueOf(viewBinding.authUsingPhoneOnly.spinnerLeadSource.spinner.getText());
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(myRoomDatabase);
        myRoomDatabase.reviewDao().findByName(valueOf);
        return Unit.INSTANCE;
    }
}
