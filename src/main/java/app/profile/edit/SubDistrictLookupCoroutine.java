/*
 * Resolves a picked sub-district name to its id in the background, stores it in subDistrictId, and
 * discards stale results. Each instance built by the public constructor takes a new pick number
 * from LATEST_PICK, and only the lookup whose number is still the latest may write. Copies made by
 * create and invoke keep the original number.
 */
package app.profile.edit;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.concurrent.atomic.AtomicInteger;
/** Looks up the id of the picked sub-district and stores it in the fragment. */
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.more.EditPersonalInfoFragment$initListeners$4$onItemClicked$1", f = "EditPersonalInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class SubDistrictLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditPersonalInfoFragment fragment;
    public final String s;
    // Counter shared by all lookups; its current value identifies the most recent pick.
    private static final AtomicInteger LATEST_PICK = new AtomicInteger();
    // Pick number of this lookup. For example, after picks 5 then 6, a late-finishing lookup 5
    // sees 6 and leaves subDistrictId alone.
    private final int pick;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EditPersonalInfoFragment editPersonalInfoFragment = this.fragment;
        Context context = editPersonalInfoFragment.context;
        Intrinsics.checkNotNull(context);
        // String.valueOf turns a null s into "null", so the query always receives a string.
        Integer value = new DatabaseProvider(context).findSubDistrict(String.valueOf(s)).getValue();
        // No match stores 0 rather than null, so the id is always set after the latest pick's lookup.
        synchronized (LATEST_PICK) {
            // The compare and the store run under the LATEST_PICK lock, so two finishing lookups
            // cannot interleave their writes.
            if (pick != LATEST_PICK.get()) {
                return Unit.INSTANCE;
            }
            editPersonalInfoFragment.subDistrictId = value == null ? new Integer(0) : value;
        }
        Log.d(this.fragment.TAG, new StringBuilder("initListeners subDis: ").append(this.fragment.subDistrictId).toString());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SubDistrictLookupCoroutine coroutine = new SubDistrictLookupCoroutine(fragment, s, continuation, pick);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SubDistrictLookupCoroutine(EditPersonalInfoFragment fragment, String str, Continuation<? super SubDistrictLookupCoroutine> continuation) {
        // Only this constructor advances the counter, so each lookup created by a listener becomes
        // the latest pick.
        this(fragment, str, continuation, LATEST_PICK.incrementAndGet());
    }

    private SubDistrictLookupCoroutine(EditPersonalInfoFragment fragment, String str, Continuation<?> continuation, int pick) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.s = str;
        this.pick = pick;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubDistrictLookupCoroutine(fragment, s, (Continuation) continuation, pick);
    }
}
