/*
 * Declares the binding for one entry of the days-and-months list, holding its title and subtitle
 * texts plus the view model, item data and count that the concrete subclass's setters store and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.MonthYearItem;
import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;

public abstract class EarningDetailsItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final TextView titleText;
    public final TextView subtitleText;
    public EarningDetailsViewModel viewModel;
    public MonthYearItem dataState;
    public Integer count;
    public EarningDetailsItemBinding(Object component, View view, TextView titleText, TextView subtitleText)
    {
        // DEFAULT_FLAG is 0, so this binding reserves no observable-field slots.
        super(component, view, DEFAULT_FLAG);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setDataState(MonthYearItem data);

    public abstract void setCount(Integer data);

    public abstract void setViewModel(EarningDetailsViewModel viewModel);

    static
    {
        DEFAULT_FLAG = 0;
    }

    public static EarningDetailsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_days_month with no DataBindingComponent; attachToRoot decides whether the
        // view is added to root right away.
        return ViewDataBinding.<EarningDetailsItemBinding>inflateInternal(inflater, net.lorvabex.professionals.R.layout.item_days_month, root, attachToRoot, null);
    }
}
