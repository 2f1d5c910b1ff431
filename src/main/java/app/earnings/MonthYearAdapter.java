/*
 * Shows month-year entries in a RecyclerView, binding each row to its MonthYearItem, the shared
 * EarningsViewModel and its adapter position. MonthYearDiffCallback decides which rows changed
 * when a new list is submitted. Each row is inflated from the month_year_item layout into a
 * MonthYearViewHolder.
 */
package app.earnings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.MonthYearItem;
import app.databinding.EarningsSummaryBindingBase;
import app.filters.CoroutineLauncher;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Raw ListAdapter: getItem returns Object, so every submitted list must hold only MonthYearItem
 * values or the cast in onBindViewHolder throws ClassCastException.
 */
public final class MonthYearAdapter extends ListAdapter {
    public final EarningsViewModel viewModel;

    public MonthYearAdapter(EarningsViewModel earningsViewModel) {
        super(new MonthYearDiffCallback());
        this.viewModel = earningsViewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MonthYearViewHolder monthYearViewHolder = (MonthYearViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(monthYearViewHolder, "holder");
        EarningsViewModel earningsViewModel = this.viewModel;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        MonthYearItem monthYearItem = (MonthYearItem) item;
        Intrinsics.checkNotNullParameter(earningsViewModel, "viewModel");
        monthYearViewHolder.binding.setViewModel(earningsViewModel);
        monthYearViewHolder.binding.setItem(monthYearItem);
        // The adapter position being bound is stored so a click can report which index was tapped, and that
        // index is what OnMonthYearSelected uses as selectedIndex.
        monthYearViewHolder.binding.setPosition(position);
        // Applies the bindings now rather than on the next frame, so the row is measured and drawn
        // with this item's data instead of a recycled row's old values.
        monthYearViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = CoroutineLauncher.layoutInflater(parent);
        // attachToRoot is false because RecyclerView adds each row view to the parent itself.
        EarningsSummaryBindingBase earningsSummaryBindingBase = (EarningsSummaryBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.month_year_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(earningsSummaryBindingBase, "inflate(parent.layoutInflater, parent, false)");
        return new MonthYearViewHolder(earningsSummaryBindingBase);
    }
}
