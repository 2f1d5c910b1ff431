/*
 * Reads the user object from a profile response and runs LegalVersionCheck on it as one coroutine
 * step. invoke builds a fresh copy through create and starts it with Unit, and invokeSuspend is a
 * two-state machine driven by label. A response without a user object ends the coroutine at once,
 * without the check.
 */
package galteren;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Coroutine body for the profile response (UserProfileCallback): the user's agreed legal versions
 * are checked against the stored ones (LegalVersionCheck).
 */
public final class ProfileResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;
    public final JSONObject response;
    /**
     * Holds 0 before the first run and 1 once LegalVersionCheck has been started, and picks the
     * switch branch on each resume.
     */
    public int label;

    public ProfileResponseCoroutine(DashboardActivity activity, JSONObject response, Continuation<? super ProfileResponseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The copy that create makes starts at label 0, so each invoke runs from the start without
        // advancing this instance.
        return ((ProfileResponseCoroutine) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProfileResponseCoroutine(this.activity, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                JSONObject user;
                try {
                    user = this.response.getJSONObject("user");
                } catch (JSONException e) {
                    // A profile without a user object has no legal versions to check.
                    return Unit.INSTANCE;
                }
                // The label is set before the call, so if run suspends, the resume that arrives
                // through this continuation lands in case 1.
                this.label = 1;
                Object done = new LegalVersionCheck(this.activity, user).run(this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Case 1 only rethrows a failure the check resumed with; otherwise the work is
                // already done.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
