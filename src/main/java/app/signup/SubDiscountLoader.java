/*
 * Looks up a value for the picked id in the local database and stores it in the fragment's
 * subDistrictId. Each loader made through the public constructor takes a new number from a shared
 * counter, and copies made by create and invoke keep that number. Only the lookup for the most
 * recent pick may write its result; older ones that finish late return without touching the
 * fragment.
 */
package app.signup;

import android.content.Context;
import android.util.Log;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import database.DatabaseProvider;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;
/**
 * Looks up the sub discount for the selected item and stores it on the fragment.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.login.SignUpFragment$initListeners$11$onItemClicked$1", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class SubDiscountLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	
	public final SignUpFragment fragment;
	public final String planId;
	// Shared by all loaders: picks for A then B get numbers 1 and 2.
	private static final AtomicInteger LATEST_PICK = new AtomicInteger();
	private final int pick;
	
	public SubDiscountLoader(SignUpFragment fragment, String planId, Continuation<? super SubDiscountLoader> continuation) {
		this(fragment, planId, continuation, LATEST_PICK.incrementAndGet());
	}

	private SubDiscountLoader(SignUpFragment fragment, String planId, Continuation<?> continuation, int pick) {
		super(2, (Continuation) continuation);
		this.fragment = fragment;
		this.planId = planId;
		this.pick = pick;
	}
	
	@Override
	public final Object invokeSuspend(Object $result) {
		ResultKt.throwOnFailure($result);
		SignUpFragment fragment = this.fragment;
		Context context = fragment.context;
		// A null context fails here with NullPointerException before any database access.
		Intrinsics.checkNotNull(context);
		DatabaseProvider provider = new DatabaseProvider(context);
		// A null value from the query becomes a discount of 0, so subDiscount is never left unset
		// after the latest pick's lookup runs.
		Integer value = provider.findSubDistrict(String.valueOf(planId)).getValue();
		// Example: if A's query finishes after B was picked, 1 != 2, so A's value is dropped and
		// only B's reaches subDistrictId.
		synchronized (LATEST_PICK) {
			if (pick != LATEST_PICK.get()) {
				return Unit.INSTANCE;
			}
			fragment.subDistrictId = (value == null) ? 0 : value;
		}
		StringBuilder builder = new StringBuilder();
		// The field is read after the lock is released, so the log may show a value written by a
		// later pick.
		Log.d(this.fragment.getLogTag(), builder.append("initListeners subDis: ").append(this.fragment.subDistrictId).toString());
		return Unit.INSTANCE;
	}
	
	@Override
	public final Object invoke(Object p1, Object continuation) {
		CoroutineScope scope = (CoroutineScope)p1;
		Continuation cont = (Continuation)continuation;
		// The copy keeps this pick and runs its body at once with Unit, so Unit is returned
		// whatever the outcome.
		SubDiscountLoader loader = new SubDiscountLoader(fragment, planId, cont, pick);
		Unit unit = Unit.INSTANCE;
		loader.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		// The private constructor is used so no new number is drawn; drawing one would make each
		// copy look like a newer pick.
		return (Continuation<Unit>) (Continuation) new SubDiscountLoader(this.fragment, this.planId, (Continuation) continuation, this.pick);
	}
}
