/*
 * Abstract data binding for an item with a title and a subtitle text. It holds the item, its
 * position and the EarningsViewModel as public fields, and subclasses implement the three setters.
 * Passing 0 to ViewDataBinding reserves no observable slots, so this level tracks no observable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calendar.MonthYearItem;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

public abstract class EarningsSummaryBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public EarningsViewModel viewModel;
    public MonthYearItem item;
    public Integer position;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public EarningsSummaryBindingBase(Object obj, View view, TextView titleView, TextView subtitleView) {
        super(obj, view, 0);
        this.tvTitle = titleView;
        this.tvSubtitle = subtitleView;
    }

    public abstract void setItem(MonthYearItem monthYearItem);

    public abstract void setPosition(Integer num);

    public abstract void setViewModel(EarningsViewModel earningsViewModel);
}
