/*
 * A suspend lambda of two arguments that first copies the view model's selected option into its
 * district, then runs a new LoadSubDistrictsCoroutine for that view model and returns its result.
 * create binds a fresh copy to the given continuation, and invoke creates one and starts it with
 * Unit.
 */
package app.refer.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The patient-info dialog's name for LoadSubDistrictsCoroutine: takes the district the dialog
 * picked (selectedOption) and loads its sub-districts.
 */
public final class SubOptionsLoader
		extends SuspendLambda
		implements Function2<Object, Object, Object> {
	public final PatientInfoViewModel viewModel;

	public SubOptionsLoader(PatientInfoViewModel viewModel, Continuation<?> completion) {
		super(2, (Continuation) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// The pick is copied before the sub-district loader is built, so district already holds it
		// when that loader runs.
		viewModel.district = viewModel.selectedOption;
		// The inner loader has no completion of its own and is made anew on each call.
		return new LoadSubDistrictsCoroutine(viewModel, null).invokeSuspend(result);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((SubOptionsLoader) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new SubOptionsLoader(viewModel, completion);
	}
}
