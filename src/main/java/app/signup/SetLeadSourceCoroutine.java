/*
 * Suspend block that looks up the lead source matching the sign-up phone input and stores it on
 * the fragment. It builds a DatabaseProvider from the fragment's context, reads the text of the
 * phone field, queries reviewDao().findByName with it and writes the value into the fragment's
 * leadSource. invoke builds a fresh instance through create and runs it to completion with Unit.
 */
package app.signup;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import net.lorvabex.professionals.local.room.MyRoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.databinding.CountryCodeBinding;

import database.DatabaseProvider;

import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBinding;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.SignUpFragment$setLeadSource$2", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class SetLeadSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment both read from (context, binding) and written to (leadSource).
    public final SignUpFragment fragment;

    // Arity 2 matches invoke taking a scope and a continuation.
    public SetLeadSourceCoroutine(SignUpFragment fragment, Continuation<? super SetLeadSourceCoroutine> continuation) {
                super(2, (Continuation) continuation);
                this.fragment = fragment;
            }

    @Override
    public final Object invokeSuspend(Object RESULT) {
        // Rethrows if the value passed in is a failure, before any database work starts.
        ResultKt.throwOnFailure(RESULT);
        SignUpFragment signUpFragment = this.fragment;
        Context context = signUpFragment.getContext();
        Intrinsics.checkNotNull(context);
        // The provider object itself is discarded; only the static DatabaseProvider.database is
        // used below, and it must be non-null.
        new DatabaseProvider(context);
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The binding is cast to CountryCodeBinding; String.valueOf turns null text into the
        // string "null" rather than throwing.
        String str = String.valueOf(((CountryCodeBinding) binding).phoneInput.getText());
        MyRoomDatabase access = DatabaseProvider.database;
        Intrinsics.checkNotNull(access);
        // Assigns the looked-up value straight into the fragment's field, so the caller sees it
        // once this block returns.
        signUpFragment.leadSource = access.reviewDao().findByName(str).getValue();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object obj) {
        // Each call creates a new instance with the given continuation and runs its body with
        // Unit, so no state is carried between calls.
        return ((SetLeadSourceCoroutine) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the fragment; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new SetLeadSourceCoroutine(this.fragment, (Continuation) continuation);
    }
}
