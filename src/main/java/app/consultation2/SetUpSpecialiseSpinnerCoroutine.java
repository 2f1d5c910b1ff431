/*
 * Coroutine body that fills ProfessionalQualificationFragment.expertiseNames from the Room
 * database's languageDao().getNames(). It constructs a DatabaseProvider from the fragment's
 * context, drops it, and then relies on the static DatabaseProvider.database having been set. It
 * throws if either the context or the database is null. create copies the coroutine for a new
 * continuation, and invoke runs a fresh copy straight through and returns Unit.
 */
package app.consultation2;


import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;
import kotlin.jvm.functions.Function2;
import net.lorvabex.professionals.local.room.MyRoomDatabase;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ProfessionalQualificationFragment$setUpSpecialiseSpinner$2", f = "ProfessionalQualificationFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpSpecialiseSpinnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfessionalQualificationFragment fragment;

    public SetUpSpecialiseSpinnerCoroutine(ProfessionalQualificationFragment fragment, Continuation<? super SetUpSpecialiseSpinnerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetUpSpecialiseSpinnerCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        SetUpSpecialiseSpinnerCoroutine specialiseSpinnerCoroutine = new SetUpSpecialiseSpinnerCoroutine(fragment, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        specialiseSpinnerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure( obj );
        ProfessionalQualificationFragment professionalQualificationFragment = fragment;
        ProfessionalQualificationFragment.Companion companion=ProfessionalQualificationFragment.Companion;
        // Reads the fragment's context field rather than calling getContext(), so that field must
        // already hold a context when this runs.
        Context context = professionalQualificationFragment.context;
        Intrinsics.checkNotNull(context);
        new DatabaseProvider(context);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(myRoomDatabase);

         // The cast needs getNames() to return an actual ArrayList instance, or a
         // ClassCastException is thrown. The field is reassigned as a whole, not filled in place.
         professionalQualificationFragment.expertiseNames = (ArrayList) myRoomDatabase.languageDao().getNames();

        return Unit.INSTANCE;
    }
}
