package galteren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * State machine for the suspend getPaymentValue; label and result carry progress across
 * suspension.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.activities.DashboardActivity", f = "DashboardActivity.kt", l = {517}, m = "getPaymentValue")
public final class PaymentValueContinuation extends ContinuationImpl {
    public final DashboardActivity activity;
    public Ref.ObjectRef valueRef;
    public int label;
    public Object result;

    public PaymentValueContinuation(DashboardActivity dashboardActivity, Continuation<? super PaymentValueContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so getPaymentValue reuses this continuation
        // instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return DashboardActivity.getPaymentValue(this.activity, this);
    }
}
