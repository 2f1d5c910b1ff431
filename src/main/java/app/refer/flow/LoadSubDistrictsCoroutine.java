/*
 * Reads the sub-districts of the view model's selected district from the local database. When a
 * patient is set, it picks the entry whose value equals the patient's sub-district value. It then
 * copies the list and the choice into the dialog fields and posts the list through
 * subDistrictsLiveData. LoadDistrictsCoroutine starts this after choosing a district, so the
 * result depends on that earlier choice.
 */
package app.refer.flow;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import database.DatabaseProvider;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.fields.SubDistrict;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Loads the sub-districts of the selected district and selects the patient's sub-district.
 */
@DebugMetadata(c = "net.lorvabex.professionals.eprescription.viewmodel.PatientAddViewModel$getSubDistricts$1", f = "PatientAddViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadSubDistrictsCoroutine
		extends SuspendLambda
		implements Function2<Object, Object, Object> {
	// The view model shared with the district loader; this class reads district and writes the
	// sub-district fields.
	public final PatientInfoViewModel viewModel;

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		PatientInfoViewModel viewModel = this.viewModel;
		Application application = viewModel.getApplication();
		Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
		DatabaseProvider dbHelper = new DatabaseProvider(application);
		District selected = viewModel.district;
		// A null selected district passes a null value to the query.
		List<SubDistrict> loaded = dbHelper.getSubDistricts(selected != null ? selected.getValue() : null);
		ArrayList<SubDistrict> subDistricts;
		// Only an ArrayList result is kept; any other List type or null becomes an empty list.
		if (loaded instanceof ArrayList) {
			subDistricts = (ArrayList<SubDistrict>) loaded;
		} else {
			subDistricts = null;
		}
		viewModel.subDistricts = subDistricts == null ? new ArrayList<>() : subDistricts;

		// Unlike the district loader, the search runs even on an empty list. With a patient set,
		// subDistrict is always overwritten, becoming null when nothing matches.
		if (viewModel.patient != null) {
			Iterator<SubDistrict> iterator = viewModel.subDistricts.iterator();
			SubDistrict match = null;
			while (iterator.hasNext()) {
				SubDistrict candidate = iterator.next();
				Integer value = candidate.getValue();
				ModelPatient patient = viewModel.patient;
				SubDistrict patientSubDistrict;
				Integer patientValue;
				if (patient != null && (patientSubDistrict = patient.subDistrict) != null) {
					patientValue = patientSubDistrict.getValue();
				} else {
					patientValue = null;
				}
				// Two null values count as equal, and the first match ends the loop.
				if (Intrinsics.areEqual(value, patientValue)) {
					match = candidate;
					break;
				}
			}

			viewModel.subDistrict = match;
		}

		// The patient-info dialog reads the list and the choice under its own names.
		viewModel.subOptions = viewModel.subDistricts;
		viewModel.selectedSubOption = viewModel.subDistrict;
		viewModel.subDistrictsLiveData.postValue(viewModel.subDistricts);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 is ignored; the body runs at once, because it never suspends.
		LoadSubDistrictsCoroutine coroutine = new LoadSubDistrictsCoroutine(viewModel, (Continuation) p2);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	public LoadSubDistrictsCoroutine(PatientInfoViewModel viewModel, Continuation<? super LoadSubDistrictsCoroutine> completion) {
		super(2, (Continuation) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// create returns a fresh instance bound to the same view model without running it.
		return (Continuation<Unit>) (Continuation) new LoadSubDistrictsCoroutine(viewModel, (Continuation) completion);
	}
}
