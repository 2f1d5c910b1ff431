package app.signup;

import android.content.Context;

import java.util.List;

import api2.BaseFragmentNewViewBinding;

import utils.MapUtils;

import core.Unit;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import eventloop.CoroutineScope;

import continuations.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import database.DatabaseProvider;

import functions.Function2;

import app.collections.ListHolder;

import checks.Preconditions2;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.SignUpFragment$setupDoctorType$2", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupDoctorTypeCoroutine extends SuspendLambda implements Function2 {
    public final SignUpFragment fragment;
    public final ListHolder<List<String>> list;

    public SetupDoctorTypeCoroutine(ListHolder<List<String>> listHolder, SignUpFragment signUpFragment, Continuation2<? super SetupDoctorTypeCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.list = listHolder;
        this.fragment = signUpFragment;
    }

    @Override
    public final Object invokeSuspend(Object RESULT) {
        MapUtils.throwOnFailure(RESULT);
        ListHolder<List<String>> $list = this.list;
        BaseFragmentNewViewBinding $fragment = this.fragment;
        Context context = ($fragment).context;
        Preconditions2.checkNotNull(context);
        new DatabaseProvider(context);
        MyRoomDatabase access = DatabaseProvider.database;
        Preconditions2.checkNotNull(access);
        $list.value=access.scheduleDao().getDoctorTypes();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object obj) {
        return ((SetupDoctorTypeCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetupDoctorTypeCoroutine(this.list, this.fragment, (Continuation2) continuation);
    }
}
