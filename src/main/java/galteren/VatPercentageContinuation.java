package galteren;

import database.DatabaseProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import net.lorvabex.professionals.models.fields.Payment;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Coroutine body that reads the VAT percentage from the local database into a shared reference.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.activities.DashboardActivity$getPaymentValue$2", f = "DashboardActivity.kt", l = {}, m = "invokeSuspend")
public final class VatPercentageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef<String> result;
    public final DashboardActivity activity;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new VatPercentageContinuation(this.result, this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public VatPercentageContinuation(Ref.ObjectRef<String> valueRef, DashboardActivity dashboardActivity, Continuation<? super VatPercentageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.result = valueRef;
        this.activity = dashboardActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VatPercentageContinuation(this.result, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        ResultKt.throwOnFailure(obj);
        Ref.ObjectRef<String> objectRef = this.result;
        DatabaseProvider databaseProvider = new DatabaseProvider(this.activity);
        Payment payment = databaseProvider.getPayment("vat_percentage");
        // A missing row or a null value both become an empty string, so callers never get null.
        if (payment == null || (str = payment.getValue()) == null) {
            str = "";
        }
        // The value reaches the caller only through this reference; the return value carries no
        // data.
        objectRef.element = str;
        return Unit.INSTANCE;
    }
}
