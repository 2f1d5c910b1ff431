/*
 * Reads every speciality proof type from the Room database into a shared Ref holder, which the
 * caller reads after this lambda finishes. The body has no suspension point, so it finishes in a
 * single call. invoke builds a fresh copy bound to the given completion and runs the body directly
 * with Unit; create builds the copy that the coroutine machinery uses.
 */
package speciality.upload;

import android.content.Context;

import api2.BaseBindingFragment2;

import database.DatabaseProvider;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.models.fields.SpecialityProofType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor.speciality_proof.UploadSpecialityDocumentFragment$setUpDocumentTypeSpinner$2", f = "UploadSpecialityDocumentFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpDocumentTypeSpinnerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef<List<SpecialityProofType>> resultHolder;
    public final UploadSpecialityDocumentFragment fragment;

    public SetUpDocumentTypeSpinnerLambda(Ref.ObjectRef<List<SpecialityProofType>> resultHolder, UploadSpecialityDocumentFragment fragment, Continuation<? super SetUpDocumentTypeSpinnerLambda> completion) {
        super(2, (Continuation) completion);
        this.resultHolder = resultHolder;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The first argument is ignored because the lambda captures nothing beyond the holder and
        // the fragment.
        return (Continuation<Unit>) (Continuation) new SetUpDocumentTypeSpinnerLambda(this.resultHolder, this.fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        Ref.ObjectRef<List<SpecialityProofType>> resultHolder = this.resultHolder;
        BaseBindingFragment2 fragment = this.fragment;
        UploadSpecialityDocumentFragment.Companion factory = UploadSpecialityDocumentFragment.Companion;
        Context context = fragment.context;
        Intrinsics.checkNotNull(context);
        // The new instance is discarded; the database is then read from the static field, which
        // must be set by this point or checkNotNull throws.
        new DatabaseProvider(context);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        Intrinsics.checkNotNull(myRoomDatabase);
        // The DAO query runs synchronously on whatever thread runs this lambda, and Room by
        // default throws if that is the main thread.
        resultHolder.element = myRoomDatabase.specialityProofTypeDao().getAll();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        SetUpDocumentTypeSpinnerLambda lambda = new SetUpDocumentTypeSpinnerLambda(this.resultHolder, this.fragment, completion);
        Unit unit = Unit.INSTANCE;
        // Because the body never suspends, the result can be returned as Unit straight after it
        // runs.
        lambda.invokeSuspend(unit);
        return unit;
    }
}
