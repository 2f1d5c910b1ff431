/*
 * Fills the PatientInfoViewModel's district list from the local database. It picks the entry whose
 * value equals the patient's district value, then starts LoadSubDistrictsCoroutine for that choice
 * on a new IO scope. Last, it copies the list and the choice into the dialog fields and posts the
 * list with postValue, which can be called off the main thread. invoke builds a fresh instance and
 * runs invokeSuspend at once, because the body has no suspension points.
 */
package app.refer.flow;

import android.app.Application;

import app.filters.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import database.DatabaseProvider;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.fields.District;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Loads the districts, selects the patient's district and then loads its sub-districts.
 */
@DebugMetadata(c = "net.lorvabex.professionals.eprescription.viewmodel.PatientAddViewModel$getDistricts$1", f = "PatientAddViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadDistrictsCoroutine
		extends SuspendLambda
		implements Function2<Object, Object, Object> {
	// The view model that is read and written; every instance built by invoke or create shares it.
	public final PatientInfoViewModel viewModel;

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		PatientInfoViewModel viewModel = this.viewModel;
		Application application = viewModel.getApplication();
		Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
		List<District> loaded = new DatabaseProvider(application).getDistricts();
		ArrayList<District> districts;
		// Only an ArrayList result is kept; a null result or any other List type becomes an empty
		// list, so districts is never null afterwards.
		if (loaded instanceof ArrayList) {
			districts = (ArrayList<District>) loaded;
		} else {
			districts = null;
		}
		viewModel.districts = districts == null ? new ArrayList<>() : districts;

		ModelPatient patient = viewModel.patient;
		// The search runs only when there is a patient, the list is non-empty and the patient has
		// a district. Otherwise district keeps its earlier value and no sub-district load starts.
		if (patient != null && !viewModel.districts.isEmpty() && patient.district != null) {
			Iterator<District> iterator = viewModel.districts.iterator();
			District match = null;
			while (iterator.hasNext()) {
				District candidate = iterator.next();
				Integer value = candidate.getValue();
				ModelPatient current = viewModel.patient;
				District patientDistrict;
				Integer patientValue;
				if (current != null && (patientDistrict = current.district) != null) {
					patientValue = patientDistrict.getValue();
				} else {
					patientValue = null;
				}
				// areEqual treats two null values as equal, so a candidate with no value matches a
				// patient district with no value. The first match wins.
				if (Intrinsics.areEqual(value, patientValue)) {
					match = candidate;
					break;
				}
			}

			// With no match, district becomes null, and the sub-district load below still runs and
			// asks for a null district.
			viewModel.district = match;
			// The sub-district load runs on its own scope and may finish after this method has
			// posted the districts.
			CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new LoadSubDistrictsCoroutine(viewModel, null), 3);
		}

		// The patient-info dialog reads the list and the choice under its own names.
		viewModel.options = viewModel.districts;
		viewModel.selectedOption = viewModel.district;
		viewModel.districtsLiveData.postValue(viewModel.districts);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 is ignored; p2 is the continuation for the new instance.
		LoadDistrictsCoroutine coroutine = new LoadDistrictsCoroutine(viewModel, (Continuation) p2);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	public LoadDistrictsCoroutine(PatientInfoViewModel viewModel, Continuation<? super LoadDistrictsCoroutine> completion) {
		super(2, (Continuation) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// create returns a fresh instance bound to the same view model and does not run it.
		return (Continuation<Unit>) (Continuation) new LoadDistrictsCoroutine(viewModel, (Continuation) completion);
	}
}
