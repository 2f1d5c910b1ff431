package app.auth;

import android.content.Context;
import app.databinding.AuthBinding;
import checks.Preconditions2;
import continuation.Continuation2;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import database.DatabaseProvider;
import functions.Function2;
import net.lorvabex.professionals.customs.MaterialSpinner;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import runtime.Unit;
import utils.MapUtils;
import views.ViewBinding;

/**
 * Coroutine body that reads the selected lead source from the spinner and looks it up in Room.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment$setLeadSourceVal$2", f = "AuthenticationFragment.kt", l = {}, m = "invokeSuspend")
public final class LeadSourceSaver extends SuspendLambda implements Function2 {
    public final AuthenticationFragment fragment;

    public LeadSourceSaver(AuthenticationFragment authenticationFragment, Continuation2<? super LeadSourceSaver> continuation) {
        super(2, (Continuation2) continuation);
        this.fragment = authenticationFragment;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new LeadSourceSaver(this.fragment, (Continuation2) continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 continuation = (Continuation2) obj2;
        LeadSourceSaver saver = new LeadSourceSaver(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MapUtils.throwOnFailure(obj);
        AuthenticationFragment authenticationFragment = this.fragment;
        Context context = authenticationFragment.context;
        Preconditions2.checkNotNull(context);
        // Constructed only to make sure the static DatabaseProvider.database is initialised before
        // it is read below.
        new DatabaseProvider(context);
        ViewBinding viewBinding = this.fragment.binding;
        Preconditions2.checkNotNull(viewBinding);
        // String.valueOf turns a null spinner text into the string "null" instead of throwing.
        String valueOf = String.valueOf(((MaterialSpinner) ((AuthBinding) viewBinding).leadSourceForm.leadSourceSpinner).getText());
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Preconditions2.checkNotNull(myRoomDatabase);
        // The lookup result is read but not kept, so this call changes no state in the fragment.
        myRoomDatabase.leadSourceDao().findBySource(valueOf).getValue();
        return Unit.INSTANCE;
    }
}
