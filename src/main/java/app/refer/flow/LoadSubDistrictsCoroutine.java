package app.refer.flow;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import continuation.Continuation2;

import database.DatabaseProvider;

import functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lang.Unit;

import locations.PatientSubDistrict;

import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.fields.SubDistrict;

import results.MapUtils;

import suspend.DebugMetadata;
import suspend.SuspendLambda;

/**
 * Loads the sub-districts of the selected district and selects the patient's sub-district.
 */
@DebugMetadata(c = "net.lorvabex.professionals.eprescription.viewmodel.PatientAddViewModel$getSubDistricts$1", f = "PatientAddViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadSubDistrictsCoroutine
		extends SuspendLambda
		implements Function2 {
	public final PatientInfoViewModel viewModel;

	@Override
	public final Object invokeSuspend(Object result) {
		MapUtils.throwOnFailure(result);
		PatientInfoViewModel viewModel = this.viewModel;
		Application application = viewModel.getApplication();
		Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
		DatabaseProvider dbHelper = new DatabaseProvider(application);
		District selected = viewModel.district;
		// With no selected district, null is passed on as the district value.
		List<SubDistrict> loaded = dbHelper.getSubDistricts(selected != null ? selected.getValue() : null);
		ArrayList<SubDistrict> subDistricts;
		// Only an ArrayList result is kept. Any other list type, or null, becomes an empty list,
		// so subDistricts is never null.
		if (loaded instanceof ArrayList) {
			subDistricts = (ArrayList<SubDistrict>) loaded;
		} else {
			subDistricts = null;
		}
		viewModel.subDistricts = subDistricts == null ? new ArrayList<>() : subDistricts;

		// Unlike the district step, the search runs whenever a patient exists, even on an empty
		// list. In that case subDistrict is reset to null and any earlier selection is cleared.
		if (viewModel.patient != null) {
			Iterator<SubDistrict> iterator = viewModel.subDistricts.iterator();
			SubDistrict match = null;
			while (iterator.hasNext()) {
				SubDistrict candidate = iterator.next();
				Integer value = candidate.getValue();
				ModelPatient patient = viewModel.patient;
				PatientSubDistrict patientSubDistrict;
				Integer patientValue;
				if (patient != null && (patientSubDistrict = patient.subDistrict) != null) {
					patientValue = patientSubDistrict.getValue();
				} else {
					patientValue = null;
				}
				// The first sub-district whose value equals the patient's is taken, and later
				// duplicates are ignored.
				if (Intrinsics.areEqual(value, patientValue)) {
					match = candidate;
					break;
				}
			}

			viewModel.subDistrict = match;
		}

		viewModel.subDistrictsLiveData.k(viewModel.subDistricts);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The body never suspends, so invoke runs it to the end on a fresh instance and returns
		// Unit.
		LoadSubDistrictsCoroutine coroutine = new LoadSubDistrictsCoroutine(viewModel, (Continuation2) p2);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	public LoadSubDistrictsCoroutine(PatientInfoViewModel viewModel, Continuation2<? super LoadSubDistrictsCoroutine> completion) {
		this.viewModel = viewModel;
		super(2, (Continuation2) completion);
	}

	@Override
	public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
		return (Continuation2<Unit>) (Continuation2) new LoadSubDistrictsCoroutine(viewModel, (Continuation2) completion);
	}
}
