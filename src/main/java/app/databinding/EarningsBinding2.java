/*
 * Abstract data binding for a payment row that exposes its root and three text views and declares
 * setters for a view model, a position and a payment, which an implementing subclass provides; the
 * viewModel and payment fields hold the values it stores.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.lorvabex.professionals.models.earning.Payment;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

public abstract class EarningsBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView amountText;

    public final TextView dateText;

    public final TextView statusText;

    public EarningsViewModel viewModel;

    public Payment payment;

    public EarningsBinding2(Object component, View view, ConstraintLayout rootLayout, TextView amountText, TextView dateText, TextView statusText) {
        // DEFAULT_FLAGS, which is 0, is the count of observable local fields, so this binding
        // watches no observables of its own.
        super(component, view, DEFAULT_FLAGS);

        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void setViewModel(EarningsViewModel viewModel);

    public abstract void setPosition(Integer position);

    public abstract void setPayment(Payment payment);
}
