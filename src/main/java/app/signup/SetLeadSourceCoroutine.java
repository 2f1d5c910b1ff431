package app.signup;

import android.content.Context;

import utils.MapUtils;

import core.Unit;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import eventloop.CoroutineScope;

import continuations.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import app.databinding.CountryCodeBinding;

import database.DatabaseProvider;

import functions.Function2;

import viewbinding.ViewBinding;

import checks.Preconditions2;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.SignUpFragment$setLeadSource$2", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class SetLeadSourceCoroutine extends SuspendLambda implements Function2 {
    public final SignUpFragment fragment;

    public SetLeadSourceCoroutine(SignUpFragment fragment, Continuation2<? super SetLeadSourceCoroutine> continuation) {
                super(2, (Continuation2) continuation);
                this.fragment = fragment;
            }

    @Override
    public final Object invokeSuspend(Object RESULT) {
        MapUtils.throwOnFailure(RESULT);
        SignUpFragment signUpFragment = this.fragment;
        Context context = signUpFragment.context;
        Preconditions2.checkNotNull(context);
        new DatabaseProvider(context);
        ViewBinding binding = this.fragment.binding;
        Preconditions2.checkNotNull(binding);
        String str = String.valueOf(((CountryCodeBinding) binding).phoneInput.getText());
        MyRoomDatabase access = DatabaseProvider.database;
        Preconditions2.checkNotNull(access);
        signUpFragment.leadSource = access.reviewDao().findLeadSource(str).getValue();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object obj) {
        return ((SetLeadSourceCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetLeadSourceCoroutine(this.fragment, (Continuation2) continuation);
    }
}
