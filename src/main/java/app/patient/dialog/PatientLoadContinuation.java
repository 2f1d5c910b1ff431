/*
 * Loads the saved profiles and addresses for DialogAddNewPatient from the Room database as a
 * coroutine body. invoke builds a fresh instance with the given completion and runs invokeSuspend
 * at once. invokeSuspend reads both tables through DatabaseProvider and stores the lists on the
 * dialog. It returns Unit and never suspends.
 */
package app.patient.dialog;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import units.Unit;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import storage.DatabaseProvider;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "net.lorvabex.professionals.eprescription.fragments.DialogAddNewPatient$setGenderAndRelation$2", f = "DialogAddNewPatient.kt", l = {}, m = "invokeSuspend")
public final class PatientLoadContinuation extends SuspendLambda implements Function2 {
    public final DialogAddNewPatient fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resumed result is rethrown before any database work starts.
        ResultKt.throwOnFailure(result);
        DialogAddNewPatient dialog = this.fragment;
        int flag = DialogAddNewPatient.flag;
        Context context = dialog.context;
        // A null dialog context throws NullPointerException here, before any query runs.
        Intrinsics.checkNotNull(context);
        // The new provider object is discarded; the code then reads the static
        // DatabaseProvider.database and requires it to be non-null.
        new DatabaseProvider(context);
        MyRoomDatabase database = DatabaseProvider.database;
        Intrinsics.checkNotNull(database);
        // The list from getAll is cast to ArrayList, and any other List type would throw
        // ClassCastException.
        dialog.profiles = (ArrayList) database.profileDao().getAll();
        DialogAddNewPatient dialog1 = this.fragment;
        Context context1 = dialog1.context;
        Intrinsics.checkNotNull(context1);
        new DatabaseProvider(context1);
        MyRoomDatabase database1 = DatabaseProvider.database;
        Intrinsics.checkNotNull(database1);
        // Addresses are read only after profiles succeed, so a profile failure leaves addresses
        // unchanged.
        dialog1.addresses = (ArrayList) database1.addressDao().getAll();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        // The scope argument is not used; each call runs on a new instance bound to the same
        // dialog.
        PatientLoadContinuation create = new PatientLoadContinuation(this.fragment, completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public PatientLoadContinuation(DialogAddNewPatient dialog, Continuation<? super PatientLoadContinuation> completion) {
        super(2, (Continuation) completion);
        this.fragment = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the dialog and the completion carry over.
        return (Continuation<Unit>) new PatientLoadContinuation(this.fragment, (Continuation) completion);
    }
}
