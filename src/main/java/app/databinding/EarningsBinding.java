/*
 * Abstract data binding for the earnings screen that holds a toolbar, two lists, two included
 * bindings, six text views and the viewModel variable. Every view is stored under two field names,
 * and a subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

public abstract class EarningsBinding extends ViewDataBinding {

    public final RecyclerView detailsList;

    public final LoadingStateBindingBase headerInclude;

    public final QueueStatusBinding summaryInclude;

    public final RecyclerView earningsList;

    public final MaterialToolbar toolbar;

    public final TextView averageText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView paidText;

    public final TextView pendingText;

    public final TextView totalEarningsText;

    /**
     * Set only through a subclass's setViewModel; nothing in this base class reads it.
     */
    public EarningsViewModel viewModel;

    /*
     * The same views and included bindings under the names the generated EarningsFragmentBinding
     * uses (layout fragment_earnings).
     */
    public final LoadingStateBindingBase includeLoadingState;

    public final QueueStatusBinding includeGenericMessage;

    public final RecyclerView rvMonths;

    public final RecyclerView rvPayments;

    public final TextView tvEarnedIn;

    public final TextView tvEarnedThisMonth;

    public final TextView tvLastMonthEarned;

    public final TextView tvPeriodLabel;

    public final TextView tvTotalEarned;

    public final TextView tvVisits;

    /**
     * Passes 7 as ViewDataBinding's local field count. The parameter order differs from the field
     * order, so callers must follow this signature: header include, summary include, months list,
     * payments list, toolbar, then the six texts.
     */
    public EarningsBinding(Object _bindingComponent, View _root, LoadingStateBindingBase headerInclude, QueueStatusBinding summaryInclude, RecyclerView earningsList, RecyclerView detailsList, MaterialToolbar toolbar, TextView totalEarningsText,TextView pendingText, TextView paidText, TextView dateText, TextView countText,TextView averageText) {
        super(_bindingComponent, _root, 7);
        this.headerInclude = headerInclude;
        this.summaryInclude = summaryInclude;
        this.earningsList = earningsList;
        this.detailsList = detailsList;
        this.toolbar = toolbar;
        this.totalEarningsText = totalEarningsText;
        this.pendingText = pendingText;
        this.paidText = paidText;
        this.dateText = dateText;
        this.countText = countText;
        this.averageText = averageText;
        // Each alias is the same object as the field set above: headerInclude is
        // includeLoadingState, summaryInclude includeGenericMessage, earningsList rvMonths,
        // detailsList rvPayments, totalEarningsText tvEarnedIn, pendingText tvEarnedThisMonth,
        // paidText tvLastMonthEarned, dateText tvPeriodLabel, countText tvTotalEarned and
        // averageText tvVisits.
        this.includeLoadingState = headerInclude;
        this.includeGenericMessage = summaryInclude;
        this.rvMonths = earningsList;
        this.rvPayments = detailsList;
        this.tvEarnedIn = totalEarningsText;
        this.tvEarnedThisMonth = pendingText;
        this.tvLastMonthEarned = paidText;
        this.tvPeriodLabel = dateText;
        this.tvTotalEarned = countText;
        this.tvVisits = averageText;
    }

    public abstract void setViewModel(EarningsViewModel viewModel);
}
