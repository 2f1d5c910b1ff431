/*
 * A suspend lambda of two arguments that runs no code of its own. create binds a fresh copy to the
 * given continuation, invoke creates one and starts it with Unit, and invokeSuspend hands the
 * resume value to a new LoadDistrictsCoroutine for the same view model and returns whatever that
 * one returns.
 */
package app.refer.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The patient-info dialog's name for LoadDistrictsCoroutine: loads the districts, selects the
 * patient's one and then loads its sub-districts.
 */
public final class LoadPatientInfoCoroutine
		extends SuspendLambda
		implements Function2<Object, Object, Object> {
	public final PatientInfoViewModel viewModel;

	public LoadPatientInfoCoroutine(PatientInfoViewModel viewModel, Continuation<?> completion) {
		// Arity 2 matches the Function2 this object implements.
		super(2, (Continuation) completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A new inner loader is built on each call, with no completion of its own.
		return new LoadDistrictsCoroutine(viewModel, null).invokeSuspend(result);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((LoadPatientInfoCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new LoadPatientInfoCoroutine(viewModel, completion);
	}
}
