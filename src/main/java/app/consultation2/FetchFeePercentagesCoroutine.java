/*
 * Reads the platform charge percentage and the VAT percentage from the local database for
 * ConsultationFragment. It writes each value, as a string, into a Ref.ObjectRef holder shared with
 * the caller, which reads the holders once this block returns. No step suspends, so invokeSuspend
 * does all the work in one pass and returns Unit. invoke builds a fresh instance and runs it at
 * once, and create returns a fresh instance bound to the same two holders and fragment.
 */
package app.consultation2;

import android.content.Context;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import net.lorvabex.professionals.models.fields.Payment;

import kotlin.ResultKt;
import kotlin.Unit;
import database.DatabaseProvider;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor_registration.ConsultationFragment$getVatPercent$2", f = "ConsultationFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchFeePercentagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef<String> platformCharge;
    public final ConsultationFragment fragment;
    public final Ref.ObjectRef<String> vatPercentage;
    // The constructor order is platform charge holder, fragment, VAT holder, and 2 is the argument
    // count passed to SuspendLambda.
    public FetchFeePercentagesCoroutine(Ref.ObjectRef<String> weakHolderTwo, ConsultationFragment weakFragment, Ref.ObjectRef<String> weakHolderOne, Continuation<? super FetchFeePercentagesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.platformCharge = weakHolderTwo;
        this.fragment = weakFragment;
        this.vatPercentage = weakHolderOne;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any database read, so neither holder is written.
        ResultKt.throwOnFailure(result);
        Ref.ObjectRef<String> listHolder = this.platformCharge;
        Context context = this.fragment.getFragmentContext();
        // A fragment with no context throws NullPointerException here, and neither holder is
        // written.
        Intrinsics.checkNotNull(context);
        Payment payment = new DatabaseProvider(context).getPayment("platform_charge_percentage");
        // String.valueOf on a null reference gives the text "null", so a missing setting stores
        // "null" rather than a null element.
        listHolder.element = String.valueOf(payment != null ? payment.getValue() : null);
        Ref.ObjectRef<String> listHolder2 = this.vatPercentage;
        Context context2 = this.fragment.getFragmentContext();
        Intrinsics.checkNotNull(context2);
        // Each lookup opens its own DatabaseProvider, and a missing VAT row also becomes "null".
        Payment payment2 = new DatabaseProvider(context2).getPayment("vat_percentage");
        listHolder2.element = String.valueOf(payment2 != null ? payment2.getValue() : null);
        return Unit.INSTANCE;
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        FetchFeePercentagesCoroutine coroutine = new FetchFeePercentagesCoroutine(this.platformCharge, this.fragment, this.vatPercentage, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchFeePercentagesCoroutine(this.platformCharge, this.fragment, this.vatPercentage, (Continuation) continuation);
    }
}
