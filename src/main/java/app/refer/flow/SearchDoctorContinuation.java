/*
 * Decides, for each adjacent pair of doctor list items, whether a section header goes between them
 * and which one. invoke copies the pair into a fresh instance and runs invokeSuspend at once.
 * invokeSuspend reads both items' specialistInSpeciality values and returns a HeaderItem when they
 * differ, or null for no header. While the view model's currentPage is at most 1, it also copies
 * counts from the later item's meta into the view model and sets the view model's isLoading flag,
 * which gates every header. Each call reads and writes these view model fields.
 */
package app.refer.flow;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ext.model.ModelMeta;
import net.lorvabex.professionals.models.ModelDoctor;

import kotlin.coroutines.Continuation;
import coroutines.Continuation2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import listitems.DoctorListItem;

import kotlin.jvm.functions.Function3;


/**
 * Combines the previous and current doctor search states into a section header count.
 */
@DebugMetadata(c = "net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel$searchDoctorWithOutSeparator$1$1", f = "ReferPatientViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchDoctorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The view model supplies the page counter, the header counts and the isLoading flag, and this
    // lambda also updates them.
    public final net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel viewModel;

    public SearchDoctorContinuation(net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel viewModel,
                             Continuation2<? super SearchDoctorContinuation> continuation) {
        // The arity 3 matches Function3: the previous item, the next item and the completion.
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    // The previous item of the pair, set by invoke before invokeSuspend runs; it is null when the
    // pair starts the list.
    public DoctorListItem doctorBefore;
    // The next item of the pair; when it is null, no header is returned.
    public DoctorListItem doctorAfter;

    @Override
    public final Object invokeSuspend(Object obj) {
        DoctorListItem doctorBefore = this.doctorBefore;
        DoctorListItem after = this.doctorAfter;
        // Rethrows if obj carries a failure; invoke always passes Unit, so this check passes.
        ResultKt.throwOnFailure(obj);

        // These stay null unless the item is a DoctorItem with a doctor, so a missing side
        // compares unequal to any number from the other side.
        Integer doctorBeforeSpecialist = null;
        Integer doctorAfterSpecialist = null;
        boolean isLoading;

        DoctorListItem.DoctorItem b = doctorBefore instanceof DoctorListItem.DoctorItem
                ? (DoctorListItem.DoctorItem) doctorBefore : null;
        if (b != null) {
            ModelDoctor modelDoctor = b.doctor;
            if (modelDoctor != null) {
                doctorBeforeSpecialist = new Integer(modelDoctor.specialistInSpeciality);
            }
        }

        DoctorListItem.DoctorItem a = after instanceof DoctorListItem.DoctorItem
                ? (DoctorListItem.DoctorItem) after : null;
        if (a != null) {
            ModelDoctor modelDoctor = a.doctor;
            if (modelDoctor != null) {
                doctorAfterSpecialist = new Integer(modelDoctor.specialistInSpeciality);
            }
        }

        ModelDoctor modelDoctor;
        // Meta counts are read only while currentPage is at most 1, and each pass increments it,
        // so starting from 1 this block runs for one pair only.
        if (this.viewModel.currentPage <= 1) {
            DoctorListItem.DoctorItem c = after instanceof DoctorListItem.DoctorItem
                    ? (DoctorListItem.DoctorItem) after : null;
            if (c != null) {
                modelDoctor = c.doctor;
            } else {
                modelDoctor = null;
            }
            if (modelDoctor != null && modelDoctor.metaInfo != null) {
                ModelMeta modelMetaInfo = c.doctor.metaInfo;
                Intrinsics.checkNotNullExpressionValue(modelMetaInfo, "doc.doctor.metaInfo");
                Integer specialistCount = modelMetaInfo.getSpecialistCount();
                // searchPageIndex gets the meta specialist count, searchPageSize gets the
                // experienced count and searchTotalPages gets the total, each becoming 0 when the
                // meta gives null.
                this.viewModel.searchPageIndex = specialistCount != null ? specialistCount.intValue() : 0;
                Integer experiencedCount = modelMetaInfo.getExperiencedCount();
                this.viewModel.searchPageSize = experiencedCount != null ? experiencedCount.intValue() : 0;
                Integer totalSearchMeta = modelMetaInfo.getTotal();
                this.viewModel.searchTotalPages = totalSearchMeta != null ? totalSearchMeta.intValue() : 0;
                this.viewModel.currentPage++;
                net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel referPatientViewModel = this.viewModel;
                // Headers are enabled only for "grouped" sorting with a specialist count above 0;
                // for example, grouped sorting with a count of 0 sets isLoading to false.
                if (Intrinsics.areEqual(c.doctor.metaInfo.getCurrentSorting(), "grouped") && referPatientViewModel.searchPageIndex > 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                referPatientViewModel.isLoading = isLoading;
            }
        }

        // While isLoading is false, no pair gets a header.
        if (!this.viewModel.isLoading) {
            return null;
        } else if (doctorBefore == null) {
            if (String.valueOf(doctorBeforeSpecialist).length() == 0) {
                return null;
            } else if (doctorAfterSpecialist == null || doctorAfterSpecialist.intValue() != 1) {
                Log.d("ViewModel: ", "Before: Null, after=0");
                net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel referPatientViewModel2 = this.viewModel;
                int i = referPatientViewModel2.searchPageSize;
                Context applicationContext = referPatientViewModel2.application.getApplicationContext();
                if (applicationContext != null) {
                    applicationContext.getString(net.lorvabex.professionals.R.string.experienced);
                }
            } else {
                Log.d("ViewModel: ", "Before: Null, after=1");
                net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel referPatientViewModel3 = this.viewModel;
                int i2 = referPatientViewModel3.searchPageIndex;
                Context applicationContext2 = referPatientViewModel3.application.getApplicationContext();
                if (applicationContext2 != null) {
                    applicationContext2.getString(net.lorvabex.professionals.R.string.specialist);
                }
            }
        }

        // With no item after, no header follows the last row.
        if (after == null) {
            return null;
        }
        Object number;
        // Example: a before value of 1 and an after value of 0 give a header built from
        // searchPageSize with the experienced label, while 1 and 1 return null, so rows of the
        // same kind are not split.
        if (!Intrinsics.areEqual(doctorAfterSpecialist, doctorBeforeSpecialist)) {
            // Any after value other than 1, including null, takes the experienced header.
            if (doctorAfterSpecialist == null || doctorAfterSpecialist.intValue() != 1) {
                Log.d("ViewModel: ", "Before!After, after=0");
                Context applicationContext = this.viewModel.application.getApplicationContext();
                number = new DoctorListItem.HeaderItem(this.viewModel.searchPageSize, String.valueOf(applicationContext != null ? applicationContext.getString(net.lorvabex.professionals.R.string.experienced) : null));
            } else {
                Log.d("ViewModel: ", "Before!After, after=1");
                Context applicationContext = this.viewModel.application.getApplicationContext();
                number = new DoctorListItem.HeaderItem(this.viewModel.searchPageIndex, String.valueOf(applicationContext != null ? applicationContext.getString(net.lorvabex.professionals.R.string.specialist) : null));
            }
        } else {
            return null;
        }
        return number;
    }

    @Override
    public final Object invoke(Object before, Object after, Object completionArg) {
        DoctorListItem doctorBefore = (DoctorListItem) before;
        DoctorListItem doctorAfter = (DoctorListItem) after;
        Continuation2 completion = Continuation2.of((Continuation) completionArg);

        // A new instance per pair keeps the previous pair's fields from leaking into this one.
        SearchDoctorContinuation continuation = new SearchDoctorContinuation(this.viewModel, completion);
        continuation.doctorBefore = doctorBefore;
        continuation.doctorAfter = doctorAfter;
        // Runs the body at once on this thread; there is no suspension point, so the return value
        // is the header or null itself.
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
}
