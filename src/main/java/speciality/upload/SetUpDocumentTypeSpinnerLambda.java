package speciality.upload;

import android.content.Context;

import api2.BaseBindingFragment2;

import db.DatabaseProvider;

import java.util.List;

import mc.o_2;

import md.q_2;

import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.models.fields.SpecialityProofType;

import qc.d_2;

import sc.e_2;
import sc.h_2;

import xc.p;

import y3.b_2;

import app.collections.u_2;

/**
 * Reads all speciality proof types from the Room database into resultHolder.
 */
@e_2(c = "net.lorvabex.professionals.ui.fragments.doctor.speciality_proof.UploadSpecialityDocumentFragment$setUpDocumentTypeSpinner$2", f = "UploadSpecialityDocumentFragment.kt", l = {}, m = "invokeSuspend")
public final class SetUpDocumentTypeSpinnerLambda extends h_2 implements p {
    public final u_2<List<SpecialityProofType>> resultHolder;
    public final UploadSpecialityDocumentFragment fragment;

    public SetUpDocumentTypeSpinnerLambda(u_2<List<SpecialityProofType>> resultHolder, UploadSpecialityDocumentFragment fragment, d_2<? super SetUpDocumentTypeSpinnerLambda> completion) {
        super(2, (d_2) completion);
        this.resultHolder = resultHolder;
        this.fragment = fragment;
    }

    @Override
    public final d_2<o_2> a(Object obj, d_2<?> continuation2) {
        // Each call makes a fresh instance that shares the same holder and fragment.
        return (d_2<o_2>) (d_2) new SetUpDocumentTypeSpinnerLambda(this.resultHolder, this.fragment, (d_2) continuation2);
    }

    @Override
    public final Object B(Object result) {
        // Throws again if the previous step failed, before any database work runs.
        q_2.O(result);
        u_2<List<SpecialityProofType>> resultHolder = this.resultHolder;
        BaseBindingFragment2 fragment = this.fragment;
        UploadSpecialityDocumentFragment.FACTORY factory = UploadSpecialityDocumentFragment.FACTORY;
        Context context = fragment.context;
        b_2.j(context);
        // The DatabaseProvider is built only for its side effect; afterwards the shared database
        // is read from its static field.
        new DatabaseProvider(context);
        MyRoomDatabase myRoomDatabase = DatabaseProvider.database;
        b_2.j(myRoomDatabase);
        // The list is passed back through the holder's field instead of as the return value.
        resultHolder.f = myRoomDatabase.specialityProofTypeDao().getAll();
        return o_2.a;
    }

    @Override
    public final Object E(Object obj, Object obj2) {
        d_2 completion = (d_2) obj2;
        SetUpDocumentTypeSpinnerLambda lambda = new SetUpDocumentTypeSpinnerLambda(this.resultHolder, this.fragment, completion);
        o_2 unit = o_2.a;
        // The body runs synchronously here, and the result is always Unit.
        lambda.B(unit);
        return unit;
    }
}
